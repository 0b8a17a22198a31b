/*
 * Binds first-level replies to a post. Each row shows the author, time, trimmed content and like
 * count, plus an embedded list of the comment's top replies. A "view all N replies" link appears
 * when there are more than three. A tap on an embedded reply or on that link opens the reply
 * detail screen for the parent comment. The reply button opens the reply composer. Both screens
 * start for a result with request code 100, so the hosting Activity gets the result and can
 * refresh.
 */
package com.welrinor.shenlun.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.databinding.ItemRvTalkCommentBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.view.activity.TalkReplyActivity;
import com.welrinor.shenlun.view.activity.TalkReplyDetailActivity;

import java.util.List;

/**
 * 对帖子的回复
 */
public class TalkCommentAdapter extends BaseRcAdapter<ItemRvTalkCommentBinding, TalkCommentBean> {

    public TalkCommentAdapter(Context context, List<TalkCommentBean> lists) {
        super(context, lists);
    }

    /**
     * The nested adapter receives this comment's id as its top reply id. That id is how it tells
     * direct replies to the comment from replies to other replies.
     */
    private void setSecondCommentRv(RecyclerView rv, TalkCommentBean bean) {
        List<TalkCommentBean> secondRvDatas = bean.getTopReplies();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        TalkSecondCommentAdapter itemPicsAdapter = new TalkSecondCommentAdapter(mContext, secondRvDatas, bean.getId());
        rv.setAdapter(itemPicsAdapter);
        // Tapping any embedded reply opens the detail of the parent comment, not of the tapped
        // reply.
        itemPicsAdapter.setOnItemClickListener((item, position) -> {
            toReplyDetailActivity(bean);
        });
    }

    @Override
    protected ItemRvTalkCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvTalkCommentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRvTalkCommentBinding binding, TalkCommentBean bean, int position) {
        // Unlike the thread feed, the URL is handed to Glide even when empty, relying on the
        // default avatar as placeholder.
        GlideUtils.loadCircleImage(mContext, bean.getUserAvatarUrl(), R.mipmap.ic_avatar_default, binding.include.ivItemAvatar);
        binding.include.tvUserName.setText(bean.getUserName());
        binding.include.tvItemTime.setText(DateUtil.utcToDate(bean.getCreateTime()));
        binding.include.tvItemContent.setText(bean.getContent() == null ? "" : bean.getContent().trim());
        binding.include.tvCommentThumb.setText(String.valueOf(bean.getLikeCount()));
        Drawable drawable;
        if (bean.isIsLike()) {
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        } else {
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        }
        // Here the thumb icon is placed on the end side of the count, after the number.
        binding.include.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        // The nested list and its container are shown only when the comment has at least one top
        // reply. A null or empty list hides the whole block.
        if (bean.getTopReplies() != null && bean.getTopReplies().size() > 0) {
            binding.llSecondComment.setVisibility(View.VISIBLE);
            setSecondCommentRv(binding.rvSecondComment, bean);
        } else {
            binding.llSecondComment.setVisibility(View.GONE);
        }
        // The link shows only above three replies. A count of 5 gives "查看全部5条回复", while 3 or fewer
        // hides it.
        if (bean.getTopReplyCount() > 3) {
            binding.tvAll.setText("查看全部" + bean.getTopReplyCount() + "条回复");
            binding.tvAll.setVisibility(View.VISIBLE);
        } else {
            binding.tvAll.setVisibility(View.GONE);
        }
        binding.tvAll.setOnClickListener(v -> {
            toReplyDetailActivity(bean);
        });

        // mContext must be an Activity, since it is cast to start the composer for a result. Any
        // other Context throws ClassCastException on tap.
        binding.include.tvReply.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TalkReplyActivity.class);
            intent.putExtra("commentBean", bean);
            ((Activity) mContext).startActivityForResult(intent, 100);
        });
    }

    /**
     * Opens the reply detail screen with the full comment bean as the "commentBean" extra and
     * request code 100, matching the composer's code.
     */
    private void toReplyDetailActivity(TalkCommentBean bean) {
        Intent intent = new Intent(mContext, TalkReplyDetailActivity.class);
        intent.putExtra("commentBean", bean);
        ((Activity) mContext).startActivityForResult(intent, 100);
    }
}
