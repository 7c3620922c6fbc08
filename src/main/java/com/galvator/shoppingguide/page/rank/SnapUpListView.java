package com.galvator.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvator.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Views the list presenter drives. The header and title-bar getters return the host
 * SnapUpNewActivity's views.
 */
public interface SnapUpListView {
    LinearLayoutManager getLayoutManager();

    RelativeLayout getHeaderLayout();

    TextView getHeaderTitle();

    TextView getHeaderSubtitle();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Returns -1 before the fragment reads its arguments.
     */
    int getCid();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getEmptyBaseLayout();

    LinearLayout getTitleBarLeft();

    LinearLayout getTitleBarRight();


    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
