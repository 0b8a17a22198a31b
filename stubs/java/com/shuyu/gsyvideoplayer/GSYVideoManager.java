// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), not the library: the
// one shared "media player". It decodes nothing: it keeps a playback clock (position, speed,
// playing or paused, the duration when a local file reports one) and the player view that owns
// it (listener) or owned it before fullscreen (lastListener). The static calls forward to them.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private GSYBaseVideoPlayer mListener;
    private GSYBaseVideoPlayer mLastListener;
    private long mDuration;
    private long mBasePosition;
    private long mBaseUptime;
    private float mSpeed = 1f;
    private boolean mPlaying;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public static void onPause() {
        if (instance().mListener != null) {
            instance().mListener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().mListener != null) {
            instance().mListener.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (instance().mListener != null) {
            instance().mListener.onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    /** Leaves fullscreen if the activity of context shows a fullscreen player; answers whether it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View full = content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        if (instance().mLastListener != null) {
            instance().mLastListener.onBackFullscreen();
        } else if (full.getParent() instanceof View) {
            // Without a lastListener this stub removes the fullscreen frame itself; the library
            // then only answers true.
            content.removeView((View) full.getParent());
        }
        return true;
    }

    public static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    public GSYBaseVideoPlayer listener() {
        return mListener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        mListener = listener;
    }

    public GSYBaseVideoPlayer lastListener() {
        return mLastListener;
    }

    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        mLastListener = lastListener;
    }

    /** Opens url: the clock is reset and paused; a local file's duration is read when it has one. */
    public void prepare(String url) {
        mBasePosition = 0;
        mPlaying = false;
        mDuration = readDuration(url);
    }

    public void start() {
        if (!mPlaying) {
            mBaseUptime = SystemClock.uptimeMillis();
            mPlaying = true;
        }
    }

    public void pause() {
        mBasePosition = getCurrentPosition();
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(long position) {
        mBasePosition = Math.max(0, mDuration > 0 ? Math.min(position, mDuration) : position);
        mBaseUptime = SystemClock.uptimeMillis();
    }

    public void setSpeed(float speed) {
        mBasePosition = getCurrentPosition();
        mBaseUptime = SystemClock.uptimeMillis();
        mSpeed = speed;
    }

    public long getCurrentPosition() {
        long position = mBasePosition;
        if (mPlaying) {
            position += (long) ((SystemClock.uptimeMillis() - mBaseUptime) * mSpeed);
        }
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    /** The duration in ms, 0 when unknown (anything but a readable local file). */
    public long getDuration() {
        return mDuration;
    }

    public void releaseMediaPlayer() {
        mPlaying = false;
        mBasePosition = 0;
        mDuration = 0;
    }

    private static long readDuration(String url) {
        if (url == null) {
            return 0;
        }
        String path = url.startsWith("file://") ? url.substring(7) : url;
        if (!path.startsWith("/") || !new File(path).isFile()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
