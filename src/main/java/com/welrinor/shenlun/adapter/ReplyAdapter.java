/*
 * Binds replies to a talk comment using the TalkCommentBean model. It shows avatar, name, creation
 * time, like count and icon, and content that gets a coloured "回复@name:" prefix when the reply
 * does not target the top comment. Like, delete and reply taps are forwarded, with the item and
 * its bind-time position, to a listener the host sets.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.StringUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.databinding.LayoutTalkCommentItemBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class ReplyAdapter extends BaseRcAdapter<LayoutTalkCommentItemBinding, TalkCommentBean> {
    private OnReplyClickListener clickListener;
    /**
     * getContent compares this with each reply's replyId to choose between plain content and the
     * prefixed form.
     */
    private String topReplyId;//顶层评论id

    public ReplyAdapter(Context context, List<TalkCommentBean> data, String replyId) {
        super(context, data);
        this.topReplyId = replyId;
    }

    @Override
    protected LayoutTalkCommentItemBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return LayoutTalkCommentItemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(LayoutTalkCommentItemBinding binding, TalkCommentBean commentBean, final int position) {
        // An empty or null avatar URL sets the default image directly. Otherwise Glide loads the
        // URL as a circle, with the same default as placeholder.
        if (StringUtils.isEmpty(commentBean.getUserAvatarUrl())) {
            binding.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            GlideUtils.loadCircleImage(mContext,
                    commentBean.getUserAvatarUrl(),
                    R.mipmap.ic_avatar_default,
                    binding.ivItemAvatar);
        }
        binding.tvUserName.setText(commentBean.getUserName());
        binding.tvItemTime.setText(DateUtil.utcToDate(commentBean.getCreateTime()));
        binding.tvItemContent.setText(getContent(commentBean));
        binding.tvCommentThumb.setText(String.valueOf(commentBean.getLikeCount()));
        Drawable likeDrawable;
        // The icon is reset on every bind so recycled rows reflect only this item's like state.
        if (!commentBean.isIsLike()) {
            likeDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        } else {
            likeDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        }
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, likeDrawable, null);
        // The handlers are no-ops until setOnReplyClickListener is called, and the position they
        // pass is the one captured at this bind.
        binding.tvCommentThumb.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onThumbClick(commentBean, position);
        });
        binding.ivDeleteComment.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onDeleteClick(commentBean, position);
        });
        binding.tvReply.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onReplyClick(commentBean, position);
        });
    }

    private SpannableString getContent(TalkCommentBean commentBean) {
        // A null content is treated as empty and trimmed.
        String content = commentBean.getContent() == null ? "" : commentBean.getContent().trim();
        //直接回复顶层评论，只返回评论内容
        if (TextUtils.equals(commentBean.getReplyId(), topReplyId)) {
            return new SpannableString(content);
        }

        // An empty fallback name keeps the span indices below inside the string.
        String replyUserName = commentBean.getReplyUserName() == null ? "" : commentBean.getReplyUserName();
        //回复内容
        String str1 = "回复@" + replyUserName + ":" + content;
        SpannableString spannableString1 = new SpannableString(str1);
        // The span starts at the "@" after the two-character prefix and ends after the name. With
        // "Wu", the text "回复@Wu:ok" colours indices 2 to 5, which is "@Wu".
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 2, 3 + replyUserName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString1;
    }

    public interface OnReplyClickListener {
        void onDeleteClick(TalkCommentBean talkCommentBean, int pos);
        void onThumbClick(TalkCommentBean talkCommentBean, int pos);
        void onReplyClick(TalkCommentBean talkCommentBean, int pos);
    }

    public void setOnReplyClickListener(OnReplyClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

}
