// Stand-in for RxAndroidAudio's AudioRecorder (com.github.piasy.rxandroidaudio), not the
// library: one shared MediaRecorder that records into the prepared file; failures go to the
// OnErrorListener.
package com.github.piasy.rxandroidaudio;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Calls go prepareRecord, startRecord, stopRecord: prepareRecord first stops and releases any
 * earlier recorder, startRecord answers false until a prepare succeeds, and a failure in either
 * releases the recorder and tells the listener, so a later start fails until a new prepare.
 */
public final class AudioRecorder {
    public static final int ERROR_INTERNAL = 1;

    public interface OnErrorListener {
        void onError(int error);
    }

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private MediaRecorder mRecorder;
    private OnErrorListener mOnErrorListener;
    private long mStartTime;
    private boolean mStarted;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public synchronized boolean prepareRecord(int audioSource, int outputFormat, int audioEncoder, File outputFile) {
        stopRecord();
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(audioSource);
            mRecorder.setOutputFormat(outputFormat);
            mRecorder.setAudioEncoder(audioEncoder);
            mRecorder.setOutputFile(outputFile.getAbsolutePath());
            mRecorder.prepare();
            return true;
        } catch (IOException | RuntimeException e) {
            fail();
            return false;
        }
    }

    public synchronized boolean startRecord() {
        if (mRecorder == null) {
            return false;
        }
        try {
            mRecorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            mStarted = true;
            return true;
        } catch (RuntimeException e) {
            fail();
            return false;
        }
    }

    /** Stops and releases the recorder; answers the recorded length in seconds (-1 if none). */
    public synchronized int stopRecord() {
        if (mRecorder == null) {
            return -1;
        }
        int seconds = -1;
        try {
            if (mStarted) {
                mRecorder.stop();
                seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
            }
        } catch (RuntimeException e) {
            // stopping right after start records nothing
        }
        mRecorder.release();
        mRecorder = null;
        mStarted = false;
        return seconds;
    }

    private void fail() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        mStarted = false;
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(ERROR_INTERNAL);
        }
    }
}
