/*
 * Binds top-level news comments: avatar, name, time, trimmed text, a like count with a highlighted
 * or plain thumb icon, a nested list of top replies, a "view all N replies" link and a delete
 * icon. The delete icon appears only when the comment's author id matches the user id read from
 * MMKV in the constructor. Like and delete taps go to OnOperateListener along with the row
 * position. Reply opens NewsReplyActivity when logged in and LoginActivity otherwise. Tapping a
 * nested reply or the "view all" link opens the parent comment's detail page.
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
import com.welrinor.shenlun.model.bean.NewsCommentBean;
import com.welrinor.shenlun.databinding.ItemNewsCommentBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.view.activity.NewsCommentDetailActivity;
import com.welrinor.shenlun.view.activity.NewsReplyActivity;
import com.welrinor.shenlun.manager.LoginManager;

import java.util.List;

public class NewsCommentAdapter extends BaseRcAdapter<ItemNewsCommentBinding,NewsCommentBean> {
    private OnOperateListener mListener;
    /**
     * Read once from the default MMKV store under "user_id" and may be null. A login change while
     * the adapter exists is not picked up.
     */
    private String userId;
    public void setListener(OnOperateListener onOperateListener) {
        mListener = onOperateListener;
    }

    public NewsCommentAdapter(Context context, List<NewsCommentBean> dataList) {
        super(context, dataList);
        userId = MMKV.defaultMMKV().getString("user_id",null);
    }

    @Override
    protected ItemNewsCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemNewsCommentBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void onBind(ItemNewsCommentBinding binding, NewsCommentBean data, int position) {
        GlideUtils.loadCircleImage(mContext, data.getUserAvatarUrl(), R.mipmap.ic_avatar_default,binding.ivItemAvatar);
        binding.tvUserName.setText(data.getUserName());
        binding.tvItemTime.setText(DateUtil.utcToDate(data.getUpdateTime()));
        // A null comment text shows as empty. Otherwise surrounding whitespace is trimmed.
        binding.tvItemContent.setText(data.getContent() == null ? "" : data.getContent().trim());
        binding.tvCommentThumb.setText(String.valueOf(data.getLikeCount()));
        Drawable top = data.getIsLike() ?
                ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null)
                : ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        // The icon goes on the end side, so its placement follows the layout direction.
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, top, null);
        // The nested list and its container appear only when the comment has top replies.
        if(CommUtils.isListNotEmpty(data.getTopReplies())){

            binding.llSecondComment.setVisibility(View.VISIBLE);

            setSecondCommentRv(binding.rvSecondComment,data);
        }else {
            binding.llSecondComment.setVisibility(View.GONE);
        }

        // The link appears only for more than three replies. For example, topReplyCount 5 shows
        // "查看全部5条回复", while 3 or fewer hides it.
        if(data.getTopReplyCount() >3){
            binding.tvAll.setText("查看全部" + data.getTopReplyCount() +"条回复");
            binding.tvAll.setVisibility(View.VISIBLE);
        }else {
            binding.tvAll.setVisibility(View.GONE);
        }
        binding.tvAll.setOnClickListener(v -> NewsCommentDetailActivity.start(mContext, data.getId()));

        binding.tvReply.setOnClickListener(view -> {
            if (LoginManager.INSTANCE.isLogin()) {
                NewsReplyActivity.start(mContext,data);
            }else {
                LoginActivity.start(mContext);
            }
        });

        binding.tvCommentThumb.setOnClickListener(view -> {
            if (mListener != null) {
                // The position passed is the one given at bind time, not read again when the tap
                // happens.
                mListener.onLike(data,position);
            }
        });

        // TextUtils.equals compares null-safely, so a missing id on either side causes no
        // exception here.
        if(TextUtils.equals(userId,data.getUserId())){
            binding.ivDeleteComment.setVisibility(View.VISIBLE);
        }else {
            binding.ivDeleteComment.setVisibility(View.GONE);

        }
        binding.ivDeleteComment.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDelete(data,position);
            }
        });




    }

    /**
     * Every bind creates a fresh layout manager and child adapter. The parent comment's id is
     * passed as topReplyId so the child can tell direct replies from replies to other replies.
     */
    private void setSecondCommentRv(RecyclerView rvSecondComment, NewsCommentBean data) {
        List<NewsCommentBean> secondRp = data.getTopReplies();

        rvSecondComment.setLayoutManager(new LinearLayoutManager(mContext));
        NewsSecondCommentAdapter commentAdapter = new NewsSecondCommentAdapter(mContext,secondRp,data.getId());
        rvSecondComment.setAdapter(commentAdapter);
        // A click on any reply opens the detail page of the parent comment
        commentAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<NewsCommentBean>() {
            @Override
            public void onItemClick(NewsCommentBean reply, int position) {
                NewsCommentDetailActivity.start(mContext, data.getId());

            }
        });
    }

    /**
     * Implemented by the screen that owns the list, which performs the like toggle or deletion for
     * the given item.
     */
    public interface OnOperateListener {
        void onLike(NewsCommentBean data,int position);

        void onDelete(NewsCommentBean data,int position);
    }
}
