/*
 * Wraps one MediaPlayer bound to a single source string and turns prepare, play, pause and seek
 * calls into callbacks on an OperateListener. Calls made before preparation store an action in
 * mAction and prepare first; the prepared listener then runs that action, starting playback or
 * seeking to the saved position. While playing, a Handler message loop reports the position in
 * whole seconds once per second, and completion resets and re-prepares the player so it can be
 * played again.
 */
package com.welrinor.shenlun.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

public class AudioPlayer {

    /**
     * Action codes stored in mAction; any other value, such as the 0 passed by load and
     * completion, makes the prepared callback only notify the listener.
     */
    public final int ACTION_AUTO_START = 1001;
    public final int ACTION_AUTO_SEEK = 1002;

    private MediaPlayer mPlayer;
    private boolean mIsInit;
    private boolean mIsPrepared;
    private String mSource;
    /**
     * Seek target in seconds, held until preparation finishes.
     */
    private int mProgressToSeek;
    private int mAction;

    private int mProgress;
    private OperateListener mListener;


    public AudioPlayer(String source) {
        mSource = source;
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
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
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mHandler.removeCallbacksAndMessages(null);
                if (mListener != null) {
                    mListener.onCompleted();
                }
                // 播放完了，重置并预加载
                reset();
                // ACTION_AUTO_START - ACTION_AUTO_START is 1001 - 1001 = 0, which matches neither
                // case in onPrepared, so the player is prepared again but does not start by
                // itself.
                prepare(ACTION_AUTO_START - ACTION_AUTO_START);
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Stopping the tick loop keeps onProgress from firing after a failure.
                mHandler.removeCallbacksAndMessages(null);
                if (mListener != null) {
                    mListener.onError("Playback error");
                }
                if (mListener != null) {
                    mListener.onPlayStatusChanged(isPlaying());
                }
                // Returning false tells MediaPlayer the error was not handled, in which case it
                // also calls the completion listener.
                return false;
            }
        });
        mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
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

    public void load() {
        if (mIsInit && !mIsPrepared) {
            prepare(ACTION_AUTO_START - ACTION_AUTO_START);
        }
    }

    public void play() {
        if (mIsInit) {
            if (mIsPrepared) {
                start();
            } else {
                prepare(ACTION_AUTO_START);
            }
        }
    }

    public void seekTo(int seconds) {
        if (mIsInit) {
            if (mIsPrepared) {
                // MediaPlayer seeks in milliseconds, so 90 seconds becomes 90000.
                mPlayer.seekTo(seconds * 1000);
            } else {
                mProgressToSeek = seconds;
                prepare(ACTION_AUTO_SEEK);
            }
        }
    }

    /**
     * Uses the synchronous MediaPlayer.prepare on the calling thread; an IOException goes to the
     * listener and leaves mIsPrepared false.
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
        // Integer division truncates, so a position of 2999 ms reports 2.
        mProgress = mPlayer.getCurrentPosition() / 1000;
        Log.d("TAGTAGTAG", "progress = " + mProgress);
        if (mListener != null) {
            mListener.onProgress(mProgress);
        }
        // Clearing pending messages before scheduling keeps a single tick queued, so calls from
        // start and seek completion do not stack into several loops.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Initialised before the constructor body runs despite its position, so the listeners can use
     * it; a Handler built without a Looper binds to the constructing thread's Looper, so the
     * player must be created on a thread that has one.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            updateProgress();
            return false;
        }
    });

    /**
     * Returns false with no side effects when already playing; otherwise starts playback and
     * begins the progress loop.
     */
    public boolean start() {
        if (!isPlaying()) {
            mPlayer.start();
            updateProgress();
            if (mListener != null) {
                mListener.onPlayStatusChanged(isPlaying());
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pauses rather than stops the MediaPlayer, so start resumes from the same position.
     */
    public boolean stop() {
        if (isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacksAndMessages(null);
            if (mListener != null) {
                mListener.onPlayStatusChanged(isPlaying());
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the MediaPlayer to its idle state, which is why prepare sets the data source again
     * each time.
     */
    public void reset() {
        mPlayer.reset();
        mIsPrepared = false;
        if (mListener != null) {
            mListener.onPlayStatusChanged(isPlaying());
        }
    }

    public interface OperateListener {

        void onPrepared();

        void onCompleted();

        void onProgress(int progress);

        void onPlayStatusChanged(boolean isPlaying);

        void onError(String message);
    }

    /**
     * Duration in whole seconds, truncated the same way as progress.
     */
    public int getDuration() {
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
}
