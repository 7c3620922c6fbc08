package com.galvator.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvator.shoppingguide.util.display.DensityUtil;

/**
 * Space between the items of a list, space in dp. Type 10005 is a two-column grid: each item gets
 * half the space on both sides and the whole space below; the other types are one-column lists
 * whose items get the space below.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int space) {
        this.type = type;
        this.space = DensityUtil.dp2px(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10005) {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
        outRect.bottom = space;
    }
}
