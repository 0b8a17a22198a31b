/*
 * Shows question titles as a numbered list, prefixing each title with its one-based row position
 * and "、" and underlining the whole line.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.databinding.ItemNewQuestionTipBinding;

import java.util.List;

public class NewQuestionTipAdapter extends BaseRcAdapter<ItemNewQuestionTipBinding,QsBean> {
    public NewQuestionTipAdapter(Context mContext, List<QsBean>mData) {
        super(mContext, mData);
    }

    @Override
    protected ItemNewQuestionTipBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemNewQuestionTipBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void onBind(ItemNewQuestionTipBinding binding, QsBean questionInfo, int position) {
        // Numbering comes from the adapter position, not the bean: position 0 with title "X"
        // yields "1、X".
        String tip=(position+1)+"、"+questionInfo.getQsTitle();
        SpannableString spannableString = new SpannableString(tip);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline spans index 0 to the full length, so both the number and the title are
        // underlined.
        spannableString.setSpan(underlineSpan,0,tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvQuestionTitle.setText(spannableString);
    }
}
