/*
 * Binds each top-level course comment row: avatar, name, formatted update time, trimmed text, like
 * count, and a like icon chosen by the bean's like flag. When the comment carries top replies, a
 * nested list of them is built with QsSecondCommentAdapter. A "view all" label appears once the
 * total reply count passes three. The delete icon shows only on comments whose user id matches the
 * id read from MMKV when the adapter is built. Delete and like taps go to one registered listener,
 * while reply and view-all taps open activities directly, and reply first checks login.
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
import com.welrinor.shenlun.view.activity.CourseCommentDetailActivity;
import com.welrinor.shenlun.view.activity.CourseReplyActivity;
import com.welrinor.shenlun.view.activity.LoginActivity;

import java.util.List;

public class CourseCommentAdapter extends BaseRcAdapter<ItemQsCommentBinding, QsCommentBean> {
    /**
     * Single listener that receives both delete and like taps; while it is null, those taps do
     * nothing.
     */
    private OnDeleteOrThumbClickListener onDeleteClickListener;

    /**
     * Read once in the constructor, so a login or logout after the adapter is created does not
     * change which delete icons show until a new adapter is built.
     */
    private String userId = null;

    public CourseCommentAdapter(Context context, List<QsCommentBean> datas) {
        super(context, datas);
        userId = MMKV.defaultMMKV().getString("userId", null);
    }

    @Override
    protected ItemQsCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsCommentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsCommentBinding binding, QsCommentBean data, final int position) {
        GlideUtils.loadCircleImage(mContext, data.getUserAvatarUrl(), R.mipmap.ic_avatar_default, binding.ivItemAvatar);
        binding.tvUserName.setText(data.getUserName());
        binding.tvItemTime.setText(DateUtil.utcToDate(data.getUpdateTime()));
        // A null content becomes an empty string instead of reaching trim().
        binding.tvItemContent.setText(data.getContent() == null ? "" : data.getContent().trim());
        binding.tvCommentThumb.setText(String.valueOf(data.getLikeCount()));
        Drawable drawable = data.getLike() ? ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null) : ResourcesCompat
                .getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        // Places the like icon on the end side of the count text; relative bounds follow the
        // layout direction.
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        // The else branch hides the reply block so that a recycled row from a comment with replies
        // does not keep showing them.
        if (CommUtils.isListNotEmpty(data.getTopReplies())) {
            binding.llSecondComment.setVisibility(View.VISIBLE);
            setSecondCommentRv(binding.rvSecondComment, data);
        } else {
            binding.llSecondComment.setVisibility(View.GONE);
        }

        // Example: a count of 5 shows the label with 5 in it; a count of 3 or less hides it.
        if (data.getTopReplyCount() > 3) {
            binding.tvAll.setText("查看全部" + data.getTopReplyCount() + "条回复");
            binding.tvAll.setVisibility(View.VISIBLE);
        } else {
            binding.tvAll.setVisibility(View.GONE);
        }

        // TextUtils.equals is true when both ids are null, so a null stored id matches a comment
        // whose user id is null.
        if (TextUtils.equals(userId, data.getUserId())) {
            binding.ivDeleteComment.setVisibility(View.VISIBLE);
        } else {
            binding.ivDeleteComment.setVisibility(View.GONE);
        }

        // The lambdas capture this bind's data and position, so the position passed on is the one
        // at bind time.
        binding.tvAll.setOnClickListener(v -> CourseCommentDetailActivity.start(mContext, data.getId()));

        binding.tvReply.setOnClickListener(v -> {
            // Users who are not logged in are sent to login instead of the reply screen.
            if (DataUtil.isLogin()) {
                CourseReplyActivity.start(mContext, data);
            } else {
                LoginActivity.start(mContext);
            }
        });

        binding.ivDeleteComment.setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(data, position);
            }
        });

        binding.tvCommentThumb.setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onThumbClick(data, position);
            }
        });
    }

    public void setOnDeleteOrThumbClickListener(OnDeleteOrThumbClickListener deleteOrThumbClickListener) {
        this.onDeleteClickListener = deleteOrThumbClickListener;
    }

    /**
     * Builds a fresh layout manager and adapter on every bind of the parent row. Tapping any
     * nested reply opens the detail of the parent comment by the parent's id, not the reply's.
     */
    private void setSecondCommentRv(RecyclerView rvSecondComment, QsCommentBean commentBean) {
        List<QsCommentBean> datas = commentBean.getTopReplies();
        rvSecondComment.setLayoutManager(new LinearLayoutManager(mContext));
        QsSecondCommentAdapter adapter = new QsSecondCommentAdapter(mContext, datas, commentBean.getId());
        rvSecondComment.setAdapter(adapter);
        adapter.setOnItemClickListener((data, position) -> CourseCommentDetailActivity.start(mContext, commentBean.getId()));
    }

    /**
     * The adapter only forwards the tapped bean and its bind-time position; it changes no counts
     * or flags itself.
     */
    public interface OnDeleteOrThumbClickListener {
        void onDeleteClick(QsCommentBean commentBean, int position);

        void onThumbClick(QsCommentBean commentBean, int position);
    }
}
