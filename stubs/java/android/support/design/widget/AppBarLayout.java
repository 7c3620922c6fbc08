/*
 * Stand-in for the design library's AppBarLayout: a vertical LinearLayout that keeps its offset:
 * 0 expanded, -getTotalScrollRange() collapsed; listeners hear each change. Views are not moved by
 * it.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    /** The change is immediate, animate or not. */
    public void setExpanded(boolean expanded, boolean animate) {
        int next = expanded ? 0 : -getTotalScrollRange();
        if (next != offset) {
            offset = next;
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onOffsetChanged(this, offset);
            }
        }
    }

    /** How far the bar scrolls away when collapsed: its whole height. */
    public int getTotalScrollRange() {
        return getHeight();
    }
}
