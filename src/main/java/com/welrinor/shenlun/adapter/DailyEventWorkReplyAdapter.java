/*
 * Binds reply rows under a check-in comment: avatar, name, creation time, like count with its
 * icon, and the reply text. When a reply names the user it answers, getContent builds the text. It
 * adds a coloured "@name" prefix unless the reply targets the top-level reply id given at
 * construction. The delete icon shows only on replies by the user whose id was read from MMKV in
 * the constructor. Reply, like and delete taps all go to one optional listener, along with the
 * bean and the bind-time position.
 */
package com.welrinor.shenlun.adapter;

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

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.databinding.ItemQsReplyBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class DailyEventWorkReplyAdapter extends BaseRcAdapter<ItemQsReplyBinding, TalkCommentBean> {

    private String userId;
    private String topReplyId;

    private OnReplyClickListener clickListener;

    public DailyEventWorkReplyAdapter(Context context, List<TalkCommentBean> datas, String topReplyId) {
        super(context, datas);
        this.topReplyId = topReplyId;
        // Read once here, so a later login change is not reflected in delete visibility for this
        // adapter.
        userId = MMKV.defaultMMKV().getString("userId", null);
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

        // A null or empty reply user name takes the else branch and shows the content untrimmed
        // and without a prefix.
        if (data.getReplyUserName() != null && !data.getReplyUserName().equals("")) {
            binding.tvItemContent.setText(getContent(data));
        } else {
            binding.tvItemContent.setText(data.getContent());
        }
        binding.tvCommentThumb.setText(String.valueOf(data.getLikeCount()));
        Drawable drawable = data.isIsLike() ? ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null) :
                ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);

        // TextUtils.equals treats two nulls as equal, so a null stored id matches a reply whose
        // user id is null.
        if (TextUtils.equals(userId, data.getUserId())) {
            binding.ivDeleteComment.setVisibility(View.VISIBLE);
        } else {
            binding.ivDeleteComment.setVisibility(View.GONE);
        }

        binding.tvCommentThumb.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onThumbClick(data, position);
            }
        });

        binding.ivDeleteComment.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onDeleteClick(data, position);
            }
        });

        binding.tvReply.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onReplyClick(data, position);
            }
        });
    }

    private SpannableString getContent(TalkCommentBean bean) {
        String content = bean.getContent() == null ? "" : bean.getContent().trim();
        // Answers to the top reply are shown as plain text, while answers to any other reply get
        // the prefix.
        if (TextUtils.equals(bean.getReplyId(), topReplyId)) {
            return new SpannableString(content);
        } else {
            String userN = bean.getReplyUserName() == null ? "" : bean.getReplyUserName();
            String format = "回复@" + userN + ":" + content;
            SpannableString sStr = new SpannableString(format);
            // colours "@" plus the replied user's name
            sStr.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 2, userN.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return sStr;
        }
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.clickListener = onReplyClickListener;
    }

    public interface OnReplyClickListener {
        void onReplyClick(TalkCommentBean replyBean, int position);

        void onThumbClick(TalkCommentBean replyBean, int position);

        void onDeleteClick(TalkCommentBean replyBean, int position);
    }
}
