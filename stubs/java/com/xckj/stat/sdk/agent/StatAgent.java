/*
 * Stand-in for the xckj stat SDK's agent StatAgent: only logs the page events.
 */
package com.xckj.stat.sdk.agent;

import android.util.Log;

public class StatAgent {
    private static final String TAG = "StatAgent";

    public static void onPageStart(String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd() {
        Log.d(TAG, "onPageEnd");
    }

    public static void recordPage(String pageName) {
        Log.d(TAG, "recordPage " + pageName);
    }

    public static void recordPageShown() {
        Log.d(TAG, "recordPageShown");
    }
}
