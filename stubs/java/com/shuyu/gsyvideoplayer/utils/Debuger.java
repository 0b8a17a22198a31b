// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not the library: logging that is
// off until enable() is called.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static boolean sDebug;

    public static void enable() {
        sDebug = true;
    }

    public static void printfError(String log) {
        if (sDebug) {
            Log.e("GSYVideoPlayer", log);
        }
    }
}
