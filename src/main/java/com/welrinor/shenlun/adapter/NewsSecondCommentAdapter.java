/*
 * Renders each reply in a comment's nested list as one line of styled text. A reply whose replyId
 * equals the parent id given at construction reads "name: content", with the name colored. Any
 * other reply reads "name回复@replyUserName: content", with both the author name and the "@" plus
 * replied-to name colored in the same blue.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.NewsCommentBean;
import com.welrinor.shenlun.databinding.ItemNewsSecondCommentBinding;

import java.util.List;

public class NewsSecondCommentAdapter extends BaseRcAdapter<ItemNewsSecondCommentBinding,NewsCommentBean> {

    /**
     * Id of the parent comment, used to decide which of the two text forms each reply gets.
     */
    private String topReplyId;
    public NewsSecondCommentAdapter(Context context, List<NewsCommentBean> dataList,String topReplyId) {
        super(context, dataList);
        this.topReplyId = topReplyId;

    }

    @Override
    protected ItemNewsSecondCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemNewsSecondCommentBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void onBind(ItemNewsSecondCommentBinding binding, NewsCommentBean bean, int position) {
        binding.tvSecondCommentContent.setText(getContent(bean));

    }

    private SpannableString getContent(NewsCommentBean bean) {

        String name = bean.getUserName();
        String content = bean.getContent();
        SpannableString spannableString;
        // TextUtils.equals is null-safe, so a reply with a null replyId matches only when
        // topReplyId is null too.
        if(TextUtils.equals(bean.getReplyId(),topReplyId)){
            spannableString = new SpannableString(name+": "+content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")),0,name.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }else {
            String reName = bean.getReplyUserName();
            spannableString = new SpannableString(name+"回复@"+reName+": "+content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")),0,name.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The second span starts after the two-character "回复" and covers "@" plus the name.
            // For example, name "Li" and reName "Wang" give "Li回复@Wang: …", with characters 0–2
            // ("Li") and 4–9 ("@Wang") colored.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")),name.length()+2,name.length()+3+reName.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
