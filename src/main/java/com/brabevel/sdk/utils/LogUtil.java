package com.brabevel.sdk.utils;

import android.util.Log;

public class LogUtil {

    /**
     * Logs the message, formatted with the arguments when there are any.
     */
    public static void e(String msg, Object... args) {
        Log.e("BrabeVelSDK", String.format(msg, args));
    }
}
