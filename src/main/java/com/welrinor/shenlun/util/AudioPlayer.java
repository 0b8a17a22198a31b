/*
 * Wraps one MediaPlayer bound to a single source path and adds a load/play/seek state machine on
 * top of it. Public calls check mIsInit and mIsPrepared. When the player is not yet prepared, they
 * record a pending action in mAction (and a target in mProgressToSeek) and prepare synchronously,
 * and the prepared listener then carries that action out. While playing, a Handler tick calls
 * updateProgress once a second and reports whole seconds to the OperateListener; stop, completion,
 * error and release cancel that tick. After completion the player is reset and prepared again from
 * the same source.
 */
package com.welrinor.shenlun.util;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

/**
 * 音频播放器
 */

public class AudioPlayer {

    private MediaPlayer mPlayer;
    private String mSource;
    /**
     * Last position read by updateProgress, in whole seconds.
     */
    private int mProgress;
    private OperateListener mListener;
    private boolean mIsInit, mIsPrepared;
    /**
     * Target in seconds for ACTION_AUTO_SEEK, applied once preparation finishes.
     */
    private int mProgressToSeek;

    public final int ACTION_AUTO_START = 1001, ACTION_AUTO_SEEK = 1002;
    /**
     * Pending action read by the prepared listener. The value 0, set by load and by the completion
     * path, matches neither case, so preparing then only reports onPrepared.
     */
    private int mAction;

    /**
     * Bound to the constructing thread's Looper, so ticks run there. Each message just calls
     * updateProgress, which queues the next one, forming the once-a-second loop.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            updateProgress();
            return false;
        }
    });

    public AudioPlayer(String source) {
        mSource = source;
        mPlayer = new MediaPlayer();
        //准备完成监听
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                mIsPrepared = true;
                if (mListener != null) {
                    mListener.onPrepared();
                }
                switch (mAction) {
                    case ACTION_AUTO_START:
                        start();
                        break;
                    case ACTION_AUTO_SEEK:
                        seekTo(mProgressToSeek);
                        break;
                }
            }
        });

        //播放结束监听
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stop the tick before reporting so no progress arrives after onCompleted.
                mHandler.removeCallbacksAndMessages(null);
                if (mListener != null) {
                    mListener.onCompleted();
                }
                // Return to idle and prepare again with no pending action, so a later play()
                // starts from the beginning.
                reset();
                prepare(0);
            }
        });

        //播放错误回调
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mHandler.removeCallbacksAndMessages(null);
                if (mListener != null) {
                    mListener.onError("Playback error");
                }
                if (mListener != null) {
                    mListener.onPlayStatusChanged(isPlaying());
                }
                // Returning false lets MediaPlayer go on to call the completion listener, which
                // resets and prepares again.
                return false;
            }
        });

        //拖动播放结束
        mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Reports the new position at once and re-arms the tick.
                updateProgress();
                if (mListener != null) {
                    mListener.onPlayStatusChanged(isPlaying());
                }
            }
        });
        mIsInit = true;
    }

    public AudioPlayer setListener(OperateListener listener) {
        mListener = listener;
        return this;
    }


    //加载
    public void load() {
        // Does nothing once prepared, so repeated calls do not set the data source a second time.
        if (!mIsInit || mIsPrepared) {
            return;
        }
        prepare(0);
    }

    //播放
    public void play() {
        if (!mIsInit) {
            return;
        }
        if (mIsPrepared) {
            start();
            return;
        }
        prepare(ACTION_AUTO_START);
    }

    //跳转
    public void seekTo(int seconds) {
        if (!mIsInit) {
            return;
        }
        if (mIsPrepared) {
            // Converts seconds to milliseconds: seekTo(75) asks MediaPlayer for 75000 ms.
            mPlayer.seekTo(seconds * 1000);
        } else {
            mProgressToSeek = seconds;
            prepare(ACTION_AUTO_SEEK);
        }
    }

    /**
     * Stores the action first so it is already set when the prepared listener reads it. Only
     * IOException is caught; its message, which may be null, goes to onError.
     */
    private void prepare(int action) {
        mAction = action;
        try {
            mPlayer.setDataSource(mSource);
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onError(e.getMessage());
            }
        }
    }

    private void updateProgress() {
        // Integer division drops the fraction: 12345 ms becomes 12.
        mProgress = mPlayer.getCurrentPosition() / 1000;
        Log.d("TAGTAGTAG", "progress = " + mProgress);
        if (mListener != null) {
            mListener.onProgress(mProgress);
        }
        // Clears any pending tick before queueing one, so this path never leaves two ticks queued.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public boolean start() {
        // Returns true only when playback was actually started; calling while already playing
        // changes nothing and returns false.
        if (!isPlaying()) {
            mPlayer.start();
            // Sends the first progress at once and starts the tick loop.
            updateProgress();
            if (mListener != null) {
                mListener.onPlayStatusChanged(isPlaying());
            }
            return true;
        }
        return false;
    }

    public boolean stop() {
        if (isPlaying()) {
            // Pauses rather than stops, so the position is kept and start() resumes from it.
            mPlayer.pause();
            mHandler.removeCallbacksAndMessages(null);
            if (mListener != null) {
                mListener.onPlayStatusChanged(isPlaying());
            }
            return true;
        }
        return false;
    }

    public void reset() {
        mPlayer.reset();
        if (mListener != null) {
            mListener.onPlayStatusChanged(isPlaying());
        }
    }

    /**
     * Frees the native player; this AudioPlayer is not used again afterwards.
     */
    public void release() {
        // Cancel the tick first so no queued message reads the position of a released player.
        mHandler.removeCallbacksAndMessages(null);
        mPlayer.release();
    }

    public int getDuration() {
        // MediaPlayer gives milliseconds; this returns whole seconds.
        return mPlayer.getDuration() / 1000;
    }

    public int getProgress() {
        return mProgress;
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public boolean isPrepared() {
        return mIsPrepared;
    }

    public boolean isInit() {
        return mIsInit;
    }

    /**
     * onProgress receives whole seconds; onPlayStatusChanged gets isPlaying() read right after the
     * change.
     */
    public interface OperateListener {
        void onError(String msg);

        void onPrepared();

        void onProgress(int progress);

        void onCompleted();

        void onPlayStatusChanged(boolean isTRUEPlaying);
    }

}
