/*
 * Runs Runnables on the main thread through one shared Handler bound to the main Looper. The
 * Handler is created once, lazily, through the holder class, and every method delegates to it.
 * Because it is shared, removeCallbacksAndMessages clears work queued by any caller.
 */
package com.welrinor.shenlun.util;

import android.os.Handler;
import android.os.Looper;

public class UIHandler {

    private UIHandler() {
        // The field initializer to null below runs before this constructor body, so the handler is
        // already set when getInstance returns.
        handler = new Handler(Looper.getMainLooper());
    }

    public static UIHandler getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The instance is built when getInstance first loads this class, and class initialisation runs
     * only once, even under concurrent calls, so no locking is needed.
     */
    private static class SingletonHolder {
        private static UIHandler instance = new UIHandler();
    }

    private Handler handler = null;

    public void post(Runnable r) {
        if (null != handler) {
            handler.post(r);
        }
    }

    public void postDelayed(Runnable r, long delayMillis) {
        if (null != handler) {
            handler.postDelayed(r, delayMillis);
        }
    }

    /**
     * Same as the other postDelayed with the arguments swapped, so a lambda can be passed last.
     */
    public void postDelayed(long delayMillis, Runnable r) {
        if (null != handler) {
            handler.postDelayed(r, delayMillis);
        }
    }

    public void removeCallbacks(Runnable r) {
        if (null != handler) {
            handler.removeCallbacks(r);
        }
    }

    /**
     * A null token makes Handler remove every pending callback and message.
     */
    public void removeCallbacksAndMessages() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
