/*
 * Binds top-level question comments to list rows, showing avatar, name, update time, trimmed
 * content, like count and like icon, an optional nested list of top replies, and a "view all"
 * link. A delete icon appears only when the comment's user id equals the logged-in user id, which
 * the constructor reads once from MMKV. Reply taps open the reply screen if DataUtil reports a
 * login, and the login screen otherwise. The "view all" link and taps on nested replies both open
 * the detail screen for this top comment's id. Delete and like taps are only passed on to the
 * single listener the host registers.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.databinding.ItemQsCommentBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.view.activity.LoginActivity;
import com.welrinor.shenlun.view.activity.QsCommentDetailActivity;
import com.welrinor.shenlun.view.activity.QsReplyActivity;

import java.util.List;

public class QsCommentAdapter extends BaseRcAdapter<ItemQsCommentBinding, QsCommentBean> {
    /**
     * Despite its name, this receives both delete and like taps. It stays null until
     * setOnDeleteOrThumbClickListener is called, and until then both taps do nothing.
     */
    private OnDeleteOrThumbClickListener onDeleteClickListener;
    /**
     * Read once in the constructor, so a login or logout after the adapter is built does not
     * change which rows show the delete icon.
     */
    private String userId = null;//当前登录用户的id

    public QsCommentAdapter(Context context, List<QsCommentBean> data) {
        super(context, data);
        userId = MMKV.defaultMMKV().getString("userId", null);
    }

    @Override
    protected ItemQsCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsCommentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsCommentBinding binding, QsCommentBean qsCommentBean, final int position) {
        GlideUtils.loadCircleImage(mContext,
                qsCommentBean.getUserAvatarUrl(),
                R.mipmap.ic_avatar_default,
                binding.ivItemAvatar);
        binding.tvUserName.setText(qsCommentBean.getUserName());
        binding.tvItemTime.setText(DateUtil.utcToDate(qsCommentBean.getUpdateTime()));
        // A null content becomes an empty string, and surrounding whitespace and line breaks are
        // trimmed before display.
        binding.tvItemContent.setText(qsCommentBean.getContent() == null ? "" : qsCommentBean.getContent().trim());
        binding.tvCommentThumb.setText(String.valueOf(qsCommentBean.getLikeCount()));
        Drawable likeDrawable;
        // The icon is chosen on every bind and placed on the end side of the count text, so a
        // recycled row never keeps the previous item's liked state.
        if (!qsCommentBean.getLike()) {
            likeDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        } else {
            likeDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        }
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, likeDrawable, null);
        // The nested block is shown only when the top-replies list is non-empty; otherwise the
        // whole container is hidden, which also clears state left by a recycled row.
        if (CommUtils.isListNotEmpty(qsCommentBean.getTopReplies())) {
            binding.llSecondComment.setVisibility(View.VISIBLE);
            setSecondCommentRv(binding.rvSecondComment, qsCommentBean);
        } else {
            binding.llSecondComment.setVisibility(View.GONE);
        }
        // The threshold is 3. For example, 5 replies show the link with 5 in its text, while 3 or
        // fewer hide it.
        if (qsCommentBean.getTopReplyCount() > 3) {
            binding.tvAll.setText("查看全部" + qsCommentBean.getTopReplyCount() + "条回复");
            binding.tvAll.setVisibility(View.VISIBLE);
        } else {
            binding.tvAll.setVisibility(View.GONE);
        }
        //如果评论是当前用户的，显示删除按钮
        if (TextUtils.equals(userId, qsCommentBean.getUserId())) {
            binding.ivDeleteComment.setVisibility(View.VISIBLE);
        } else {
            binding.ivDeleteComment.setVisibility(View.GONE);
        }

        // Listeners are reassigned on every bind, and each lambda captures the position passed to
        // this bind. Callbacks therefore receive the index the row had when it was last bound.
        binding.tvAll.setOnClickListener(v -> QsCommentDetailActivity.start(mContext, qsCommentBean.getId()));
        binding.tvReply.setOnClickListener(v -> {
            if (DataUtil.isLogin()) {
                QsReplyActivity.start(mContext, qsCommentBean);
            } else {
                LoginActivity.start(mContext);
            }
        });
        binding.ivDeleteComment.setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(qsCommentBean, position);
            }
        });
        binding.tvCommentThumb.setOnClickListener(view -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onThumbClick(qsCommentBean, position);
            }
        });

    }

    public interface OnDeleteOrThumbClickListener {
        void onDeleteClick(QsCommentBean talkCommentBean, int pos);
        void onThumbClick(QsCommentBean talkCommentBean, int pos);
    }

    public void setOnDeleteOrThumbClickListener(OnDeleteOrThumbClickListener itemClickListener) {
        this.onDeleteClickListener = itemClickListener;
    }

    private void setSecondCommentRv(RecyclerView rv, QsCommentBean qsCommentBean) {
        List<QsCommentBean> subCommentList = qsCommentBean.getTopReplies();
        // A new layout manager and child adapter are created each time the row is bound, replacing
        // whatever the recycled view held.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        // The top comment's id is passed so the child adapter can tell replies that answer the top
        // comment directly from replies to other replies.
        QsSecondCommentAdapter secondCommentAdapter = new QsSecondCommentAdapter(mContext, subCommentList, qsCommentBean.getId());
        // The click listener set after this ignores which nested reply was tapped and always opens
        // this top comment's detail screen.
        rv.setAdapter(secondCommentAdapter);
        //第二级评论跳转到评论详情页
        secondCommentAdapter.setOnItemClickListener((qsCommentBean1, pos) -> QsCommentDetailActivity.start(mContext, qsCommentBean.getId()));
    }
}
