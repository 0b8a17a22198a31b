/*
 * Binds TalkCommentBean replies under a homework comment: avatar, name, time, content with an
 * optional coloured mention prefix, like count and icon, and a delete icon on the user's own
 * replies. The constructor stores topReplyId and reads the logged-in user id once, so delete
 * visibility follows the user at construction time. getContent builds the reply text, and like,
 * delete and reply taps all go to one OnReplyClickListener and do nothing until it is set.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemQsReplyBinding;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

/**
 * 作业评论回复列表
 */
public class DailyEventWorkReplyAdapter extends BaseRcAdapter<ItemQsReplyBinding, TalkCommentBean> {
    private OnReplyClickListener clickListener;
    /**
     * Replies whose replyId equals this value are shown without the mention prefix.
     */
    private String topReplyId;
    private String userId;

    public interface OnReplyClickListener {
        void onReplyClick(TalkCommentBean data, int position);

        void onThumbClick(TalkCommentBean data, int position);

        void onDeleteClick(TalkCommentBean data, int position);
    }

    public DailyEventWorkReplyAdapter(Context context, List<TalkCommentBean> datas, String topReplyId) {
        super(context, datas);
        this.topReplyId = topReplyId;
        userId = LoginManager.INSTANCE.getUserId();
    }

    @Override
    protected ItemQsReplyBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsReplyBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsReplyBinding binding, TalkCommentBean data, int position) {
        GlideUtils.loadCircleImage(mContext, data.getUserAvatarUrl(), R.mipmap.ic_avatar_default, binding.ivItemAvatar);
        binding.tvUserName.setText(data.getUserName());
        binding.tvItemTime.setText(DateUtil.utcToDate(data.getCreateTime()));
        // 回复标识
        if ((null == data.getReplyUserName()) || (data.getReplyUserName().equals(""))) {
            binding.tvItemContent.setText(data.getContent());
        } else {
            binding.tvItemContent.setText(getContent(data));
        }
        // 点赞数量
        binding.tvCommentThumb.setText(String.valueOf(data.getLikeCount()));
        // 点赞图标
        Drawable drawable;
        if (data.isIsLike()) {
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        } else {
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        }
        // The icon goes on the end side, after the count.
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        // 删除icon
        if (TextUtils.equals(userId, data.getUserId())) {
            binding.ivDeleteComment.setVisibility(View.VISIBLE);
        } else {
            binding.ivDeleteComment.setVisibility(View.GONE);
        }

        // 点击点赞
        binding.tvCommentThumb.setOnClickListener(v -> {
            if (null != clickListener) {
                clickListener.onThumbClick(data, position);
            }
        });
        // 删除
        binding.ivDeleteComment.setOnClickListener(view -> {
            if (null != clickListener) {
                clickListener.onDeleteClick(data, position);
            }
        });
        // 回复
        binding.tvReply.setOnClickListener(v -> {
            if (null != clickListener) {
                clickListener.onReplyClick(data, position);
            }
        });
    }

    /**
     * Returns trimmed content alone when the reply points at topReplyId, otherwise prefixes it
     * with the mention of the replied-to user and colours that mention.
     */
    private SpannableString getContent(TalkCommentBean data) {
        String content = "";
        if (data.getContent() != null) {
            content = data.getContent().trim();
        }
        // Matches on replyId, so a reply to the top comment reads as plain text even when it
        // carries a reply target name.
        if (TextUtils.equals(data.getReplyId(), topReplyId)) {
            return new SpannableString(content);
        }

        String userName = "";
        if (data.getReplyUserName() != null) {
            userName = data.getReplyUserName();
        }
        SpannableString spannableString = new SpannableString("回复@" + userName + ":" + content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#4B82E6"));
        // The span starts at the @ (index 2) and ends after the name; for name "Li" the text is
        // "回复@Li:..." and [2, 5) colours "@Li", leaving the colon plain.
        spannableString.setSpan(span, 2, userName.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.clickListener = onReplyClickListener;
    }
}
