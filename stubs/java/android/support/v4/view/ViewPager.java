/*
 * Stand-in for the support library's ViewPager. It keeps one page object per adapter position,
 * shows only the current page at its full size, and moves one page when a horizontal drag goes
 * further than a quarter of its width.
 */
package android.support.v4.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    /**
     * SCROLL_STATE_SETTLING is missing and onPageScrolled is never called, whereas the library
     * sends both while a page moves.
     */
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final List<Object> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private OnPageChangeListener listener;
    private PagerAdapter adapter;
    private int current;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.pager = null;
            for (int i = 0; i < items.size(); i++) {
                this.adapter.destroyItem(this, i, items.get(i));
            }
            items.clear();
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.pager = this;
            dataSetChanged();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Pages switch at once; smoothScroll makes no difference here. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (items.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, items.size() - 1));
        if (item != current) {
            show(item, true);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Only one page is ever on screen, so the gap between pages is never seen. */
    public void setPageMargin(int marginPixels) {
    }

    public void setPageMarginDrawable(Drawable d) {
    }

    /** Keeps, moves or drops each page as the adapter says, creates the missing ones. */
    void dataSetChanged() {
        int count = adapter.getCount();
        Object[] kept = new Object[count];
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            int position = adapter.getItemPosition(object);
            if (position == PagerAdapter.POSITION_UNCHANGED) {
                position = i;
            }
            if (position >= 0 && position < count) {
                kept[position] = object;
            } else {
                adapter.destroyItem(this, i, object);
            }
        }
        items.clear();
        // Every position gets its page at once. The library creates only the current page and, by
        // default, one on each side, and destroys pages further away.
        for (int i = 0; i < count; i++) {
            items.add(kept[i] != null ? kept[i] : adapter.instantiateItem(this, i));
        }
        int item = Math.max(0, Math.min(current, count - 1));
        show(item, item != current);
    }

    private void show(int item, boolean dispatch) {
        current = item;
        Object page = current < items.size() ? items.get(current) : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(page != null && adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
        }
        if (page != null) {
            adapter.setPrimaryItem(this, current, page);
        }
        if (dispatch) {
            if (listener != null) {
                listener.onPageSelected(current);
            }
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onPageSelected(current);
            }
        }
    }

    private void dispatchState(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int left = getPaddingLeft();
                int top = getPaddingTop();
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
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

    /** Follows a gesture; answers whether it has become a horizontal drag of the pager. */
    private boolean track(MotionEvent ev) {
        int action = ev.getActionMasked();
        float dx = ev.getX() - downX;
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchState(SCROLL_STATE_DRAGGING);
            }
        } else if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            // A finished drag turns exactly one page and only past a quarter of the width; the
            // library also weighs fling speed, and its page follows the finger during the drag.
            if (action == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
            dispatchState(SCROLL_STATE_IDLE);
            return true;
        }
        return dragging;
    }
}
