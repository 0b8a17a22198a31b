/*
 * Renders each nested reply inside a top-level comment row as one coloured line. A reply to the
 * top comment reads "name: content". A reply to someone else reads "name回复@other: content". The
 * top comment id given at construction decides which form is used. Taps are handled by the item
 * click listener that QsCommentAdapter registers on this adapter.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.databinding.ItemQsSecondCommentBinding;

import java.util.List;

public class QsSecondCommentAdapter extends BaseRcAdapter<ItemQsSecondCommentBinding, QsCommentBean> {
    /**
     * Compared with each reply's replyId in getContent.
     */
    private String topReplyId;

    public QsSecondCommentAdapter(Context context, List<QsCommentBean> data, String topReplyId) {
        super(context, data);
        this.topReplyId = topReplyId;
    }

    @Override
    protected ItemQsSecondCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsSecondCommentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsSecondCommentBinding binding, QsCommentBean subCommentBean, final int position) {
        String userName = subCommentBean.getUserName();
        String content = subCommentBean.getContent();
        SpannableString spannableString = new SpannableString(userName + ": " + content);
        // 创建一个ForegroundColorSpan对象，用于设置文本颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4B82E6"));
        // 颜色范围为用户名及其后的冒号和空格
        spannableString.setSpan(colorSpan, 0, userName.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The text and colour spans shown in the row come from getContent.
        binding.tvSecondCommentContent.setText(getContent(subCommentBean));
    }

    private SpannableString getContent(QsCommentBean subCommentBean) {
        String userName = subCommentBean.getUserName();
        String content = subCommentBean.getContent();
        SpannableString spannableString1;
        //直接回复顶层评论，只显示用户名和评论内容
        if (TextUtils.equals(subCommentBean.getReplyId(), topReplyId)) {
            spannableString1 = new SpannableString(userName + ": " + content);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // The name is concatenated directly, so a null name appears as "null". It is also used
            // for span length, so it must be non-null here, as must userName.
            String replyUserName = subCommentBean.getReplyUserName();
            //回复内容
            String replyContent = "回复@" + replyUserName + ": ";
            spannableString1 = new SpannableString(userName + replyContent + content);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 0, userName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The second span starts at the "@" that follows the two-character "回复" and ends after
            // the target name. For "Li回复@Wu: hi", spans 0 to 2 and 4 to 7 colour "Li" and "@Wu".
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), userName.length() + 2, 3 + userName.length() + replyUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString1;
    }
}
