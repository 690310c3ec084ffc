/*
 * Wraps android.util.Log so every message carries a level marker ("#*DD: ", "#*EE: ", "#*II: ",
 * "#*VV: " or "#*WW: ") to filter on. The debug_ variants ask JZSDK.getInstance().enableLog() on
 * each call and drop the message when it returns false. The plain variants always log.
 */
package com.ixnofen.sdk.utils;

import android.util.Log;

import com.ixnofen.sdk.JZSDK;

public class LogUtils {

    /**
     * 带过滤关键字的日志
     */
    public static void d(String tag, String msg) {
        Log.d(tag, "#*DD: " + msg);
    }

    /**
     * 带过滤关键字，并受日志开关控制
     */
    public static void debug_d(String tag, String msg) {
        // The switch is read on every call rather than cached, so a change to it applies to the
        // very next message.
        if (!JZSDK.getInstance().enableLog()) return;

        Log.d(tag, "#*DD: " + msg);
    }

    /**
     * 带过滤关键字，并受日志开关控制
     */
    public static void debug_e(String tag, String msg) {
        if (!JZSDK.getInstance().enableLog()) return;

        Log.e(tag, "#*EE: " + msg);
    }

    /**
     * 带过滤关键字，并受日志开关控制
     */
    public static void debug_i(String tag, String msg) {
        if (!JZSDK.getInstance().enableLog()) return;

        Log.i(tag, "#*II: " + msg);
    }

    /**
     * 带过滤关键字，并受日志开关控制
     */
    public static void debug_v(String tag, String msg) {
        if (!JZSDK.getInstance().enableLog()) return;

        Log.v(tag, "#*VV: " + msg);
    }

    /**
     * 带过滤关键字，并受日志开关控制
     */
    public static void debug_w(String tag, String msg) {
        if (!JZSDK.getInstance().enableLog()) return;

        Log.w(tag, "#*WW: " + msg);
    }

    /**
     * 带过滤关键字的日志
     */
    public static void e(String tag, String msg) {
        // Unlike debug_e, this logs even when the SDK log switch is off.
        Log.e(tag, "#*EE: " + msg);
    }

    /**
     * 带过滤关键字的日志
     */
    public static void i(String tag, String msg) {
        Log.i(tag, "#*II: " + msg);
    }

    /**
     * 带过滤关键字的日志
     */
    public static void v(String tag, String msg) {
        Log.v(tag, "#*VV: " + msg);
    }

    /**
     * 带过滤关键字的日志
     */
    public static void w(String tag, String msg) {
        Log.w(tag, "#*WW: " + msg);
    }
}
