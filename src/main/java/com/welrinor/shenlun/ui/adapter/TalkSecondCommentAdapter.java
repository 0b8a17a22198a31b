/*
 * Renders each top reply under a talk comment as one colored line. A reply that answers the parent
 * comment shows as "name: text", and one that answers another reply shows as "name回复@target:
 * text". The parent id given to the constructor decides the form by matching it against each
 * reply's replyId.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemRvTalkSecondCommentBinding;
import com.welrinor.shenlun.bean.TalkCommentBean;

import java.util.List;

public class TalkSecondCommentAdapter extends BaseRcAdapter<ItemRvTalkSecondCommentBinding, TalkCommentBean> {
    /**
     * Parent comment id, compared with replyId via TextUtils.equals, which also matches two nulls.
     */
    private String topReplyId;
    public TalkSecondCommentAdapter(Context context, List<TalkCommentBean> datas,String id) {
        super(context, datas);
        this.topReplyId=id;
    }

    @Override
    protected ItemRvTalkSecondCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvTalkSecondCommentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRvTalkSecondCommentBinding binding, TalkCommentBean data, int position) {
        String userName = data.getUserName();
        String content = data.getContent();
        SpannableString spannableString = new SpannableString(userName + ": " + content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 0, userName.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only the text from getContent is shown.
        binding.tvSecondCommentContent.setText(getContent(data));
    }

    private SpannableString getContent(TalkCommentBean data){
        String userName = data.getUserName();
        String content = data.getContent();
        SpannableString spannableString;
        if(TextUtils.equals(data.getReplyId(),topReplyId)){
            //直接回复该评论
            spannableString = new SpannableString(userName + ": " + content);
            // Example: "Li: hi" colors indices 0 to 2, the name only.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }else {
            //回复其他回复
            String replyUserName = data.getReplyUserName();
            spannableString = new SpannableString(userName + "回复" + "@" + replyUserName + ": " + content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 0, userName.length() , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // For "Li回复@Wang: hi" the span runs from 2+2=4 to 2+3+4=9, coloring "@Wang" after the
            // two-character "回复".
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), userName.length()+2, userName.length()+3+replyUserName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
