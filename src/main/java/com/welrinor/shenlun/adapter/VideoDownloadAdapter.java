/*
 * Lists downloaded videos, each with its title, creation time and a thumbnail taken from the first
 * frame of the local file. Tapping the thumbnail plays the local file. The delete icon only
 * reports the entry and position to the listener, which must remove the file or record and update
 * the list.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemVideoDownloadBinding;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.view.activity.VideoPlayActivity;

import java.util.List;

/**
 * 视频下载
 */
public class VideoDownloadAdapter extends BaseRcAdapter<ItemVideoDownloadBinding, DownloadEntity> {
    public void setListener(OnOperateListener listener) {
        this.mListener = listener;
    }

    /**
     * Optional; when it is unset, delete taps are ignored.
     */
    private OnOperateListener mListener;

    public VideoDownloadAdapter(Context context, List<DownloadEntity> lists) {
        super(context, lists);
    }

    @Override
    protected ItemVideoDownloadBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemVideoDownloadBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemVideoDownloadBinding binding, DownloadEntity item, int position) {
        String title = item.getTitle();
        binding.titleTv.setText(title);
        // The first frame is extracted from the video file on every bind, not cached, so scrolling
        // re-reads the file.
        Bitmap bitmap = FileUtils.getFirstframe(item.getLocalPath());
        binding.tvTime.setText(item.getCreateTime());
        binding.ivPic.setImageBitmap(bitmap);
        // The bound position is captured at bind time. The listener should use it before other
        // rows shift.
        binding.delImv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDelete(item, position);
            }
        });
        // Plays straight from the stored local path, with the title passed for display.
        binding.ivPic.setOnClickListener(v -> {
            VideoPlayActivity.start(mContext, item.getTitle(), item.getLocalPath());
        });
    }

    public interface OnOperateListener {
        void onDelete(DownloadEntity entity, int position);
    }
}
