/*
 * Binds top-level comments on a talk: author, time, text and like state, plus a nested list of top
 * replies rendered by TalkSecondCommentAdapter. Tapping a nested reply or the "查看全部N条回复" link
 * opens TalkReplyDetailActivity, and the reply button opens TalkReplyActivity. Both pass the
 * comment bean under "commentBean" and start for result with request code 100, so the hosting
 * Activity receives the result. The adapter must be created with an Activity context, because
 * mContext is cast to Activity.
 */
package com.welrinor.shenlun.ui.adapter;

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
import com.welrinor.shenlun.databinding.ItemRvTalkCommentBinding;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.ui.activity.TalkReplyActivity;
import com.welrinor.shenlun.ui.activity.TalkReplyDetailActivity;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class TalkCommentAdapter extends BaseRcAdapter<ItemRvTalkCommentBinding, TalkCommentBean> {
    public TalkCommentAdapter(Context context, List<TalkCommentBean> datas) {
        super(context, datas);
    }

    /**
     * 设置二级评论
     */
    private void setSecondCommentRv(RecyclerView rv, TalkCommentBean data) {
        List<TalkCommentBean> topReplies = data.getTopReplies();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The comment's own id becomes the nested adapter's topReplyId, so replies aimed at this
        // comment show as direct replies.
        TalkSecondCommentAdapter adapter = new TalkSecondCommentAdapter(mContext, topReplies,data.getId());
        rv.setAdapter(adapter);
        // Any tap on a nested reply opens the detail for the whole parent comment, not for the
        // tapped reply.
        adapter.setOnItemClickListener((bean,position)->{
            //二级评论点击监听，进入评论详情页面
            toReplyDetailActivity(data);
        });
    }

    @Override
    protected ItemRvTalkCommentBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvTalkCommentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRvTalkCommentBinding binding, TalkCommentBean data, int position) {
        // The avatar is loaded through GlideUtils without an empty check, with the default avatar
        // as placeholder.
        GlideUtils.loadCircleImage(mContext,data.getUserAvatarUrl(),R.mipmap.ic_avatar_default,binding.include.ivItemAvatar);
        binding.include.tvUserName.setText(data.getUserName());
        binding.include.tvItemTime.setText(DateUtil.utcToDate(data.getCreateTime()));
        binding.include.tvItemContent.setText(data.getContent()==null?"":data.getContent().trim());
        binding.include.tvCommentThumb.setText(String.valueOf(data.getLikeCount()));
        Drawable thumbDrawable;
        if (data.isIsLike()){
            thumbDrawable = ResourcesCompat.getDrawable(mContext.getResources(),R.mipmap.ic_talk_thumb_highlight,null);
        }else
            thumbDrawable = ResourcesCompat.getDrawable(mContext.getResources(),R.mipmap.ic_talk_thumb,null);
        binding.include.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,thumbDrawable,null);

        // The nested list is built only when there are replies and is hidden otherwise. Visibility
        // is set both ways because rows are reused.
        if (data.getTopReplies()!=null&&data.getTopReplies().size()>0){
            binding.llSecondComment.setVisibility(View.VISIBLE);
            setSecondCommentRv(binding.rvSecondComment,data);
        }else
            binding.llSecondComment.setVisibility(View.GONE);

        // Example: 5 replies shows "查看全部5条回复"; 3 or fewer hides the link.
        if (data.getTopReplyCount()>3){
            binding.tvAll.setText("查看全部"+data.getTopReplyCount()+"条回复");
            binding.tvAll.setVisibility(View.VISIBLE);
        }else
            binding.tvAll.setVisibility(View.GONE);


        binding.tvAll.setOnClickListener((View v)->{
            //跳转回复详情页面
            toReplyDetailActivity(data);
        });

        binding.include.tvReply.setOnClickListener((View v)->{
            //回复评论
            Intent intent=new Intent(mContext, TalkReplyActivity.class);
            // Passing the bean as an extra requires TalkCommentBean to be Serializable or
            // Parcelable.
            intent.putExtra("commentBean",data);
            ((Activity)mContext).startActivityForResult(intent,100);
        });

    }

    private void toReplyDetailActivity(TalkCommentBean data){
        //跳转回复详情页面
        Intent intent=new Intent(mContext, TalkReplyDetailActivity.class);
        intent.putExtra("commentBean",data);
        ((Activity)mContext).startActivityForResult(intent,100);
    }
}
