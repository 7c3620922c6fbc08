package com.galvator.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Page statistics, handed on to the stat SDK.
 */
public class PageStatUtil {
    public static void recordPage(Context context, String pageName) {
        StatAgent.recordPage(pageName);
    }

    /**
     * Records the page as shown. No call ends it, so it opens no page of its own: the callers pair
     * their StatAgent starts and ends themselves.
     */
    public static void onPageStart(Context context, String pageName) {
        StatAgent.recordPage(pageName);
    }
}
