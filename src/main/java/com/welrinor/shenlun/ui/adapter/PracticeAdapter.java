/*
 * Lists practice questions with a view count, and shows a finished marker only for finished ones.
 * Each row's title is built from the paper's year, region and type plus the question's number.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemQsBinding;
import com.welrinor.shenlun.model.bean.PracticeBean;
import com.welrinor.shenlun.util.MapConstants;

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
    protected void onBind(ItemQsBinding binding, PracticeBean data, int position) {
        Integer questionSeq = data.getQuestionSeq();
        // Sequence numbers 1 to 10 are looked up in MapConstants.CHINESE_NUM by their int value;
        // anything else, such as 0 or 12, is shown as 一.
        String title = data.getPaperYear() + "年" + data.getPaperRegionName()
                + "申论真题(" + data.getPaperTypeName() + ")" +
                "第" + (questionSeq >= 1 && questionSeq <= 10 ? MapConstants.CHINESE_NUM.get(questionSeq.intValue()) : "一") + "题";
        binding.titleTv.setText(title);
        binding.viewNumTv.setText(data.getOpenCount() + "人浏览");
        binding.statusImv.setVisibility(data.getFinished() ? View.VISIBLE : View.GONE);
        // The shadow goes on llLayout here, not on the root view as in QsAdapter.
        setShadow(binding.llLayout);
    }

}
