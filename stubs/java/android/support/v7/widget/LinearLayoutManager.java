/*
 * Stand-in for the support library's LinearLayoutManager. It tells its RecyclerView to lay items
 * out in one column (VERTICAL) or one row (HORIZONTAL); reverse layout is not supported (the app
 * passes false).
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /**
     * First item at least partly in view. Before the list has been laid out (or after a rebuild,
     * until the next layout) no item is in view, so this and findLastVisibleItemPosition answer -1.
     */
    public int findFirstVisibleItemPosition() {
        return recyclerView.visibleItem(true);
    }

    public int findLastVisibleItemPosition() {
        return recyclerView.visibleItem(false);
    }

    @Override
    boolean isVertical() {
        return orientation == VERTICAL;
    }
}
