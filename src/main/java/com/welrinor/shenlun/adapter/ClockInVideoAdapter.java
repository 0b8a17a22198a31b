/*
 * Shows clock-in video items as a cover image with a play button. Each bind first shows a bundled
 * placeholder, then loads the video's first frame on a new background thread and posts it back to
 * the view. A play tap is passed to the listener with the media item and its position.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.databinding.ItemClockInVideoBinding;
import com.welrinor.shenlun.util.FileUtils;

import java.util.List;

public class ClockInVideoAdapter extends BaseRcAdapter<ItemClockInVideoBinding, QsMediaBean> {

    private OnOperateListener mListener;

    public void setListener(OnOperateListener listener) {
        mListener = listener;
    }

    public ClockInVideoAdapter(Context context, List<QsMediaBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemClockInVideoBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemClockInVideoBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void onBind(ItemClockInVideoBinding binding, QsMediaBean data, int position) {
        // The first frame of the remote video is fetched off the main thread. A null result
        // falls back to the bundled video cover.
        binding.coverImv.setImageResource(R.mipmap.ic_video_cover);
        String url = data.getPublicURL();
        // The URL is stored as the view's tag, so the late result can tell whether the row has
        // since been rebound to another item.
        binding.coverImv.setTag(url);
        new Thread(() -> {
            Bitmap bitmap = FileUtils.getFirstFrameRemote(url);
            // post runs the update on the UI thread. The identity check with == works because the
            // tag holds the same String reference set above; a rebind replaces the tag, so the old
            // frame is dropped.
            binding.coverImv.post(() -> {
                if (bitmap != null && binding.coverImv.getTag() == url){
                    binding.coverImv.setImageBitmap(bitmap);
                }
            });
        }).start();
        binding.playImv.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onPlay(data,position);
            }
        });
    }

    public interface OnOperateListener {
        void onPlay(QsMediaBean data,int position);
    }
}
