/*
 * Renders the short second-level replies shown under a comment as single lines of coloured text. A
 * reply whose replyId equals the parent comment id (topReplyId) reads "name: content". Any other
 * reply reads "name回复@target: content", marking it as an answer to another reply. Author names and
 * reply targets are tinted with the same highlight colour.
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
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.databinding.ItemRvTalkSecondCommentBinding;

import java.util.List;

public class TalkSecondCommentAdapter extends BaseRcAdapter<ItemRvTalkSecondCommentBinding, TalkCommentBean> {
    /**
     * Id of the first-level comment that owns this list, compared against each reply's replyId to
     * pick the line format.
     */
    private String topReplyId;

    public TalkSecondCommentAdapter(Context context, List<TalkCommentBean> lists, String topReplyId) {
        super(context, lists);
        this.topReplyId = topReplyId;
    }


    @Override
    protected ItemRvTalkSecondCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvTalkSecondCommentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRvTalkSecondCommentBinding binding, TalkCommentBean bean, int position) {
        String userName = bean.getUserName();
        String content = bean.getContent();
        String text = userName + ": " + content;
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 0, userName.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The text actually shown comes from getContent, which chooses the format from the reply
        // target.
        binding.tvSecondCommentContent.setText(getContent(bean));
    }


    private SpannableString getContent(TalkCommentBean bean) {
        String userName = bean.getUserName();
        String content = bean.getContent();
        SpannableString ss;
        // TextUtils.equals treats two nulls as equal. A reply with a null replyId under a null
        // topReplyId therefore takes the direct-reply format.
        if (TextUtils.equals(bean.getReplyId(), topReplyId)) {
            String text = userName + ": " + content;
            ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            String reply = bean.getReplyUserName();
            // The span offsets skip the two-character "回复" and cover "@" plus the target name. For
            // userName "ab" and reply "cd", the text "ab回复@cd: x" gets spans [0,2) = "ab" and
            // [4,7) = "@cd".
            String text = userName + "回复" + "@" + reply + ": " + content;
            ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 0, userName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), userName.length() + 2, userName.length() + 3 + reply.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ss;
    }
}
