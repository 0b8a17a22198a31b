/*
 * Binds each reply in a comment thread to a row showing the avatar, name, formatted time, like
 * count with a liked or unliked icon, and the reply text. The text is shown plain when the item's
 * reply id equals topReplyId or topReplyId is null. Otherwise a blue "回复@name:" prefix is added.
 * The delete icon appears only when the stored user id matches the item's user id. Thumb, delete
 * and reply taps go to the one listener set through setOnReplyClickListener, and taps do nothing
 * while that listener is null.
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
import com.welrinor.shenlun.model.bean.NewsCommentBean;
import com.welrinor.shenlun.databinding.ItemNewsCommentReplyBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class NewCommentReplyAdapter extends BaseRcAdapter<ItemNewsCommentReplyBinding, NewsCommentBean> {

    /**
     * Compared with each item's reply id to decide whether the reply-to prefix is drawn; a null
     * value turns the prefix off for every row.
     */
    private String topReplyId;
    /**
     * Read once in the constructor from the default MMKV store under "user_id", defaulting to
     * null; a value stored later is not picked up by this adapter instance.
     */
    private String userId;
    private OnReplyClickListener clickListener;

    /**
     * The topReplyId passed here fixes, for the adapter's lifetime, which replies are treated as
     * direct replies to the top comment.
     */
    public NewCommentReplyAdapter(Context mContext, List<NewsCommentBean> mData,String topReplyId) {
        super(mContext, mData);
        this.topReplyId=topReplyId;
        userId = MMKV.defaultMMKV().getString("user_id",null);
    }

    @Override
    protected ItemNewsCommentReplyBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemNewsCommentReplyBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void onBind(ItemNewsCommentReplyBinding binding, NewsCommentBean commentBean, int position) {
        GlideUtils.loadCircleImage(mContext,commentBean.getUserAvatarUrl(),R.mipmap.ic_avatar_default,binding.ivItemAvatar);
        binding.tvUserName.setText(commentBean.getUserName());
        binding.tvItemTime.setText(DateUtil.utcToDate(commentBean.getCreateTime()));
        binding.tvItemContent.setText(getContent(commentBean));
        binding.tvCommentThumb.setText(String.valueOf(commentBean.getLikeCount()));
        Drawable drawable;
        if(commentBean.getIsLike()){
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        }else{
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        }
        // The relative end slot places the thumb icon after the like-count text, and the intrinsic
        // bounds variant sizes it from the drawable itself.
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,drawable,null);
        // TextUtils.equals also returns true when both ids are null, so the delete icon then shows
        // as well.
        if(TextUtils.equals(userId,commentBean.getUserId())) {
            binding.ivDeleteComment.setVisibility(View.VISIBLE);
        }else{
            binding.ivDeleteComment.setVisibility(View.GONE);
        }
        // The listener is read at tap time, not bind time, so a listener set after the rows were
        // bound still receives taps; position is the value captured when this row was bound.
        binding.tvCommentThumb.setOnClickListener(v->{
            if (clickListener!=null){
                clickListener.onThumbClick(commentBean,position);
            }
        });
        binding.ivDeleteComment.setOnClickListener(v->{
            if (clickListener!=null){
                clickListener.onDeleteClick(commentBean,position);
            }
        });
        binding.tvReply.setOnClickListener(v->{
            if (clickListener!=null){
                clickListener.onReplyClick(commentBean,position);
            }
        });
    }

    private SpannableString getContent(NewsCommentBean commentBean) {
        // Null content becomes an empty string, and surrounding whitespace is trimmed before
        // display.
        String commentStr=commentBean.getContent()==null?"":commentBean.getContent().trim();
        if(TextUtils.equals(commentBean.getReplyId(),topReplyId) || topReplyId==null){
            return new SpannableString(commentStr);
        }else{
            // A null reply user name becomes empty, giving the text "回复@:" followed by the
            // content.
            String replyName=commentBean.getReplyUserName()==null?"":commentBean.getReplyUserName();
            String content="回复@"+replyName+":"+commentStr;
            SpannableString spannableString=new SpannableString(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4B82E6"));
            // The span runs from the "@" at index 2 up to but not including the colon. For a reply
            // name "Tom" the text is "回复@Tom:..." and the span covers 2 to 6, which is "@Tom". For
            // an empty name it covers 2 to 3, only the "@".
            spannableString.setSpan(foregroundColorSpan,2,replyName.length()+3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    public void setOnReplyClickListener(OnReplyClickListener clickListener){
        this.clickListener=clickListener;
    }

    public interface OnReplyClickListener{
        void onThumbClick(NewsCommentBean commentBean,int position);
        void onDeleteClick(NewsCommentBean commentBean,int position);
        void onReplyClick(NewsCommentBean commentBean,int position);
    }

}
