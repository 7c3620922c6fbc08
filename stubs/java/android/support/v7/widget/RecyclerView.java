/*
 * Stand-in for the support library's RecyclerView. It creates and binds one holder per item
 * whenever the adapter is set or changes (no recycling), lays the items out itself in one column, one row or a grid as
 * its layout manager says, with the decorations' offsets, and scrolls them (its own scroll offset)
 * by drag, scrollBy/scrollTo and scrollToPosition, telling the scroll listeners, and tells them a
 * scroll by 0 after a layout that changes which items are in view.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private final Rect offsets = new Rect();
    private Adapter adapter;
    private LayoutManager layout;
    /** Length of all items along the scroll direction, padding included. */
    private int contentSize;
    private int pendingPosition = NO_POSITION;
    /** The first and last items in view after the last layout. */
    private int laidFirst = NO_POSITION;
    private int laidLast = NO_POSITION;
    private boolean dragging;
    private float downAcross;
    private float downAlong;
    private float lastAlong;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            // Only the latest list is told of this adapter's changes. The support library lets one
            // adapter serve several lists at once, but here notifyDataSetChanged rebuilds only the
            // list that last called setAdapter.
            adapter.recyclerView = this;
        }
        // a new adapter starts at its first item
        super.scrollTo(0, 0);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        // The support library accepts a null layout manager and refuses one already attached to
        // another list. This stub throws on null and simply takes the manager over.
        layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /** Items are measured on every layout anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls the least that brings the item wholly into view; waits for the layout if one is due. */
    public void scrollToPosition(int position) {
        if (isLaidOut() && !isLayoutRequested()) {
            scrollToItem(position);
        } else {
            pendingPosition = position;
        }
    }

    /** No animation: the same as scrollToPosition. */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    /** Creates and binds a holder for every item, in order; the children are their item views. */
    private void rebuild() {
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // The support library creates holders only for items near the view and reuses them while
        // scrolling. Here every item gets its own holder at once, so onCreateViewHolder and
        // onBindViewHolder each run once per item on every rebuild.
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    private boolean vertical() {
        return layout == null || layout.isVertical();
    }

    private int along(int x, int y) {
        return vertical() ? y : x;
    }

    /** Where the area inside the padding starts along the list, in the scrolled content. */
    private int viewStart() {
        return along(getScrollX() + getPaddingLeft(), getScrollY() + getPaddingTop());
    }

    private int viewEnd() {
        return along(getScrollX() + getWidth() - getPaddingRight(),
                getScrollY() + getHeight() - getPaddingBottom());
    }

    /** The first (or last) item whose decorated bounds meet the area inside the padding, or -1. */
    int visibleItem(boolean first) {
        int from = viewStart();
        int to = viewEnd();
        int found = NO_POSITION;
        for (int i = 0; i < holders.size(); i++) {
            Rect frame = holders.get(i).frame;
            if (along(frame.left, frame.top) < to && along(frame.right, frame.bottom) > from) {
                found = i;
                if (first) {
                    break;
                }
            }
        }
        return found;
    }

    private void scrollToItem(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        Rect frame = holders.get(position).frame;
        int from = viewStart();
        int to = viewEnd();
        int start = along(frame.left, frame.top);
        int end = along(frame.right, frame.bottom);
        int d = start < from ? start - from : end > to ? end - to : 0;
        scrollBy(along(d, 0), along(0, d));
    }

    /** Scrolls along the list's direction only, kept between the first and the last item. */
    @Override
    public void scrollTo(int x, int y) {
        // The support library ignores scrollTo, logging that absolute positions are not supported,
        // and moves its children rather than the view's own scroll offset. This stub honours
        // scrollTo and keeps the offset in getScrollX and getScrollY.
        int range = Math.max(0, contentSize - along(getWidth(), getHeight()));
        int target = Math.max(0, Math.min(along(x, y), range));
        int dx = vertical() ? 0 : target - getScrollX();
        int dy = vertical() ? target - getScrollY() : 0;
        if (dx == 0 && dy == 0) {
            return;
        }
        super.scrollTo(getScrollX() + dx, getScrollY() + dy);
        dispatchScrolled(dx, dy);
        // Each scroll outside a drag reports SCROLL_STATE_IDLE here, even when the state was
        // already idle. The support library reports a state only when it changes.
        if (!dragging) {
            dispatchState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return vertical() && (direction < 0 ? getScrollY() > 0 : getScrollY() < contentSize - getHeight());
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !vertical() && (direction < 0 ? getScrollX() > 0 : getScrollX() < contentSize - getWidth());
    }

    private void dispatchScrolled(int dx, int dy) {
        for (int i = 0; i < scrollListeners.size(); i++) {
            scrollListeners.get(i).onScrolled(this, dx, dy);
        }
    }

    private void dispatchState(int newState) {
        for (int i = 0; i < scrollListeners.size(); i++) {
            scrollListeners.get(i).onScrollStateChanged(this, newState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    /** Follows a gesture; once it is a drag along the list, the list follows the finger. */
    private boolean track(MotionEvent e) {
        int action = e.getActionMasked();
        float pos = vertical() ? e.getY() : e.getX();
        float across = vertical() ? e.getX() : e.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            downAlong = pos;
            downAcross = across;
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float moved = Math.abs(pos - downAlong);
            if (!dragging && moved > touchSlop && moved > Math.abs(across - downAcross)) {
                dragging = true;
                lastAlong = pos;
                dispatchState(SCROLL_STATE_DRAGGING);
            }
            if (dragging) {
                int d = Math.round(lastAlong - pos);
                int before = along(getScrollX(), getScrollY());
                lastAlong -= d;
                scrollBy(along(d, 0), along(0, d));
                if (along(getScrollX(), getScrollY()) != before) {
                    // the list moved, so the gesture is its own
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        } else if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // There is no fling here: lifting the finger stops the list at once and reports idle.
            // The support library flings with the finger's speed and reports SCROLL_STATE_SETTLING
            // first.
            dragging = false;
            dispatchState(SCROLL_STATE_IDLE);
            return true;
        }
        return dragging;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        boolean vertical = layout.isVertical();
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainStart = along(getPaddingLeft(), getPaddingTop());
        int mainEnd = along(getPaddingRight(), getPaddingBottom());
        int crossStart = along(getPaddingTop(), getPaddingLeft());
        int crossEnd = along(getPaddingBottom(), getPaddingRight());
        int crossRoom = Math.max(0, MeasureSpec.getSize(crossSpec) - crossStart - crossEnd);
        // an item as long as the list fills the list's room; an unbounded list lets it wrap
        int mainRoom = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED
                ? -1 : Math.max(0, MeasureSpec.getSize(mainSpec) - mainStart - mainEnd);
        int spans = layout.spanCount();
        int lineStart = mainStart;
        int lineSize = 0;
        int span = 0;
        int crossUsed = 0;
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            View child = holder.itemView;
            int size = layout.spanSize(i);
            if (span + size > spans) {
                lineStart += lineSize;
                lineSize = 0;
                span = 0;
            }
            Rect o = holder.offsets;
            o.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                o.set(o.left + offsets.left, o.top + offsets.top,
                        o.right + offsets.right, o.bottom + offsets.bottom);
            }
            int insetMain = along(o.left + o.right, o.top + o.bottom);
            int insetCross = along(o.top + o.bottom, o.left + o.right);
            int cellStart = crossStart + crossRoom * span / spans;
            int cellEnd = crossStart + crossRoom * (span + size) / spans;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int cross = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellEnd - cellStart,
                    MeasureSpec.getMode(crossSpec)), insetCross, along(lp.height, lp.width));
            int room = mainRoom < 0 ? -1 : Math.max(0, mainRoom - insetMain);
            int main = mainSpec(along(lp.width, lp.height), room);
            if (vertical) {
                child.measure(cross, main);
            } else {
                child.measure(main, cross);
            }
            int childMain = along(child.getMeasuredWidth(), child.getMeasuredHeight()) + insetMain;
            int childCross = along(child.getMeasuredHeight(), child.getMeasuredWidth()) + insetCross;
            if (vertical) {
                holder.frame.set(cellStart, lineStart, cellStart + childCross, lineStart + childMain);
            } else {
                holder.frame.set(lineStart, cellStart, lineStart + childMain, cellStart + childCross);
            }
            lineSize = Math.max(lineSize, childMain);
            crossUsed = Math.max(crossUsed, cellStart + childCross);
            span += size;
        }
        contentSize = lineStart + lineSize + mainEnd;
        int mainSize = resolveSize(contentSize, mainSpec);
        int crossSize = resolveSize(crossUsed + crossEnd, crossSpec);
        setMeasuredDimension(along(mainSize, crossSize), along(crossSize, mainSize));
    }

    /** Exact sizes stay, MATCH_PARENT takes room (if bounded), anything else wraps. */
    private static int mainSpec(int dimension, int room) {
        if (dimension >= 0) {
            return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        }
        if (dimension == ViewGroup.LayoutParams.MATCH_PARENT && room >= 0) {
            return MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            int left = holder.frame.left + holder.offsets.left;
            int top = holder.frame.top + holder.offsets.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // brings the offset back in range when the items got shorter, then does a waiting scrollToPosition
        scrollBy(0, 0);
        int position = pendingPosition;
        pendingPosition = NO_POSITION;
        scrollToItem(position);
        int first = visibleItem(true);
        int last = visibleItem(false);
        if (first != laidFirst || last != laidLast) {
            laidFirst = first;
            laidLast = last;
            dispatchScrolled(0, 0);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** An item's layout params; the list reads only their width and height. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Makes the list create and bind all its holders again. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                // This rebuilds and binds right away. The support library only marks the data as
                // changed and binds during the next layout pass.
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int position = NO_POSITION;
        /** Bounds with the decorations' offsets, in the list's scrolled content. */
        private final Rect frame = new Rect();
        private final Rect offsets = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        boolean isVertical() {
            return true;
        }

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * This is empty in this stub, while the support library's State carries layout facts such as
     * getItemCount.
     */
    public static class State {
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
