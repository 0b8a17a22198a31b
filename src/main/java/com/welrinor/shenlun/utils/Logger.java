/*
 * Wraps each android.util.Log call so that it writes only when BuildConfig.DEBUGGABLE is true, and
 * otherwise skips the call and returns 0. The return value is whatever the matching Log method
 * returns, so callers get 0 whenever logging is off. All methods are static and keep no state, and
 * each overload passes its tag, message and throwable unchanged to the Log method of the same name
 * and level.
 */
package com.welrinor.shenlun.utils;

import android.util.Log;

import com.welrinor.shenlun.BuildConfig;

/**
 * 只在调试模式显示日志的日志工具类
 */
public class Logger {

    /**
     * 就是用Android自带Log的接口，封装了它。加了判断是否是调试模式，再输出log。调试模式由编译工具自动生成的 BuildConfig类决定。如果打包后就会将调试模式置为false。输出判断就不会执行。
     * 所以一般情况下生产环境下的代码就不会出现log相关方法
     */

    public static int v(String tag, String msg) {
        // The flag is read on every call, so with DEBUGGABLE false Log.v is never reached and
        // nothing is written for this tag.
        return (BuildConfig.DEBUGGABLE) ? Log.v(tag, msg) : 0;
    }

    public static int v(String tag, String msg, Throwable tr) {
        return (BuildConfig.DEBUGGABLE) ? Log.v(tag, msg, tr) : 0;
    }

    public static int d(String tag, String msg) {
        return (BuildConfig.DEBUGGABLE) ? Log.d(tag, msg) : 0;
    }

    public static int d(String tag, String msg, Throwable tr) {
        return (BuildConfig.DEBUGGABLE) ? Log.d(tag, msg, tr) : 0;
    }


    public static int i(String tag, String msg) {
        return (BuildConfig.DEBUGGABLE) ? Log.i(tag, msg) : 0;
    }

    public static int i(String tag, String msg, Throwable tr) {
        return (BuildConfig.DEBUGGABLE) ? Log.i(tag, msg, tr) : 0;
    }


    public static int w(String tag, String msg) {
        return (BuildConfig.DEBUGGABLE) ? Log.w(tag, msg) : 0;
    }

    public static int w(String tag, String msg, Throwable tr) {
        return (BuildConfig.DEBUGGABLE) ? Log.w(tag, msg, tr) : 0;
    }

    public static int w(String tag, Throwable tr) {
        return (BuildConfig.DEBUGGABLE) ? Log.w(tag, tr) : 0;
    }


    public static int e(String tag, String msg) {
        return (BuildConfig.DEBUGGABLE) ? Log.e(tag, msg) : 0;
    }

    public static int e(String tag, String msg, Throwable tr) {
        return (BuildConfig.DEBUGGABLE) ? Log.e(tag, msg, tr) : 0;
    }
}
