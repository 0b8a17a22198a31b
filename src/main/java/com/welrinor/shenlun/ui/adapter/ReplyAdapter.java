/*
 * Binds reply rows under a talk comment: avatar, name, time, reply text, like count and like icon.
 * Thumb, delete and reply taps go to one listener registered through setOnReplyClickListener, and
 * taps are ignored until a listener is set. A reply whose replyId equals topReplyId shows only its
 * content. Other replies are prefixed with "回复@name:", with the name colored.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.StringUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.LayoutTalkCommentItemBinding;
import com.welrinor.shenlun.bean.TalkCommentBean;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class ReplyAdapter extends BaseRcAdapter<LayoutTalkCommentItemBinding, TalkCommentBean> {
    /**
     * Id that direct replies point at.
     */
    private String topReplyId;
    private OnReplyClickListener clickListener;

    public ReplyAdapter(Context context, List<TalkCommentBean> datas,String id) {
        super(context, datas);
        this.topReplyId=id;
    }

    @Override
    protected LayoutTalkCommentItemBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return LayoutTalkCommentItemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(LayoutTalkCommentItemBinding binding, TalkCommentBean data, int position) {
        // An empty or null avatar URL skips loading and shows the default image directly.
        if (StringUtils.isEmpty(data.getUserAvatarUrl())){
            binding.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }else {
            GlideUtils.loadCircleImage(mContext,data.getUserAvatarUrl(),R.mipmap.ic_avatar_default,binding.ivItemAvatar);
        }
        binding.tvUserName.setText(data.getUserName());
        binding.tvItemTime.setText(DateUtil.utcToDate(data.getCreateTime()));
        binding.tvItemContent.setText(getContent(data));
        binding.tvCommentThumb.setText(String.valueOf(data.getLikeCount()));
        Drawable thumbDrawable;
        if (data.isIsLike()){
            thumbDrawable = ResourcesCompat.getDrawable(mContext.getResources(),R.mipmap.ic_talk_thumb_highlight,null);
        }else
            thumbDrawable = ResourcesCompat.getDrawable(mContext.getResources(),R.mipmap.ic_talk_thumb,null);
        // The like icon sits at the end of the count text and is highlighted when the bound bean
        // is liked.
        binding.tvCommentThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,thumbDrawable,null);
        // The lambda captures data and position at bind time, so the listener receives the row's
        // values as last bound.
        binding.tvCommentThumb.setOnClickListener((View v)->{
            if (clickListener!=null)
                clickListener.onThumbClick(data,position);
        });
        binding.ivDeleteComment.setOnClickListener((View v)->{
            if (clickListener!=null)
                clickListener.onDeleteClick(data,position);
        });
        binding.tvReply.setOnClickListener((View v)->{
            if (clickListener!=null)
                clickListener.onReplyClick(data,position);
        });
    }

    private SpannableString getContent(TalkCommentBean data){
        // Null content becomes empty, and surrounding whitespace is trimmed before display.
        String content = data.getContent()==null?"":data.getContent().trim();
        SpannableString spannableString;
        // Unlike the nested-comment adapters, the replier's own name is not added here, since
        // tvUserName already shows it.
        if(TextUtils.equals(data.getReplyId(),topReplyId)){
            //直接回复该评论
            spannableString = new SpannableString(content);
        }else {
            //回复其他回复
            String replyUserName = data.getReplyUserName()==null?"":data.getReplyUserName();
            spannableString = new SpannableString("回复" + "@" + replyUserName + ":" + content);
            // For reply target "Wang" the text is "回复@Wang:hi", so the span from 2 to 7 colors
            // "@Wang". A null target name becomes empty, giving a span from 2 to 3 over "@" only.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B82E6")), 2, replyUserName.length()+3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void setOnReplyClickListener(OnReplyClickListener listener){
        this.clickListener=listener;
    }

    /**
     * Callbacks for the three tap targets in a row; each receives the bound bean and its adapter
     * position.
     */
    public interface OnReplyClickListener{
        /**
         * 回复评论和回复回复
         */
        void onReplyClick(TalkCommentBean data,int position);
        void onThumbClick(TalkCommentBean data, int position);
        void onDeleteClick(TalkCommentBean data, int position);
    }
}
