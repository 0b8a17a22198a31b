/*
 * Lists downloaded videos with a title, a creation time and a thumbnail taken from the first frame
 * of the local file. Deleting is handed to an optional OnOperateListener along with the entity and
 * its position. Tapping the thumbnail starts VideoPlayActivity directly with the title and local
 * path.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemVideoDownloadBinding;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.ui.activity.VideoPlayActivity;
import com.welrinor.shenlun.util.FileUtils;

import java.util.List;

public class VideoDownloadAdapter extends BaseRcAdapter<ItemVideoDownloadBinding, DownloadEntity> {

    public VideoDownloadAdapter(Context context, List<DownloadEntity> datas) {
        super(context,datas);
    }

    public void setListener(OnOperateListener listener) {
        this.listener = listener;
    }

    private OnOperateListener listener;


    @Override
    protected ItemVideoDownloadBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemVideoDownloadBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void onBind(ItemVideoDownloadBinding binding, DownloadEntity data, int position) {
        binding.titleTv.setText(data.getTitle());
        // The frame is extracted from the file at the stored path on every bind, so scrolling
        // repeats this work.
        Bitmap bitmap = FileUtils.getFirstframe(data.getLocalPath());
        binding.tvTime.setText(data.getCreateTime());
        binding.ivPic.setImageBitmap(bitmap);
        binding.delImv.setOnClickListener(view -> {
            // While no listener is set, the delete icon does nothing.
            if (listener!=null){
                listener.onDelete(data,position);
            }
        });

        // Playback needs no listener and is started straight from the adapter's context.
        binding.ivPic.setOnClickListener(view -> {
            VideoPlayActivity.start(mContext,data.getTitle(),data.getLocalPath());
        });
    }

    public interface OnOperateListener {
        void onDelete(DownloadEntity data,int position);
    }
}
