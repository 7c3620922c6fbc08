/*
 * Shows a vertical column of tabs inside a scroll view. setTabAdapter rebuilds the tabs from a
 * TabProvider, and a tap or a direct call goes to setTabSelected. setTabSelected checks only the
 * chosen tab, scrolls it towards the middle and tells every listener whether the tab is new or
 * reselected. selectedPosition is the state that tells these two cases apart.
 */
package com.galvator.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical, scrollable column of tabs built from a TabProvider. A tap selects a tab.
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabsContainer;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Read only when tabs are built, so setTabHeight affects tabs from the next setTabAdapter
     * call, not tabs already shown.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is selected.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int px) {
        tabHeight = px;
    }

    /**
     * Replaces the tabs with one per item of the provider and selects the first.
     */
    public void setTabAdapter(TabProvider provider) {
        tabsContainer.removeAllViews();
        // Reset so that selecting the first tab after a rebuild counts as a new selection, not a
        // reselection.
        selectedPosition = -1;
        for (int i = 0; i < provider.getCount(); i++) {
            TextTabItem tab = new TextTabItem(getContext(), provider.getItem(i).getTitle());
            // A final copy of the index so each click listener selects its own tab.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (provider.getCount() > 0) {
            // Fires onTabSelected for tab 0 on listeners already added. Listeners added after this
            // call miss that first selection.
            setTabSelected(0);
        }
    }

    public void setTabSelected(int position) {
        // Worked out before selectedPosition is overwritten. Calling this twice with 2 gives
        // onTabSelected the first time and onTabReselected the second.
        boolean reselected = position == selectedPosition;
        selectedPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((CheckableTabItem) tabsContainer.getChildAt(i)).setChecked(i == position);
        }
        // position must be an existing tab. The scroll below aims the tab's centre at the column's
        // centre. For example, a tab at top 600 that is 100 high, in a column 400 high, gives a
        // scroll target of 600 - 150 = 450.
        CheckableTabItem tab = (CheckableTabItem) tabsContainer.getChildAt(position);
        // Bring the tab to the middle of the column as far as scrolling allows.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        for (OnTabSelectedListener listener : listeners) {
            // A reselected tab has still been re-checked and scrolled before its listeners are
            // called.
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(CheckableTabItem tab, int position);

        void onTabReselected(CheckableTabItem tab, int position);
    }
}
