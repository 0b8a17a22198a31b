/*
 * Binds one practice question row. The title is built from the paper's year, region, type and
 * question number, and the row also shows the view count and a finished mark on a shadowed layout.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.PracticeBean;
import com.welrinor.shenlun.databinding.ItemQsBinding;
import com.welrinor.shenlun.utils.MapConstants;

import java.util.List;

public class PracticeAdapter extends BaseRcAdapter<ItemQsBinding, PracticeBean> {
    public PracticeAdapter(Context context, List<PracticeBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemQsBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsBinding binding, PracticeBean practiceBean, int position) {
        Integer qsSeq = practiceBean.getQuestionSeq();
        // The question number must not be null, since it is unboxed for the range check. For seq 3
        // the title ends with "第", then the entry for 3 in MapConstants.CHINESE_NUM, then "题". A
        // seq outside 1 to 10 uses "一" instead.
        String title = practiceBean.getPaperYear() + "年"+ practiceBean.getPaperRegionName() + "申论真题("+ practiceBean.getPaperTypeName() + ")" + "第" + (qsSeq >= 1 && qsSeq <= 10 ? MapConstants.CHINESE_NUM.get(qsSeq.intValue()) : "一") + "题";
        binding.titleTv.setText(title);
        binding.viewNumTv.setText(practiceBean.getOpenCount() + "人浏览");
        // The status icon shows only for questions already finished.
        binding.statusImv.setVisibility(practiceBean.getFinished() ? View.VISIBLE : View.GONE);
        setShadow(binding.llLayout);
    }
}
