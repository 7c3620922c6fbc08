package com.galvator.shoppingguide.page.index.home.data;

import android.content.Context;

import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot search words, shared by the pages that show a search bar.
 */
public class HotSearchCache {
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    public static void load(Context context) {
    }
}
