/*
 * Bottom dialog that records microphone audio into an AAC m4a file in the external cache and hands
 * that file to a listener on complete. The start, stop and complete buttons swap visibility to
 * show the recording state. A Handler ticks once a second through showTime to update an hh:mm:ss
 * label until MAX_TIME is reached. The shared AudioRecorder singleton is prepared with a fresh
 * file on every start, so each take replaces the last one. Close stops recording and deletes the
 * file.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.github.piasy.rxandroidaudio.AudioRecorder;
import com.welrinor.shenlun.base.NewBaseDialog;
import com.welrinor.shenlun.databinding.DialogAudioRecordBinding;

import java.io.File;

public class AudioRecordDialog extends NewBaseDialog<DialogAudioRecordBinding> {

    private long mTimeCount;
    /**
     * Limit in seconds: once the count reaches 300, showTime calls stop instead of scheduling the
     * next tick.
     */
    private final long MAX_TIME = 300L;
    private Handler mHandler;
    private File mAudioFile;
    private OnOperateListener mListener;

    public AudioRecordDialog setListener(OnOperateListener listener) {
        mListener = listener;
        return this;
    }

    public AudioRecordDialog(Context context) {
        super(context, "bottom");
        // Every message, whatever its what, runs showTime. Returning false lets the Handler's own
        // handleMessage run afterwards as well.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                showTime();
                return false;
            }
        });
    }

    @Override
    protected DialogAudioRecordBinding initBinding(LayoutInflater inflater) {
        return DialogAudioRecordBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(false);
        mBinding.startTv.setOnClickListener(v -> start());
        mBinding.stopTv.setOnClickListener(v -> stop());
        mBinding.completeTv.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onComplete(mAudioFile);
            }
            dismiss();
        });
        mBinding.closeImv.setOnClickListener(v -> {
            stop();
            if (null != mAudioFile && mAudioFile.exists()) {
                mAudioFile.delete();
            }
            dismiss();
        });
    }

    private void start() {
        mBinding.startTv.setVisibility(View.GONE);
        mBinding.stopTv.setVisibility(View.VISIBLE);
        mBinding.completeTv.setVisibility(View.GONE);
        // Deleting the previous file first keeps only the newest take; prepare then picks a new
        // file name.
        if (null != mAudioFile && mAudioFile.exists()) {
            mAudioFile.delete();
        }
        prepare();
        AudioRecorder.getInstance().startRecord();
        // Clearing pending ticks before scheduling keeps repeated starts from running two timers
        // at once.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void stop() {
        mBinding.startTv.setVisibility(View.VISIBLE);
        mBinding.stopTv.setVisibility(View.GONE);
        mBinding.completeTv.setVisibility(View.VISIBLE);
        AudioRecorder.getInstance().stopRecord();
        // Removing every pending tick freezes the label at the recorded length.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void showTime() {
        mTimeCount += 1;
        // Minutes are not wrapped at 60, and hours stay 0 below 3600 seconds. For example, 75
        // ticks show 00:01:15, and the 300th tick shows 00:05:00 just before stop.
        long s = mTimeCount % 60;
        long min = (mTimeCount / 60);
        long h = mTimeCount / 60 / 60;
        String time = format(h) + ":" + format(min) + ":" + format(s);
        mBinding.timeTv.setText(time);
        mHandler.removeMessages(0);
        if (mTimeCount < MAX_TIME) {
            mHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            stop();
        }
    }

    private String format(long time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    private void prepare() {
        // Resets the counter for the new take. System.nanoTime in the name gives each take a
        // distinct file.
        mTimeCount = 0;
        mAudioFile = new File(mContext.getExternalCacheDir().getAbsolutePath() + File.separator + System.nanoTime()
                + ".file.m4a");
        //1、音频源
        //2、输出格式
        //3、编码格式
        //4、录制文件
        AudioRecorder.getInstance().prepareRecord(MediaRecorder.AudioSource.MIC,
                MediaRecorder.OutputFormat.MPEG_4,
                MediaRecorder.AudioEncoder.AAC,
                mAudioFile);
        // On a recorder error, the buttons return to their idle layout and a toast asks the user
        // to try again.
        AudioRecorder.getInstance().setOnErrorListener(new AudioRecorder.OnErrorListener() {
            @Override
            public void onError(int error) {
                mBinding.startTv.setVisibility(View.VISIBLE);
                mBinding.stopTv.setVisibility(View.GONE);
                showToast("语音录入失败，请重试");
            }
        });
    }

    public interface OnOperateListener {
        void onComplete(File audioFile);
    }
}
