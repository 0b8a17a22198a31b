/*
 * Binds clock-in posts to list rows. Each row shows the author's avatar, formatted name and time,
 * a pinned tag, trimmed text in an expandable view, comment and like counts, a delete button, an
 * audio player and a three-column picture grid. onBind splits each post's media by type: images go
 * to a nested picture adapter through setItemPics, and the audio entry drives the player. Taps on
 * like, delete confirmation, text, pictures and audio play state are passed to listeners set by
 * the host, each with the adapter position captured when the row was bound.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.welrinor.shenlun.config.Constants;
import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.databinding.ItemRvDailyEventWorkBinding;
import com.welrinor.shenlun.util.CommUtils;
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

public class IClockInWorkAdapter extends BaseRcAdapter<ItemRvDailyEventWorkBinding, ClockInWork> {

    /**
     * Set through the setters below and read only when a click fires, so a listener set after
     * binding still reaches rows already on screen.
     */
    private OnThumbClickListener onThumbClickListener;
    private OnExpandTextClickListener onExpandTextClickListener;

    public IClockInWorkAdapter(Context context, List<ClockInWork> datas) {
        super(context, datas);
    }

    /**
     * Receives the tapped picture's index within the row's image list, together with that image
     * list rather than the post's full media list.
     */
    public interface OnPicItemClickListener {
        void itemClick(int index, List<CommonMediaBean> commonMedia);
    }

    private OnPicItemClickListener onPicItemClickListener;
    private OnAudioOperateListener mAudioOperateListener;
    private OnDeleteClickListener onDeleteClickListener;
    /**
     * Reread from MMKV's default store under "user_id" on every bind and used only to compare with
     * the post's author id.
     */
    private String userId;

    public void setOnPicItemClickListener(OnPicItemClickListener onPicItemClickListener) {
        this.onPicItemClickListener = onPicItemClickListener;
    }

    public void setAudioOperateListener(OnAudioOperateListener listener) {
        this.mAudioOperateListener = listener;
    }

    public void setOnThumbClickListener(OnThumbClickListener listener) {
        this.onThumbClickListener = listener;
    }

    public void setOnExpandTextClickListener(OnExpandTextClickListener onExpandTextClickListener) {
        this.onExpandTextClickListener = onExpandTextClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    /**
     * index is the post's adapter position; isPlay is the state the row's audio view reports to
     * its listener.
     */
    public interface OnAudioOperateListener {
        void control(CommonMediaBean bean, int index, boolean isPlay);
    }

    public interface OnThumbClickListener {
        void itemClick(int index, ClockInWork item);
    }

    public interface OnExpandTextClickListener {
        void itemClick(int index, ClockInWork item);
    }

    public interface OnDeleteClickListener {
        void itemClick(int index, ClockInWork item);
    }

    /**
     * Each bind builds a fresh picture adapter over the given images. A tap first notifies
     * onPicItemClickListener, if set, then opens ImagesActicity with every image URL in order,
     * starting at the tapped one: for images [A, B, C] tapped at 1, it opens A, B and C at index
     * 1.
     */
    private void setItemPics(RecyclerView rvPics, List<CommonMediaBean> mediaList) {
        rvPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        // recycled item views keep their decoration, so add it only once
        if (rvPics.getItemDecorationCount() == 0) {
            rvPics.addItemDecoration(new SpaceItemDecoration(3, SizeUtils.dp2px(10.f), false));
        }
        ItemPicsAdapter adapter = new ItemPicsAdapter(mContext, mediaList);
        rvPics.setAdapter(adapter);
        adapter.setOnItemClickListener((bean, position) -> {
            if (onPicItemClickListener != null) {
                onPicItemClickListener.itemClick(position, mediaList);
            }

            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < mediaList.size(); i++) {
                urlList.add(mediaList.get(i).getPublicURL());
            }
            ImagesActicity.start(mContext, urlList, position);
        });
    }

    @Override
    protected ItemRvDailyEventWorkBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvDailyEventWorkBinding.inflate(inflater, parent, false);
    }

    /**
     * Rows are recycled, so every branch below sets visibility both ways; otherwise a view shown
     * for one post would stay shown for the next.
     */
    @Override
    protected void onBind(ItemRvDailyEventWorkBinding binding, ClockInWork item, int position) {
        // An empty avatar URL sets the default image directly; otherwise Glide loads a circle
        // image, with the default resource passed along.
        if (StringUtils.isEmpty(item.getUserAvatarUrl())) {
            binding.ivItemAvatar.setImageResource(R.mipmap.ic_avatar_default);
        } else {
            GlideUtils.loadCircleImage(mContext, item.getUserAvatarUrl(), R.mipmap.ic_avatar_default, binding.ivItemAvatar);
        }
        binding.tvUserName.setText(DataUtil.formatUserName(item.getUserName()));
        binding.tvItemTime.setText(DateUtil.utcToDate(item.getCreateTime()));
        binding.tvItemTop.setVisibility(item.isPinned() ? View.VISIBLE : View.GONE);
        // The plain content view is always hidden and the expandable one always shown; null
        // content becomes an empty string, and other content is trimmed.
        binding.tvItemContent.setVisibility(View.GONE);
        binding.expandTextView.setVisibility(View.VISIBLE);
        binding.expandTextView.setText(item.getContent() == null ? "" : item.getContent().trim());
        binding.tvItemComment.setText(String.valueOf(item.getCommentCount()));
        binding.tvItemThumb.setText(String.valueOf(item.getLikeCount()));

        // The highlighted thumb icon is used when isLike() is true and the plain one otherwise,
        // drawn at the start side of the like count.
        Drawable startIcon1;
        if (item.isLike()) {
            startIcon1 = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb_highlight, null);
        } else {
            startIcon1 = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_talk_thumb, null);
        }
        binding.tvItemThumb.setCompoundDrawablesRelativeWithIntrinsicBounds(startIcon1, null, null, null);
        binding.tvItemThumb.setOnClickListener(v ->
                onThumbClickListener.itemClick(position, item));

        // Delete is offered only for a post dated today whose author id equals the stored user id.
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        userId = MMKV.defaultMMKV().getString("user_id", null);
        String date = item.getDate();
        boolean isToday = DateUtil.isToday(date);
        boolean isSelf = item.getUserId().equals(userId);
        if (isToday && isSelf) {
            binding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            binding.tvDelete.setVisibility(View.INVISIBLE);
        }

        // Only the callback handed to the confirmation dialog calls onDeleteClickListener. The
        // one-element array lets the dismiss lambda clear the reference to its own dialog.
        binding.tvDelete.setOnClickListener(v -> {
            CommonDialog[] commonDialog = new CommonDialog[1];
            commonDialog[0] = new CommonDialog(mContext, () -> {
                onDeleteClickListener.itemClick(position, item);
            }, "您确定要删除该条打卡吗?");
            commonDialog[0].setOnDismissListener(v1 ->
                    commonDialog[0] = null);
            commonDialog[0].show();
        });
        // The topic label only shows a fixed toast.
        binding.tvTopic.setOnClickListener(v -> {
            ToastUtils.showToast(mContext, "话题");
        });

        // Each "image" entry goes to pics in order, an "audio" entry becomes audioBean (the later
        // one wins if there are two), and other types are ignored. For example, [image A, audio X,
        // image B] gives pics [A, B] and audio X.
        List<CommonMediaBean> mediaList = item.getMedia();
        CommonMediaBean audioBean = null;
        if (CommUtils.isListNotEmpty(mediaList)) {
            List<CommonMediaBean> pics = new ArrayList<>();
            for (CommonMediaBean mediaBean : mediaList) {
                switch (mediaBean.getType()) {
                    case "image":
                        pics.add(mediaBean);
                        break;
                    case "audio":
                        audioBean = mediaBean;
                        break;
                    default:
                        break;
                }
            }

            // The player shows only when an audio entry has a non-empty URL. init runs when the
            // view is not yet initialised or was initialised with another post's audio.
            if (audioBean != null && !TextUtils.isEmpty(audioBean.getPublicURL())) {
                binding.audioView.setVisibility(View.VISIBLE);
                String audioUrl = audioBean.getPublicURL();
                if (!binding.audioView.isInit() || !audioUrl.equals(binding.audioView.getTag())) {
                    binding.audioView.init(audioUrl, audioBean.getDuration());
                    binding.audioView.setTag(audioUrl);
                }
                // A separate final copy is needed because audioBean is reassigned in the loop and
                // so cannot be captured by the lambda.
                CommonMediaBean finalAudioBean = audioBean;
                binding.audioView.setListener(isPlay -> {
                    if (mAudioOperateListener != null) {
                        mAudioOperateListener.control(finalAudioBean, position, isPlay);
                    }
                });
                // PLAY and STOP act on the player; any other action value leaves it in its current
                // state.
                switch (item.getAction()) {
                    case Constants.AUDIO_ACTION.PLAY:
                        binding.audioView.play();
                        break;
                    case Constants.AUDIO_ACTION.STOP:
                        binding.audioView.stop();
                        break;
                }
            } else {
                binding.audioView.setVisibility(View.GONE);
            }

            if (CommUtils.isListNotEmpty(pics)) {
                binding.rvItemPics.setVisibility(View.VISIBLE);
                setItemPics(binding.rvItemPics, pics);
            } else {
                binding.rvItemPics.setVisibility(View.GONE);
            }
        } else {
            binding.rvItemPics.setVisibility(View.GONE);
            binding.audioView.setVisibility(View.GONE);
        }

        // The callback registered with the expandable text view reports this row's position and
        // post to onExpandTextClickListener.
        binding.expandTextView.setOutSideExpandToggleOnTextClick(() ->
                onExpandTextClickListener.itemClick(position, item));
    }
}
