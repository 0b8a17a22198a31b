/*
 * Binds the replies under one top comment, showing avatar, name, creation time, content, like
 * count and icon, and a delete icon when the reply's user id matches the logged-in id read from
 * MMKV. A reply that answers the top comment directly shows plain content. Any other reply is
 * prefixed with "回复@name:", where "@name" is coloured blue. Like, delete and reply taps are
 * forwarded, with the item and its bind-time position, to a listener the host sets.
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
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.databinding.ItemQsReplyBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class QsReplyAdapter extends BaseRcAdapter<ItemQsReplyBinding, QsCommentBean> {
    private OnReplyClickListener clickListener;
    /**
     * getContent compares this with each reply's replyId to decide whether the reply targets the
     * top comment itself.
     */
    private String topReplyId;//顶层评论id
    private String userId;//用户id

    public QsReplyAdapter(Context context, List<QsCommentBean> data, String replyId) {
        super(context, data);
        this.topReplyId = replyId;
        // Read once here, so later login changes are not reflected in the delete icon's
        // visibility.
        userId = MMKV.defaultMMKV().getString("userId", null);
    }

    @Override
    protected ItemQsReplyBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsReplyBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsReplyBinding binding, QsCommentBean qsCommentBean, final int position) {
        GlideUtils.loadCircleImage(mContext,
                qsCommentBean.getUserAvatarUrl(),
                R.mipmap.ic_avatar_default,
                binding.ivItemAvatar);
        binding.tvUserName.setText(qsCommentBean.getUserName());
        // Unlike the top-level adapter, replies show their creation time.
        binding.tvItemTime.setText(DateUtil.utcToDate(qsCommentBean.getCreateTime()));
        binding.tvItemContent.setText(getContent(qsCommentBean));
        binding.tvCommentThumb.setText(String.valueOf(qsCommentBean.getLikeCount()));
        Drawable likeDrawable;
        if (!qsCommentBean.getLike()) {
            likeDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        } else {
            likeDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        }
        // Setting the icon on every bind keeps recycled rows from showing another item's liked
        // state.
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, likeDrawable, null);
        if (TextUtils.equals(userId, qsCommentBean.getUserId())) {
            binding.ivDeleteComment.setVisibility(View.VISIBLE);
        } else {
            binding.ivDeleteComment.setVisibility(View.GONE);
        }
        // All three handlers do nothing until setOnReplyClickListener supplies a listener, and
        // each passes the position captured at this bind.
        binding.tvCommentThumb.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onThumbClick(qsCommentBean, position);
        });
        binding.ivDeleteComment.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onDeleteClick(qsCommentBean, position);
        });
        binding.tvReply.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onReplyClick(qsCommentBean, position);
        });
    }

    private SpannableString getContent(QsCommentBean qsCommentBean) {
        // A null content is treated as empty, and whitespace is trimmed.
        String content = qsCommentBean.getContent() == null ? "" : qsCommentBean.getContent().trim();
        //直接回复顶层评论，只返回评论内容
        if (TextUtils.equals(qsCommentBean.getReplyId(), topReplyId)) {
            return new SpannableString(content);
        }

        // Substituting an empty name keeps the span offsets below within the string.
        String replyUserName = qsCommentBean.getReplyUserName() == null ? "" : qsCommentBean.getReplyUserName();
        //回复内容
        String str1 = "回复@" + replyUserName + ":" + content;
        SpannableString spannableString1 = new SpannableString(str1);
        // Index 2 is the "@" after the two-character prefix, and the span ends just after the
        // name. With name "Wu", the text "回复@Wu:hi" is coloured from 2 to 5, which is "@Wu". An
        // empty name colours only "@".
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 2, 3 + replyUserName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString1;
    }

    public interface OnReplyClickListener {
        void onDeleteClick(QsCommentBean talkCommentBean, int pos);
        void onThumbClick(QsCommentBean talkCommentBean, int pos);
        void onReplyClick(QsCommentBean talkCommentBean, int pos);
    }

    public void setOnReplyClickListener(OnReplyClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
