/*
 * Binds talk posts in a feed: avatar, name and time, a pinned badge, expandable title text, a tag
 * string, comment and like counts, and a 3-column picture grid driven by a nested ItemPicsAdapter.
 * Tapping a picture notifies the optional picture listener, then opens ImagesActicity over all of
 * the post's picture URLs. Tapping the text opens TalkDetailActivity for the post id, and tapping
 * the like count goes to the thumb listener. Both listeners are set through setters after
 * construction.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemRvTalkBinding;
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.ui.activity.ImagesActicity;
import com.welrinor.shenlun.ui.activity.TalkDetailActivity;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TalkAdapter extends BaseRcAdapter<ItemRvTalkBinding, ThreadListBean> {
    /**
     * Optional; notified before the image viewer opens.
     */
    private TalkAdapter.OnPicItemClickListener onPicItemClickListener;
    private OnThumbClickListener onThumbClickListener;

    public TalkAdapter(Context context, List<ThreadListBean> datas) {
        super(context, datas);
    }

    public void setOnPicItemClickListener(OnPicItemClickListener listener){
        this.onPicItemClickListener=listener;
    }

    public void setOnThumbClickListener(OnThumbClickListener listener){
        this.onThumbClickListener=listener;
    }

    /**
     * 设置说说图片
     */
    private void setItemPics(RecyclerView itemPicsRv, List<CommonMediaBean> mediaBeanList) {
        // Runs on every bind, so the layout manager and adapter are replaced each time a row is
        // reused, while the decoration is added only once. The grid has 3 columns with a 10dp gap.
        itemPicsRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (itemPicsRv.getItemDecorationCount() == 0)
            itemPicsRv.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10), false));
        // A fresh adapter per bind wraps this post's media list, so the grid shows only the
        // current post's pictures.
        ItemPicsAdapter itemPicsAdapter = new ItemPicsAdapter(mContext, mediaBeanList);
        itemPicsRv.setAdapter(itemPicsAdapter);
        itemPicsAdapter.setOnItemClickListener((data,item)->{
            if (onPicItemClickListener!=null)
                onPicItemClickListener.itemClick(item,mediaBeanList);
            // URLs are collected in media order, so the clicked index item points at the same
            // picture in the viewer.
            List<String> urlList=new ArrayList<>();
            for (int i=0;i<mediaBeanList.size();i++){
                urlList.add(mediaBeanList.get(i).getPublicURL());
            }
            ImagesActicity.start(mContext,urlList,item);
        });
    }

    @Override
    protected ItemRvTalkBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvTalkBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRvTalkBinding binding, ThreadListBean data, int position) {
        if (StringUtils.isEmpty(data.getUserAvatarUrl())){
            binding.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }else {
            GlideUtils.loadCircleImage(mContext, data.getUserAvatarUrl(), R.mipmap.ic_avatar_default,binding.ivItemAvatar);
        }
        binding.tvUserName.setText(data.getUserName());
        binding.tvItemTime.setText(DateUtil.utcToDate(data.getCreateTime()));
        // Visibility is set in both branches because rows are reused; otherwise a pinned badge
        // could carry over to another post.
        if (data.isIsPinned()){
            binding.tvItemTop.setVisibility(View.VISIBLE);
        }else
            binding.tvItemTop.setVisibility(View.GONE);
        // The plain content view is always hidden. The expandable view shows the trimmed title, or
        // empty text when the title is null.
        binding.tvItemContent.setVisibility(View.GONE);
        binding.expandTextView.setVisibility(View.VISIBLE);
        binding.expandTextView.setText(data.getTitle()==null?"":data.getTitle().trim());
        // The comment counter shows the post count.
        binding.tvItemComment.setText(String.valueOf(data.getPostCount()));
        binding.tvItemThumb.setText(String.valueOf(data.getLikeCount()));
        Drawable thumbDrawable;
        if (data.isIsLike()){
            thumbDrawable = ResourcesCompat.getDrawable(mContext.getResources(),R.mipmap.ic_talk_thumb_highlight,null);
        }else
            thumbDrawable = ResourcesCompat.getDrawable(mContext.getResources(),R.mipmap.ic_talk_thumb,null);
        // Here the like icon sits at the start of the count, unlike the comment rows, where it
        // sits at the end.
        binding.tvItemThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(thumbDrawable,null,null,null);
        if (data.getSharpTagsJSON()!=null&&data.getSharpTagsJSON().length>0){
            String content="";
            // Tags are joined with no separator, so ["#a", "#b"] gives "#a#b".
            for (int i=0;i<data.getSharpTagsJSON().length;i++){
                content+=data.getSharpTagsJSON()[i];
            }
            binding.tvTopic.setText(content);
            binding.tvTopic.setVisibility(View.VISIBLE);
        }else
            binding.tvTopic.setVisibility(View.GONE);
        // Tapping the tags only shows a toast.
        binding.tvTopic.setOnClickListener((View v)->{
            ToastUtils.showToast(mContext,"话题");
        });
        // An empty list is passed rather than skipping the call, so a reused row drops the
        // pictures of the post it showed before.
        if (data.getMedia()!=null&&data.getMedia().size()>0){
            setItemPics(binding.rvItemPics,data.getMedia());
        }else
            setItemPics(binding.rvItemPics,new ArrayList<>());
        // Tapping the text outside the expand toggle opens the detail screen with the post id
        // under "threadId".
        binding.expandTextView.setOutSideExpandToggleOnTextClick(() -> {
            //跳转说说详情页面
            Intent intent = new Intent(mContext, TalkDetailActivity.class);
            intent.putExtra("threadId",data.getId());
            mContext.startActivity(intent);
        });
        binding.tvItemThumb.setOnClickListener((View v)->{
            // Passes the row's bound position and bean to the thumb listener.
            onThumbClickListener.onClick(position,data);
        });
    }

    public interface OnPicItemClickListener{
        /**
         * Receives the tapped picture index and the post's full media list.
         */
        void itemClick(int position,List<CommonMediaBean> mediaBeanList);
    }

    public interface OnThumbClickListener{
        void onClick(int position,ThreadListBean clickBean);
    }
}
