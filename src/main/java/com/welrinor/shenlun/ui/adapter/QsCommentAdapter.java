/*
 * Lists top-level comments on a question with avatar, name, time, text and like count, and nests
 * the bean's top replies in an inner list. Tapping the show-all line or any nested reply opens the
 * detail screen for that comment's id. Tapping reply opens the reply screen when the user is
 * logged in and the login screen otherwise. Delete and like taps go to one outside listener along
 * with the bean and its bound position.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemQsCommentBinding;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.bean.QsCommentBean;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.ui.activity.QsCommentDetailActivity;
import com.welrinor.shenlun.ui.activity.QsReplyActivity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class QsCommentAdapter extends BaseRcAdapter<ItemQsCommentBinding, QsCommentBean> {
    private OnDeleteOrThumbClickListener onDeleteClickListener;
    /**
     * Logged-in user's id, read once in the constructor. Each row compares it with the comment's
     * author to decide on the delete icon, so this adapter does not see a later login change.
     */
    private String userId = null;

    public QsCommentAdapter(Context context, List<QsCommentBean> datas) {
        super(context, datas);
        userId = LoginManager.INSTANCE.getUserId();
    }

    @Override
    protected ItemQsCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsCommentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsCommentBinding binding, QsCommentBean data, int position) {
        // 用户头像、用户名
        GlideUtils.loadCircleImage(mContext, data.getUserAvatarUrl(), R.mipmap.ic_avatar_default, binding.ivItemAvatar);
        binding.tvUserName.setText(data.getUserName());
        // The time shown is updateTime, unlike the createTime used by the reply and my-comments
        // lists.
        binding.tvItemTime.setText(DateUtil.utcToDate(data.getUpdateTime()));
        binding.tvItemContent.setText(data.getContent() == null ? "" : data.getContent().trim());
        binding.tvCommentThumb.setText(String.valueOf(data.getLikeCount()));
        // A liked comment gets the highlighted thumb, and the drawable sits on the end side of the
        // count text.
        Drawable drawable = data.getLike() ?
                ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null) :
                ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        // The nested block is hidden, not just emptied, when there are no top replies, because
        // bound views are reused for other comments.
        if (CommUtils.isListNotEmpty(data.getTopReplies())) {
            binding.llSecondComment.setVisibility(View.VISIBLE);
            setSecondCommentRv(binding.rvSecondComment, data);
        } else {
            binding.llSecondComment.setVisibility(View.GONE);
        }
        // The show-all line appears only for more than three replies: a count of 5 shows 查看全部5条回复,
        // while 3 or fewer hide it.
        if (data.getTopReplyCount() > 3) {
            binding.tvAll.setText("查看全部" + data.getTopReplyCount() + "条回复");
            binding.tvAll.setVisibility(View.VISIBLE);
        } else {
            binding.tvAll.setVisibility(View.GONE);
        }
        // TextUtils.equals treats two nulls as equal, so a missing user id together with a missing
        // author id also shows the delete icon.
        if (TextUtils.equals(userId, data.getUserId())) {
            binding.ivDeleteComment.setVisibility(View.VISIBLE);
        } else {
            binding.ivDeleteComment.setVisibility(View.GONE);
        }
        binding.tvAll.setOnClickListener(v -> QsCommentDetailActivity.start(mContext, data.getId()));
        binding.tvReply.setOnClickListener(v -> {
            // Login is checked at tap time rather than from the stored userId.
            if(LoginManager.INSTANCE.isLogin()) {
                QsReplyActivity.start(mContext, data);
            } else {
                LoginActivity.start(mContext);
            }
        });
        binding.ivDeleteComment.setOnClickListener(v -> {
            if(onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(data, position);
            }
        });
        binding.tvCommentThumb.setOnClickListener(v -> {
            if(onDeleteClickListener != null) {
                onDeleteClickListener.onThumbClick(data, position);
            }
        });
    }

    public void setOnDeleteOrThumbClickListener(OnDeleteOrThumbClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    private void setSecondCommentRv(RecyclerView commentRv, QsCommentBean data) {
        List<QsCommentBean> list = data.getTopReplies();
        // A new layout manager and QsSecondCommentAdapter are created on every bind, each given
        // the parent comment's id. Tapping any nested reply opens the parent comment's detail
        // screen, not the reply's own.
        commentRv.setLayoutManager(new LinearLayoutManager(mContext));
        QsSecondCommentAdapter adapter = new QsSecondCommentAdapter(mContext, list, data.getId());
        commentRv.setAdapter(adapter);
        adapter.setOnItemClickListener((bean, position) -> QsCommentDetailActivity.start(mContext, data.getId()));
    }

    public interface OnDeleteOrThumbClickListener {
        void onDeleteClick(QsCommentBean bean, int position);
        void onThumbClick(QsCommentBean bean, int position);
    }
}
