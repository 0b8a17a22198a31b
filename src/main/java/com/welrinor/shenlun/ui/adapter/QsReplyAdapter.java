/*
 * Lists the replies under one top-level comment, whose id is passed in as topReplyId. Each row
 * shows avatar, name, creation time, like count and text. A reply aimed directly at that top
 * comment shows its text plain; a reply to another reply is prefixed with 回复@name: and the @name
 * part is coloured. Like, delete and reply taps all go to one outside listener with the bean and
 * its bound position.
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
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class QsReplyAdapter extends BaseRcAdapter<ItemQsReplyBinding, QsCommentBean> {
    private String topReplyId;
    /**
     * Logged-in user's id, read once at construction. The delete icon shows only on rows whose
     * author id matches it, and two nulls count as a match.
     */
    private String userId;
    private OnReplyClickListener clickListener;

    public QsReplyAdapter(Context context, List<QsCommentBean> datas, String topReplyId) {
        super(context, datas);
        this.topReplyId = topReplyId;
        this.userId = LoginManager.INSTANCE.getUserId();
    }

    @Override
    protected ItemQsReplyBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsReplyBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsReplyBinding binding, QsCommentBean data, int position) {
        // 用户头像、用户名
        GlideUtils.loadCircleImage(mContext, data.getUserAvatarUrl(), R.mipmap.ic_avatar_default, binding.ivItemAvatar);
        binding.tvUserName.setText(data.getUserName());
        binding.tvItemTime.setText(DateUtil.utcToDate(data.getCreateTime()));
        binding.tvItemContent.setText(getContent(data));
        binding.tvCommentThumb.setText(String.valueOf(data.getLikeCount()));
        Drawable drawable = data.getLike() ?
                ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null) :
                ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        if (TextUtils.equals(userId, data.getUserId())) {
            binding.ivDeleteComment.setVisibility(View.VISIBLE);
        } else {
            binding.ivDeleteComment.setVisibility(View.GONE);
        }
        binding.tvCommentThumb.setOnClickListener(v -> {
            if(clickListener != null) {
                clickListener.onThumbClick(data, position);
            }
        });
        binding.ivDeleteComment.setOnClickListener(v -> {
            if(clickListener != null) {
                clickListener.onDeleteClick(data, position);
            }
        });
        binding.tvReply.setOnClickListener(v -> {
            if(clickListener != null) {
                clickListener.onReplyClick(data, position);
            }
        });
    }

    // 回复非顶层评论时，高亮显示 "@被回复人"
    private SpannableString getContent(QsCommentBean data) {
        // Null content becomes an empty string, and surrounding whitespace is trimmed before any
        // prefix is added.
        String content = data.getContent() == null ? "" : data.getContent().trim();
        // A replyId equal to topReplyId means the reply answers the top comment itself, so no
        // prefix is added.
        if (TextUtils.equals(data.getReplyId(), topReplyId)) {
            return new SpannableString(content);
        }
        String replyUserName = data.getReplyUserName() != null ? data.getReplyUserName() : "";
        SpannableString s = new SpannableString("回复@" + replyUserName + ":" + content);
        // The span runs from the @ at index 2 up to, but not including, the colon. For the name
        // "ab" the text is 回复@ab:hi and the span is [2, 5), colouring "@ab"; an empty name colours
        // only the @.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 2, replyUserName.length() + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return s;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.clickListener = onReplyClickListener;
    }

    public interface OnReplyClickListener {
        void onDeleteClick(QsCommentBean bean, int position);
        void onThumbClick(QsCommentBean bean, int position);
        void onReplyClick(QsCommentBean bean, int position);
    }
}
