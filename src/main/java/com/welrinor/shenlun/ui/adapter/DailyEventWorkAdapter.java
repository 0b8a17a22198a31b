/*
 * Binds each ClockInWork row of the hot-topic commentary homework list: avatar, name, time, pinned
 * tag, expandable text, comment and like counts, a three-column picture grid and a delete button.
 * onBind fills a reused row binding and sends taps to four callbacks the host sets through the
 * setters. The like, delete and expand handlers invoke their listeners directly, so the host sets
 * those before the user can tap a row. setItemPics builds a nested ItemPicsAdapter on every bind
 * and opens ImagesActicity when a picture is tapped.
 */
package com.welrinor.shenlun.ui.adapter;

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
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemRvDailyEventWorkBinding;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.ui.activity.ImagesActicity;
import com.welrinor.shenlun.widgets.CommonDialog;
import com.welrinor.shenlun.util.DataUtil;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点事评作业 列表
 */
public class DailyEventWorkAdapter extends BaseRcAdapter<ItemRvDailyEventWorkBinding, ClockInWork> {
    private OnPicItemClickListener onPicItemClickListener;
    private OnThumbClickListener onThumbClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnExpandTextClickListener onExpandTextClickListener;
    /**
     * Logged-in user's id, read again from LoginManager on every onBind and compared with each
     * row's owner to decide whether delete is shown.
     */
    private String userId;

    /**
     * 图片点击回调
     */
    public interface OnPicItemClickListener {
        void itemClick(int position, List<CommonMediaBean> mediaBeanList);
    }

    /**
     * 点赞点击回调
     */
    public interface OnThumbClickListener {
        void itemClick(int position, ClockInWork data);
    }

    /**
     * 长text：原点击右侧全文、收起回调
     */
    public interface OnExpandTextClickListener {
        void itemClick(int position, ClockInWork data);
    }

    /**
     * 删除确认回调
     */
    public interface OnDeleteClickListener {
        void itemClick(int position, ClockInWork data);
    }

    public void setOnPicItemClickListener(OnPicItemClickListener listener) {
        this.onPicItemClickListener = listener;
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

    public DailyEventWorkAdapter(Context context, List<ClockInWork> datas) {
        super(context, datas);
    }

    /**
     * Gives the nested RecyclerView a three-column grid and a fresh ItemPicsAdapter over the given
     * media, so a recycled row never keeps the previous item's pictures.
     */
    private void setItemPics(RecyclerView recyclerView, List<CommonMediaBean> mediaBeanList) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // 复用的item只添加一次间距，避免间距叠加
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10), false));
        }
        // An empty list still gets its own adapter, which clears the grid for rows without media.
        ItemPicsAdapter itemPicsAdapter = new ItemPicsAdapter(mContext, mediaBeanList);
        recyclerView.setAdapter(itemPicsAdapter);

        // A picture tap first notifies the optional listener with the whole media list, then opens
        // the image viewer as well.
        itemPicsAdapter.setOnItemClickListener((data, position) -> {
            // 图片点击回调
            if (null != onPicItemClickListener) {
                onPicItemClickListener.itemClick(position, mediaBeanList);
            }
            // 直接GotoPicAc
            List<String> imgUrls = new ArrayList<>();
            // Collects every picture's public URL so the viewer can page through all of them;
            // tapping the second of three pictures opens it at index 1.
            for (int i = 0; i < mediaBeanList.size(); i++)
                imgUrls.add(mediaBeanList.get(i).getPublicURL());
            ImagesActicity.start(mContext, imgUrls, position);
        });
    }

    @Override
    protected ItemRvDailyEventWorkBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvDailyEventWorkBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRvDailyEventWorkBinding binding, ClockInWork data, int position) {
        // 用户头像
        if (StringUtils.isEmpty(data.getUserAvatarUrl())) {
            binding.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            GlideUtils.loadCircleImage(mContext, data.getUserAvatarUrl(), R.mipmap.ic_avatar_default, binding.ivItemAvatar);
        }
        // 用户昵称
        binding.tvUserName.setText(DataUtil.formatUserName(data.getUserName()));
        // 时间
        binding.tvItemTime.setText(DateUtil.utcToDate(data.getCreateTime()));

        // The pinned label only takes space when the item is pinned.
        binding.tvItemTop.setVisibility(data.isPinned() ? View.VISIBLE : View.GONE); // 置顶
        // The plain content view stays hidden; text always goes through expandTextView, which owns
        // the full-text and collapse toggle, and null content becomes an empty string.
        binding.tvItemContent.setVisibility(View.GONE);
        binding.expandTextView.setVisibility(View.VISIBLE);
        // text
        binding.expandTextView.setText(data.getContent() == null ? "" : data.getContent().trim());

        // 评论数
        binding.tvItemComment.setText(String.valueOf(data.getCommentCount()));
        // 点赞相关
        binding.tvItemThumb.setText(String.valueOf(data.getLikeCount()));
        // Highlighted thumb when the current user has liked the item, plain thumb otherwise.
        Drawable drawable;
        if (data.isLike()) {
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        } else {
            drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        }
        // Placed on the start side, so the icon comes before the like count.
        binding.tvItemThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        // The handler captures this bind's position and item, so the callback gets the row as it
        // was last bound.
        binding.tvItemThumb.setOnClickListener(v -> onThumbClickListener.itemClick(position, data));
        // 删除
        userId = LoginManager.INSTANCE.getUserId();
        // Delete is offered only for a record dated today that belongs to the logged-in user;
        // INVISIBLE rather than GONE keeps its space so the row layout does not shift.
        if (DateUtil.isToday(data.getDate()) && data.getUserId().equals(userId)) {
            binding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            binding.tvDelete.setVisibility(View.INVISIBLE);
        }
        binding.tvDelete.setOnClickListener(view -> {
            // The one-slot array lets the dismiss lambda clear the dialog reference; confirming
            // the dialog forwards the position and item to onDeleteClickListener.
            final CommonDialog[] dialogs = new CommonDialog[1];
            CommonDialog dialog = new CommonDialog(mContext, () -> {
                onDeleteClickListener.itemClick(position, data);
            }, "您确定要删除该条打卡吗?");
            dialogs[0] = dialog;
            dialog.setOnDismissListener(dialog1 -> {
                dialogs[0] = null;
            });
            dialogs[0].show();
        });
        // 话题
        binding.tvTopic.setOnClickListener(v -> ToastUtils.showToast(mContext, "话题"));

        // 图片列表
        if ((null != data.getMedia()) && (data.getMedia().size() > 0)) {
            setItemPics(binding.rvItemPics, data.getMedia());
        } else {
            List<CommonMediaBean> mediaBeanList = new ArrayList<>();
            setItemPics(binding.rvItemPics, mediaBeanList);
        }
        // 文案收起回调
        binding.expandTextView.setOutSideExpandToggleOnTextClick(
                () -> onExpandTextClickListener.itemClick(position, data));

    }
}
