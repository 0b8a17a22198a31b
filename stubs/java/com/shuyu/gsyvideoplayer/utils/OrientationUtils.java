// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not the library: turns the
// activity between portrait and landscape on request. There is no rotation sensor here, so
// setEnable only keeps the flag.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        // The player is dropped; the library keeps it to swap the fullscreen button's image when
        // the orientation changes.
        mActivity = activity;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    /** Switches to landscape, or back to portrait when already landscape. */
    public void resolveByClick() {
        mActivity.setRequestedOrientation(isLandscape()
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Back to portrait; answers the delay (ms) the caller should wait, 0 if nothing changed. */
    public int backToProtVideo() {
        if (!isLandscape()) {
            return 0;
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    /** No rotation listener runs here, so there is none to release. */
    public void releaseListener() {
    }

    private boolean isLandscape() {
        int o = mActivity.getRequestedOrientation();
        return o == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || o == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || o == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }
}
