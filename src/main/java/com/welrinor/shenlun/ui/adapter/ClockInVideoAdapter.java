package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemClockInVideoBinding;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.util.FileUtils;

import java.util.List;

/**
 * Video list items, each with a cover image and a play button.
 */
public class ClockInVideoAdapter extends BaseRcAdapter<ItemClockInVideoBinding, QsMediaBean> {

    private OnOperateListener mListener;

    public void setListener(OnOperateListener listener) {
        this.mListener = listener;
    }

    public ClockInVideoAdapter(Context context, List<QsMediaBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemClockInVideoBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemClockInVideoBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemClockInVideoBinding binding, QsMediaBean data, int position) {
        // The cover is the first frame fetched from the item's public URL on every bind. A null
        // result falls back to the default cover.
        Bitmap firstFrameRemote = FileUtils.getFirstFrameRemote(data.getPublicURL());
        if (firstFrameRemote == null) {
            binding.coverImv.setImageResource(R.mipmap.ic_video_cover);

        } else {
            binding.coverImv.setImageBitmap(firstFrameRemote);
        }
        // Clicks do nothing until a listener is set. The position passed on is the one from bind
        // time.
        binding.playImv.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onPlay(data, position);
        });
    }


    public interface OnOperateListener {
        //播放
        void onPlay(QsMediaBean data, int position);
    }
}
