/*
 * Sends every message to Android's log under one fixed tag, at info, debug or error level.
 */
package com.galvator.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's log lines, all under one tag.
 */
public class LogUtil {
    private static final String TAG = "shoppingguide";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Short name for error, so both write at error level.
     */
    public static void e(String msg) {
        error(msg);
    }
}
