package com.galvator.shoppingguide.common.track;

/**
 * Keeps the id of the page being tracked; "-1" when none.
 */
public class PageTracker {
    private static String pageId = "-1";

    public static void setPageId(String id) {
        pageId = id;
    }
}
