package com.galvator.shoppingguide.util.recycler;

import android.content.Context;

/**
 * Space between the goods of the two-column 精选 grid, space in dp.
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {
    public HomeSpaceItemDecoration(Context context, int space) {
        super(context, 10005, space);
    }
}
