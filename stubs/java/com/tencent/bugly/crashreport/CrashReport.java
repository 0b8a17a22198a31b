// Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport), not the library: it keeps
// the settings and reports nothing (the real SDK loads native code Robolectric cannot run).
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String sAppId;
    private static boolean sDebug;
    private static boolean sDevelopmentDevice;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        sAppId = appId;
        sDebug = isDebug;
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        sDevelopmentDevice = isDevelopmentDevice;
    }
}
