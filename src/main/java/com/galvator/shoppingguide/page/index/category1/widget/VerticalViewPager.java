package com.galvator.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A ViewPager turned on its side: a vertical drag of more than a quarter of its height moves one
 * page, up for the next page and down for the previous one. Horizontal drags are left to the pages.
 */
public class VerticalViewPager extends ViewPager {

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a gesture; answers whether it has become a vertical drag of the pager. */
    private boolean track(MotionEvent ev) {
        int action = ev.getActionMasked();
        float dy = ev.getY() - downY;
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            if (action == MotionEvent.ACTION_UP && Math.abs(dy) > getHeight() / 4) {
                setCurrentItem(getCurrentItem() + (dy < 0 ? 1 : -1));
            }
            return true;
        }
        return dragging;
    }
}
