/*
 * Stand-in for the xckj stat SDK's renamed page tracker i (b = page start, d = page end): only logs.
 */
package com.xckj.stat.sdk.b;

import android.util.Log;

public class i {
    private static final String TAG = "StatAgent";

    public static void b(String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    public static void d() {
        Log.d(TAG, "page end");
    }
}
