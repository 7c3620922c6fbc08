/*
 * Holds the list's current sort key and direction: each tapped item sets them, recolours the items
 * and reports both to the listener. TITLES and SORTS share indexes, and the children are added in
 * that order, so child i stands for SORTS[i].
 */
package com.galvator.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;

/**
 * The sort bar of a goods list: 综合, 销量, 价格, 最新. Tapping 价格 again turns its order round.
 */
public class GoodsListOrderByView extends LinearLayout {

    private static final String[] TITLES = {"综合", "销量", "价格", "最新"};
    private static final String[] SORTS = {"0", "sell_num", "price", "create_time"};

    /**
     * Starts on the first entry, descending, and no listener call is made for this starting state.
     */
    private String sort = SORTS[0];
    private boolean asc;
    private OnOrderChangedListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < SORTS.length; i++) {
            TextView item = new TextView(context);
            item.setText(TITLES[i]);
            item.setGravity(Gravity.CENTER);
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOrder(index);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));
        }
        updateItems();
    }

    private void selectOrder(int index) {
        // Price goes low to high first and flips on every further tap; the others are descending.
        if ("price".equals(SORTS[index])) {
            // From another sort, tapping 价格 gives true; tapping it again while ascending gives
            // false, and once more gives true.
            asc = !"price".equals(sort) || !asc;
        } else {
            asc = false;
        }
        sort = SORTS[index];
        updateItems();
        // Called on every tap, even when the same non-price item is tapped again and nothing
        // changes.
        if (listener != null) {
            listener.onOrderChanged(sort, asc);
        }
    }

    private void updateItems() {
        for (int i = 0; i < SORTS.length; i++) {
            // The selected item takes colour bl, all others aj.
            int color = SORTS[i].equals(sort) ? R.color.bl : R.color.aj;
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(color));
        }
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    public String getSort() {
        return sort;
    }

    public boolean isAsc() {
        return asc;
    }

    public interface OnOrderChangedListener {
        void onOrderChanged(String sort, boolean asc);
    }
}
