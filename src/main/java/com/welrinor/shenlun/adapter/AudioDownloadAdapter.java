/*
 * Lists downloaded audio entries, each with a title, an embedded audio player view and a delete
 * button. The player is re-initialised only when it is new or bound to a different local path. The
 * entity's action field then tells the view to play or stop. Delete taps and play-state changes go
 * to a single OnOperateListener.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.config.Constants;
import com.welrinor.shenlun.databinding.ItemAudioDownloadBinding;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;

import java.util.List;
import java.util.Objects;

public class AudioDownloadAdapter extends BaseRcAdapter<ItemAudioDownloadBinding, DownloadEntity> {

    /**
     * May be null; every callback checks before calling it.
     */
    private OnOperateListener mListener;

    public void setListener(OnOperateListener listener) {
        mListener = listener;
    }

    public AudioDownloadAdapter(Context context, List<DownloadEntity> datas) {
        super(context, datas);
    }

    @Override
    protected ItemAudioDownloadBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemAudioDownloadBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void onBind(ItemAudioDownloadBinding binding, DownloadEntity data, int position) {
        binding.titleTv.setText(data.getTitle());

        // init is called when the view reports it is not yet initialised or was last bound to a
        // different local path.
        String localPath = data.getLocalPath();
        if (!binding.audioView.isInit() || !Objects.equals(binding.audioView.getTag(), localPath)){
            binding.audioView.init(localPath);
            // The tag records the path this view was initialised with, and the check above
            // compares against it on the next bind.
            binding.audioView.setTag(localPath);
        }
        binding.delImv.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onDelete(data,position);
            }
        });
        // Reports the player's new playing state together with the entity and position, so the
        // host can update the action values of the other items.
        binding.audioView.setListener(isPlaying -> {
            if (mListener != null){
                mListener.control(data,position,isPlaying);
            }
        });
        //处理控制器
        int action = data.getAction();
        // PLAY and STOP drive the player. Any other action value leaves the player in whatever
        // state it already has.
        switch (action){
            case Constants.AUDIO_ACTION.PLAY:
                binding.audioView.play();
                break;
            case Constants.AUDIO_ACTION.STOP:
                binding.audioView.stop();
                break;
            default:
        }
    }

    /**
     * Implemented by the host to handle removal and playback state changes.
     */
    public interface OnOperateListener {
        void onDelete(DownloadEntity data,int position);
        void control(DownloadEntity data,int position,boolean isPlaying);

    }
}
