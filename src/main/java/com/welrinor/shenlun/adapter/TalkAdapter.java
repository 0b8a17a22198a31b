/*
 * Binds each discussion thread to a feed row: author avatar, name, time, pinned badge, an
 * expandable title, comment and like counts, concatenated topic tags and a three-column picture
 * grid. Taps leave the row in three ways. A picture opens the full-screen viewer at that picture,
 * after first telling an optional picture listener. Tapping the title text outside its expand
 * toggle opens the thread detail screen by thread id. The like icon reports the row position and
 * bean to the thumb listener, which owns the actual like handling.
 */
package com.welrinor.shenlun.adapter;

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
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.databinding.ItemRvTalkBinding;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.utils.ToastUtils;
import com.welrinor.shenlun.view.activity.ImagesActicity;
import com.welrinor.shenlun.view.activity.TalkDetailActivity;
import com.welrinor.shenlun.widgets.ExpandableTextView;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TalkAdapter extends BaseRcAdapter<ItemRvTalkBinding, ThreadListBean> {
    public TalkAdapter(Context context, List<ThreadListBean> lists) {
        super(context, lists);
    }

    public void setOnPicItemClickListener(OnPicItemClickListener onPicItemClickListener) {
        this.onPicItemClickListener = onPicItemClickListener;
    }

    public void setOnThumbClickListener(OnThumbClickListener onThumbClickListener) {
        this.onThumbClickListener = onThumbClickListener;
    }

    /**
     * The picture listener may stay null and is then skipped. The thumb listener is called with no
     * such check, so it must be set before any like icon can be tapped.
     */
    private OnPicItemClickListener onPicItemClickListener;
    private OnThumbClickListener onThumbClickListener;

    /**
     * Receives the tapped picture's index within the thread's media list, together with that whole
     * list.
     */
    public interface OnPicItemClickListener {
        void itemClick(int position, List<CommonMediaBean> item);
    }

    public interface OnThumbClickListener {
        void onClick(int position, ThreadListBean item);
    }

    /**
     * Runs on every bind, so a recycled row gets a fresh grid manager and a fresh adapter for the
     * new thread's media. Only the spacing decoration is kept from earlier binds.
     */
    private void setItemPics(RecyclerView rvItemPics, List<CommonMediaBean> item) {
        rvItemPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        // recycled views keep their decoration, so add it only once
        if (rvItemPics.getItemDecorationCount() == 0) {
            rvItemPics.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10), false));
        }
        ItemPicsAdapter itemPicsAdapter = new ItemPicsAdapter(mContext, item);
        rvItemPics.setAdapter(itemPicsAdapter);
        // The external listener does not replace the default action: the image viewer is opened in
        // either case.
        itemPicsAdapter.setOnItemClickListener((obj, position1) -> {
            if (onPicItemClickListener != null) {
                onPicItemClickListener.itemClick(position1, item);
            }
            // Passes the viewer public URLs in media order, so position1 indexes the same picture.
            // Tapping the second of three pictures opens the viewer at index 1.
            List<String> images = new ArrayList<>();
            for (int i = 0; i < item.size(); i++) {
                images.add(item.get(i).getPublicURL());
            }
            ImagesActicity.start(mContext, images, position1);
        });
    }

    @Override
    protected ItemRvTalkBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvTalkBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRvTalkBinding binding, ThreadListBean bean, int position) {
        // An empty or null avatar URL shows the default avatar directly; otherwise Glide loads a
        // circular image with the same default as placeholder.
        if (StringUtils.isEmpty(bean.getUserAvatarUrl())) {
            binding.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            GlideUtils.loadCircleImage(mContext, bean.getUserAvatarUrl(), R.mipmap.ic_avatar_default, binding.ivItemAvatar);
        }
        binding.tvUserName.setText(bean.getUserName());
        binding.tvItemTime.setText(DateUtil.utcToDate(bean.getCreateTime()));
        binding.tvItemTop.setVisibility(bean.isIsPinned() ? View.VISIBLE : View.GONE);
        // The plain content view is always hidden in favour of the expandable view, even if a
        // recycled row had shown it.
        binding.tvItemContent.setVisibility(View.GONE);
        binding.expandTextView.setVisibility(View.VISIBLE);

        ExpandableTextView expandTextView = binding.expandTextView;
        // A null title becomes an empty string so the expandable view never receives null;
        // otherwise leading and trailing whitespace is removed.
        expandTextView.setText(bean.getTitle() == null ? "" : bean.getTitle().trim());
        binding.tvItemComment.setText(String.valueOf(bean.getPostCount()));
        binding.tvItemThumb.setText(String.valueOf(bean.getLikeCount()));

        Drawable drawable;
        if (bean.isIsLike()) {
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        } else {
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        }
        // The highlighted or normal thumb icon sits on the start side of the like count, chosen by
        // whether the current user has liked the thread.
        binding.tvItemThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        if (bean.getSharpTagsJSON() != null && bean.getSharpTagsJSON().length > 0) {
            String text = "";
            // Tags are joined with no separator, so {"#a", "#b"} shows as "#a#b". A null or empty
            // tag array hides the topic label instead.
            for (int s = 0; s < bean.getSharpTagsJSON().length; s++) {
                text = text + bean.getSharpTagsJSON()[s];
            }
            binding.tvTopic.setText(text);
            binding.tvTopic.setVisibility(View.VISIBLE);
        } else {
            binding.tvTopic.setVisibility(View.GONE);
        }

        // Tapping a topic only shows a short "话题" toast; no navigation happens.
        binding.tvTopic.setOnClickListener(v -> {
            ToastUtils.showToast(mContext, "话题");
        });
        if (bean.getMedia() != null && bean.getMedia().size() > 0) {
            setItemPics(binding.rvItemPics, bean.getMedia());
        } else {
            // An empty list still replaces the grid adapter, which clears pictures left over from
            // the thread this recycled row showed before.
            setItemPics(binding.rvItemPics, new ArrayList<>());
        }
        // Detail navigation hangs on the expandable text's outside-toggle callback. Tapping the
        // expand control itself still only folds or unfolds the text.
        binding.expandTextView.setOutSideExpandToggleOnTextClick(() -> {
            Intent intent = new Intent(mContext, TalkDetailActivity.class);
            intent.putExtra("threadId", bean.getId());
            mContext.startActivity(intent);
        });
        binding.tvItemThumb.setOnClickListener(v -> {
            onThumbClickListener.onClick(position, bean);
        });
    }

}
