/*
 * Compound audio widget that inflates a play/pause image, a seek bar and two time labels, and
 * drives an AudioPlayer whose callbacks keep those views current. A caller first runs one of the
 * init(String...) overloads to create the player, then play or load. The seek bar stops playback
 * while dragged, then seeks and restarts on release. The owner must call onPause, onResume and
 * onDestroy to pause, resume and release the player. Each player call is guarded by a null check,
 * so calls before init or after onDestroy do nothing.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.databinding.ViewAudioBinding;
import com.welrinor.shenlun.util.AudioPlayer;
import com.welrinor.shenlun.util.ToastUtils;

public class AudioView extends LinearLayout {
    private ViewAudioBinding mBinding;
    private AudioPlayer mPlayer;
    private int mDuration;
    private OnOperateListener mListener;
    /**
     * Set only when onPause actually stopped playback, so onResume restarts audio that was playing
     * rather than audio the user had paused.
     */
    private boolean mStoppedOnPause;

    public void setListener(OnOperateListener listener) {
        mListener = listener;
    }

    public AudioView(Context context) {
        super(context);
        init(context);
    }

    public AudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors end here; the binding is attached to this layout, so the views exist
     * before any init(String...) call.
     */
    private void init(Context context) {
        mBinding = ViewAudioBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.statusImv.setOnClickListener(view -> {
            // With a listener set, the click is handed over with the current playing state and the
            // listener decides what happens; otherwise the click toggles between stop and play.
            if (mListener != null) mListener.control(isPlaying());
            else {
                if (isPlaying()) stop();
                else play();
            }
        });
        mBinding.progressView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                stop();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer != null) {
                    int save = seekBar.getProgress();
                    mPlayer.seekTo(save);
                    // Playback restarts after release even if the audio was stopped before the
                    // drag began.
                    start();
                }
            }
        });
    }

    /**
     * Passes duration 0, so the bar max and total time read 00:00 until onPrepared replaces them,
     * then starts loading at once.
     */
    public void init(String url) {
        init(url, 0);
        load();
    }

    /**
     * 初始化音频播放器
     *
     * @param url      音频资源路径
     * @param duration 音频资源时长
     */
    public void init(String url, final int duration) {
        // The previous player is stopped and released before it is replaced, so two sources never
        // play at once.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        mPlayer = new AudioPlayer(url);
        mPlayer.setListener(new AudioPlayer.OperateListener() {
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(getContext(), "加载语音资源出错");
            }

            @Override
            public void onCompleted() {
                mBinding.progressView.setProgress(mPlayer.getDuration());
                mBinding.progressTimeTv.setText(formatTime(mPlayer.getDuration()));
                mBinding.statusImv.setImageResource(R.mipmap.ic_audio_play);
            }

            @Override
            public void onPrepared() {
                // mDuration is set only here, so getDuration returns 0, or the previous source's
                // value after a re-init, until the new source is prepared.
                mDuration = mPlayer.getDuration();
                mBinding.progressView.setMax(mDuration);
                mBinding.totalTimeTv.setText(formatTime(mDuration));
                mBinding.progressTimeTv.setText(formatTime(mPlayer.getProgress()));
                mBinding.progressView.setProgress(mPlayer.getProgress());
            }

            @Override
            public void onProgress(int progress) {
                mBinding.progressTimeTv.setText(formatTime(progress));
                mBinding.progressView.setProgress(progress);
            }

            @Override
            public void onPlayStatusChanged(boolean state) {
                if (state) {
                    mBinding.statusImv.setImageResource(R.mipmap.ic_audio_pause);
                } else {
                    mBinding.statusImv.setImageResource(R.mipmap.ic_audio_play);
                }
            }
        });
        // 预先用传入的时长设置进度条和总时长
        mBinding.progressView.setMax(duration);
        mBinding.totalTimeTv.setText(formatTime(duration));
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    private void start() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    public void load() {
        if (mPlayer != null) {
            mPlayer.load();
        }
    }

    public void play() {
        if (mPlayer != null) {
            // A prepared player resumes through start; otherwise the call goes to AudioPlayer.play
            // instead.
            if (isLoaded()) {
                start();
            } else {
                mPlayer.play();
            }
        }
    }

    /**
     * Input is taken as seconds: 125 gives 125 % 60 = 5 and 125 / 60 = 2, formatted as "02:05";
     * minutes are not capped, so 6000 gives "100:00".
     */
    private String formatTime(int seconds) {
        int mSecond = seconds % 60;
        int mMin = seconds / 60;
        return format(mMin) + ":" + format(mSecond);
    }

    private String format(long num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return String.valueOf(num);
        }
    }

    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            // Clearing the reference turns later calls into no-ops and makes isInit return false.
            mPlayer = null;
        }
    }

    public void onPause() {
        if (isPlaying()) {
            stop();
            mStoppedOnPause = true;
        }
    }

    public void onResume() {
        if (mStoppedOnPause && !isPlaying()) {
            start();
        }
        // The flag is cleared on every resume, so a later resume without a new pause does nothing.
        mStoppedOnPause = false;
    }

    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    public boolean isLoaded() {
        if (mPlayer != null) {
            return mPlayer.isPrepared();
        }
        return false;
    }

    public int getDuration() {
        return mDuration;
    }

    public boolean isInit() {
        return mPlayer != null;
    }

    public interface OnOperateListener {
        void control(boolean isPlaying);
    }

}
