package com.galvator.shoppingguide.page.index.category.util;

public class CategoryTextUtil {
    /**
     * True for null and for a text of nothing but spaces.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
