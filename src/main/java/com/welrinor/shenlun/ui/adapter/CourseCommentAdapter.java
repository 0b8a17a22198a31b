/*
 * Binds top-level comments on a course. Each row shows the avatar, name, time, trimmed text, like
 * count and like icon, up to a nested list of replies, and a "view all" link. A delete icon
 * appears only on comments whose author id matches the user id captured when the adapter was
 * built. Reply taps require login. Delete and like taps go to the one registered listener, and the
 * nested list and the view-all link both open the comment detail screen.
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
import com.welrinor.shenlun.ui.activity.CourseCommentDetailActivity;
import com.welrinor.shenlun.ui.activity.CourseReplyActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class CourseCommentAdapter extends BaseRcAdapter<ItemQsCommentBinding, QsCommentBean> {
    /**
     * Read once in the constructor, so the rows compare against the login state of that moment.
     */
    private String userId = null;
    private OnDeleteOrThumbClickListener onDeleteClickListener;

    public CourseCommentAdapter(Context context, List<QsCommentBean> datas) {
        super(context, datas);
        this.userId = LoginManager.INSTANCE.getUserId();
    }

    @Override
    protected ItemQsCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsCommentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsCommentBinding binding, QsCommentBean data, int position) {
        GlideUtils.loadCircleImage(mContext, data.getUserAvatarUrl(), R.mipmap.ic_avatar_default, binding.ivItemAvatar);
        binding.tvUserName.setText(data.getUserName());
        binding.tvItemTime.setText(DateUtil.utcToDate(data.getUpdateTime()));
        // Null content shows as empty text; other content is trimmed.
        binding.tvItemContent.setText(data.getContent() == null ? "" : data.getContent().trim());
        binding.tvCommentThumb.setText(String.valueOf(data.getLikeCount()));
        // Picks the highlighted or plain thumb icon from the like flag and places it at the end of
        // the like count.
        Drawable drawable = (data.getLike()) ? ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null)
                :ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        // The reply area appears only when the comment carries replies, and is hidden otherwise,
        // so recycled rows do not keep old replies.
        if (CommUtils.isListNotEmpty(data.getTopReplies())) {
            binding.llSecondComment.setVisibility(View.VISIBLE);
            setSecondCommentRv(binding.rvSecondComment, data);
        } else {
            binding.llSecondComment.setVisibility(View.GONE);
        }

        // The link appears only above three replies. For example, 5 gives a label containing 5,
        // while 3 hides the link.
        if (data.getTopReplyCount() > 3) {
            binding.tvAll.setText("查看全部" + data.getTopReplyCount() + "条回复");
            binding.tvAll.setVisibility(View.VISIBLE);
        } else {
            binding.tvAll.setVisibility(View.GONE);
        }

        // Matches the comment's author against the stored user id to decide whether to show the
        // delete icon.
        if (TextUtils.equals(userId, data.getUserId())) {
            binding.ivDeleteComment.setVisibility(View.VISIBLE);
        } else {
            binding.ivDeleteComment.setVisibility(View.GONE);
        }

        binding.tvAll.setOnClickListener(view -> CourseCommentDetailActivity.start(mContext, data.getId()));
        binding.tvReply.setOnClickListener(view -> {
            // Logged-out users are sent to login instead of the reply screen.
            if (LoginManager.INSTANCE.isLogin()) {
                CourseReplyActivity.start(mContext, data);
            } else {
                LoginActivity.start(mContext);
            }
        });
        // Delete and like both pass the position captured at bind time to the same listener.
        binding.ivDeleteComment.setOnClickListener(view -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(data, position);
            }
        });
        binding.tvCommentThumb.setOnClickListener(view -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onThumbClick(data, position);
            }
        });
    }

    public interface OnDeleteOrThumbClickListener {
        void onDeleteClick(QsCommentBean data, int pos);

        void onThumbClick(QsCommentBean data, int position);
    }

    public void setOnDeleteOrThumbClickListener(OnDeleteOrThumbClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * A new adapter is built on every bind. Tapping any reply opens the detail screen of the
     * parent comment, not of the reply itself.
     */
    private void setSecondCommentRv(RecyclerView commentRv, QsCommentBean data) {
        List<QsCommentBean> list = data.getTopReplies();
        commentRv.setLayoutManager(new LinearLayoutManager(mContext));
        QsSecondCommentAdapter adapter = new QsSecondCommentAdapter(mContext, list, data.getId());
        commentRv.setAdapter(adapter);
        adapter.setOnItemClickListener((data1, position) -> CourseCommentDetailActivity.start(mContext, data.getId()));
    }
}
