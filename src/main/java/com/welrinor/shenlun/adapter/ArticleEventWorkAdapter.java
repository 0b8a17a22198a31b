/*
 * Binds ClockInWork posts into feed rows. Each row shows the avatar, name, time, pin badge,
 * expandable text, like state, an optional category label and a three-column picture grid. Thumb,
 * expand-text and delete actions are forwarded to listeners that the host installs through the
 * setters. A picture tap first notifies the picture listener and then opens the full-screen image
 * viewer. The delete button appears only on posts whose userId matches the one stored under
 * "user_id" in the default MMKV store.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.databinding.ItemRvDailyEventWorkBinding;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.ui.activity.ImagesActicity;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;
import com.welrinor.shenlun.ui.adapter.ItemPicsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks set by the host screen and read inside the click lambdas created in onBind and
 * setItemPics.
 */
public class ArticleEventWorkAdapter extends BaseRcAdapter<ItemRvDailyEventWorkBinding, ClockInWork> {
    private OnPicItemClickListener onPicItemClickListener;
    private OnThumbClickListener onThumbClickListener;
    private OnExpandTextClickListener onExpandTextClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    public ArticleEventWorkAdapter(Context context, List<ClockInWork> datas) {
        super(context, datas);
    }

    public void setOnPicItemClickListener(OnPicItemClickListener onPicItemClickListener) {
        this.onPicItemClickListener = onPicItemClickListener;
    }

    public void setOnThumbClickListener(OnThumbClickListener onThumbClickListener) {
        this.onThumbClickListener = onThumbClickListener;
    }

    public void setOnExpandTextClickListener(OnExpandTextClickListener onExpandTextClickListener) {
        this.onExpandTextClickListener = onExpandTextClickListener;
    }
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener){
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Builds a fresh ItemPicsAdapter for the row on every bind, so a recycled row never shows the
     * previous post's pictures.
     */
    private void setItemPics(RecyclerView rvPics, final List<CommonMediaBean> picUrls) {
        rvPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The decoration is added only once, because the same RecyclerView is rebound many times
        // and each extra decoration would add spacing again.
        if (rvPics.getItemDecorationCount() == 0) {
            rvPics.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10), false));
        }
        ItemPicsAdapter adapter = new ItemPicsAdapter(mContext, picUrls);
        rvPics.setAdapter(adapter);
        // The picture's position and the whole media list are passed on. The viewer gets every
        // public URL, so it can page through all of the post's pictures starting at the tapped
        // one.
        adapter.setOnItemClickListener((data, position) -> {
            if (onPicItemClickListener != null) {
                onPicItemClickListener.itemClick(position, picUrls);
            }
            //跳转到大图界面
            List<String> photos = new ArrayList<>();
            for (int i = 0 ; i<picUrls.size();i++){
                photos.add(picUrls.get(i).getPublicURL());
            }
            ImagesActicity.start(mContext, photos, position);
        });
    }

    @Override
    protected ItemRvDailyEventWorkBinding getBinding(LayoutInflater inflater, ViewGroup parent) {

        return ItemRvDailyEventWorkBinding.inflate(inflater, parent, false);
    }

    /**
     * Refreshed from MMKV on each bind rather than cached, so a login change shows up on the next
     * bind.
     */
    private String userId;

    @Override
    protected void onBind(ItemRvDailyEventWorkBinding binding, ClockInWork data, int position) {

        // 设置值
        if (StringUtils.isEmpty(data.getUserAvatarUrl())) {
            binding.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            GlideUtils.loadCircleImage(mContext, data.getUserAvatarUrl(), R.mipmap.ic_avatar_default, binding.ivItemAvatar);
        }
        binding.tvUserName.setText(DataUtil.formatUserName(data.getUserName()));
        binding.tvItemTime.setText(DateUtil.utcToDate(data.getCreateTime()));
        // The plain content view is always hidden and the expandable text view always shown. A
        // null content becomes an empty string, and other content is trimmed before display.
        binding.tvItemTop.setVisibility(data.isPinned() ? View.VISIBLE : View.GONE);
        binding.tvItemContent.setVisibility(View.GONE);
        binding.expandTextView.setVisibility(View.VISIBLE);
        binding.expandTextView.setText(data.getContent() == null ? "" : data.getContent().trim());
        binding.tvItemComment.setText(String.valueOf(data.getCommentCount()));
        binding.tvItemThumb.setText(String.valueOf(data.getLikeCount()));
        Drawable thumbDrawable;

        // The highlighted thumb icon marks posts the current user has liked. It is placed at the
        // start side, so it flips in right-to-left layouts.
        if (data.isLike()) {
            thumbDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        } else {
            thumbDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        }
        binding.tvItemThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(thumbDrawable, null, null, null);
        // The click hands the row position and post to the host, which decides how to update the
        // like.
        binding.tvItemThumb.setOnClickListener(view -> onThumbClickListener.itemClick(position, data));

        userId = MMKV.defaultMMKV().getString("user_id", null);
        // Other users' posts get INVISIBLE rather than GONE, so the button keeps its space and the
        // row layout stays the same for every author.
        if (data.getUserId().equals(userId)){
            binding.tvDelete.setVisibility(View.VISIBLE);
        }else {
            binding.tvDelete.setVisibility(View.INVISIBLE);
        }
        binding.tvDelete.setOnClickListener(view -> {
            // The dialog is held in a one-element array so the dismiss lambda can clear the
            // reference. Confirming runs the delete callback with this row's position and post.
            final CommonDialog[] commonDialog = {new CommonDialog(mContext, () -> {
                onDeleteClickListener.itemClick(position,data);
            }, "您确定要删除该条打卡吗?")};

            commonDialog[0].setOnDismissListener(dialog -> commonDialog[0] = null);
            commonDialog[0].show();

        });
        binding.tvTopic.setOnClickListener(view -> ToastUtils.showToast(mContext, "话题"));

        // An empty list is still passed when there is no media, so the grid is reset instead of
        // showing stale pictures from a recycled row.
        if (data.getMedia() != null && data.getMedia().size() > 0) {
            setItemPics(binding.rvItemPics, data.getMedia());
        } else {
            setItemPics(binding.rvItemPics, new ArrayList<>());
        }

        binding.expandTextView.setOutSideExpandToggleOnTextClick(() -> onExpandTextClickListener.itemClick(position,data));

        // An unknown or missing category key maps to null, which hides the label.
        String category = getCategory(data.getArticleCategory());
        if (category == null || category.equals("")){
            binding.tvCatagory.setVisibility(View.GONE);
        }else {
            binding.tvCatagory.setText(category);
            binding.tvCatagory.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps the keys category1 to category5 onto their display labels. A null key or any other
     * string returns null.
     */
    private String getCategory(String s) {
        if (s == null){
            return null;
        }
        switch (s){
            case "category1":
                return "一类文";
            case "category2":
                return "二类文";
            case "category3":
                return "三类文";
            case "category4":
                return "四类文";
            case "category5":
                return "五类文";
            default:
                return null;
        }
    }


    public interface OnThumbClickListener {
        void itemClick(int position, ClockInWork data);
    }

    public interface OnPicItemClickListener {
        void itemClick(int position, List<CommonMediaBean> data);
    }

    public interface OnExpandTextClickListener {
        void itemClick(int position, ClockInWork data);
    }
    public interface OnDeleteClickListener {
        void itemClick(int position, ClockInWork data);
    }
}
