/*
 * Renders daily check-in posts: author avatar and formatted name, creation time, a pinned tag,
 * expandable text, comment and like counts, and a three-column grid of attached images. Like,
 * expand-text and delete taps go to separate listeners set through the setters, and delete first
 * asks for confirmation in a dialog. Tapping an image notifies the optional picture listener and
 * also opens a full-screen viewer with every image URL of the post. The delete button appears only
 * on posts dated today whose author id matches the id stored in MMKV, which is read again on each
 * bind.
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
import com.welrinor.shenlun.utils.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.utils.ToastUtils;
import com.welrinor.shenlun.view.activity.ImagesActicity;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DailyEventWorkAdapter extends BaseRcAdapter<ItemRvDailyEventWorkBinding, ClockInWork> {
    private OnPicItemClickListener onPicItemClickListener;
    private OnThumbClickListener onThumbClickListener;
    private OnExpandTextClickListener onExpandTextClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    /**
     * Overwritten from MMKV on every bind, so a login change takes effect the next time rows are
     * bound.
     */
    private String userId;

    public DailyEventWorkAdapter(Context context, List<ClockInWork> datas) {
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

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Called on every bind with a fresh ItemPicsAdapter, so an empty list clears images left over
     * from a recycled row.
     */
    private void setItemPics(RecyclerView rvItemPics, final List<CommonMediaBean> imagePathList) {
        rvItemPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        // recycled item views keep their decoration, so add it only once
        if (rvItemPics.getItemDecorationCount() == 0) {
            rvItemPics.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10f), false));
        }
        ItemPicsAdapter picsAdapter = new ItemPicsAdapter(mContext, imagePathList);
        rvItemPics.setAdapter(picsAdapter);
        // The viewer opens whether or not a picture listener is set; position is the tapped
        // image's index within this post.
        picsAdapter.setOnItemClickListener((data, position) -> {
            if (onPicItemClickListener != null) {
                onPicItemClickListener.itemClick(position, imagePathList);
            }
            // Converts the media beans to their public URLs in the same order, so position still
            // points at the tapped image.
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < imagePathList.size(); i++) {
                stringList.add(imagePathList.get(i).getPublicURL());
            }
            ImagesActicity.start(mContext, stringList, position);
        });
    }

    @Override
    protected ItemRvDailyEventWorkBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvDailyEventWorkBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRvDailyEventWorkBinding binding, ClockInWork data, final int position) {
        // An empty URL skips Glide and sets the default avatar directly.
        if (StringUtils.isEmpty(data.getUserAvatarUrl())) {
            binding.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            GlideUtils.loadCircleImage(mContext, data.getUserAvatarUrl(), R.mipmap.ic_avatar_default, binding.ivItemAvatar);
        }
        binding.tvUserName.setText(DataUtil.formatUserName(data.getUserName()));
        binding.tvItemTime.setText(DateUtil.utcToDate(data.getCreateTime()));
        binding.tvItemTop.setVisibility(data.isPinned() ? View.VISIBLE : View.GONE);
        // The plain text view is hidden, and the expandable view shows the content instead.
        binding.tvItemContent.setVisibility(View.GONE);
        binding.expandTextView.setVisibility(View.VISIBLE);
        binding.expandTextView.setText(data.getContent() == null ? "" : data.getContent().trim());
        binding.tvItemComment.setText(String.valueOf(data.getCommentCount()));
        binding.tvItemThumb.setText(String.valueOf(data.getLikeCount()));

        Drawable drawable = data.isLike() ? ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null)
                : ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        // Unlike the comment rows, this like icon sits on the start side of the count.
        binding.tvItemThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        binding.tvItemThumb.setOnClickListener(v -> onThumbClickListener.itemClick(position, data));

        userId = MMKV.defaultMMKV().getString("userId", null);
        // Both conditions must hold. INVISIBLE rather than GONE keeps the button's space so the
        // row layout does not shift; for example, yesterday's post by the same user keeps the
        // space but hides the button.
        if (DateUtil.isToday(data.getDate()) && data.getUserId().equals(userId)) {
            binding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            binding.tvDelete.setVisibility(View.INVISIBLE);
        }
        binding.tvDelete.setOnClickListener(v -> {
            // held in an array so the dismiss listener can clear it
            final CommonDialog[] dialog = {new CommonDialog(mContext, () -> onDeleteClickListener.itemClick(position, data), "您确定要删除该条打卡吗?")};
            dialog[0].setOnDismissListener(dialogInterface -> dialog[0] = null);
            dialog[0].show();
        });
        binding.tvTopic.setOnClickListener(v -> ToastUtils.showToast(mContext, "话题"));


        // A null or empty media list is replaced by a new empty list, so setItemPics always gets a
        // non-null list.
        if (data.getMedia() == null || data.getMedia().size() <= 0) {
            setItemPics(binding.rvItemPics, new ArrayList<>());
        } else {
            setItemPics(binding.rvItemPics, data.getMedia());
        }

        // Tapping the text outside the expand toggle goes to the expand-text listener with this
        // row's position and bean.
        binding.expandTextView.setOutSideExpandToggleOnTextClick(() -> onExpandTextClickListener.itemClick(position, data));
    }


    public interface OnPicItemClickListener {
        void itemClick(int position, List<CommonMediaBean> urls);
    }

    public interface OnThumbClickListener {
        void itemClick(int position, ClockInWork clockInWork);
    }

    public interface OnExpandTextClickListener {
        void itemClick(int position, ClockInWork clockInWork);
    }

    public interface OnDeleteClickListener {
        void itemClick(int position, ClockInWork clockInWork);
    }
}
