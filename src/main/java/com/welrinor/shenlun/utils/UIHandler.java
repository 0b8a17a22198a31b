/*
 * Gives the whole app one Handler bound to the main Looper, so code on any thread can post, delay
 * or remove Runnables that then run on the UI thread. The instance is built lazily through the
 * holder class on the first getInstance call.
 */
package com.welrinor.shenlun.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * UI线程操作
 */
public class UIHandler {
    private Handler handler = null;

    private UIHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    //静态内部类单例
    private static class SingletonHolder {
        private static UIHandler instance = new UIHandler();
    }

    public static UIHandler getInstance() {
        return UIHandler.SingletonHolder.instance;
    }


    public void post(Runnable r) {
        if (handler != null) {
            handler.post(r);
        }
    }

    public void postDelayed(Runnable r, long delayTime) {
        if (handler != null) {
            handler.postDelayed(r, delayTime);
        }
    }

    public void postDelayed(long delayTime, Runnable r) {
        if (handler != null) {
            handler.postDelayed(r, delayTime);
        }
    }

    public void removeCallbacks(Runnable runnable) {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Passing null removes every pending callback and message on this shared handler, including
     * ones posted by other callers.
     */
    public void removeCallbacksAndMessages() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
