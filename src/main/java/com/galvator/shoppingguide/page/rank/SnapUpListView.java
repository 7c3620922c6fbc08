/*
 * Lists what the list presenter needs from its page: the recycler with its layout manager and
 * swipe layout, the loading, error and empty views, the host activity, and the category id.
 * SnapUpListFragment implements it with its own bound views.
 */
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
 * Views the list presenter drives. The float button getters return the host
 * SnapUpNewActivity's views.
 */
public interface SnapUpListView {
    LinearLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    Activity getHostActivity();

    /**
     * Null once the fragment's view has been destroyed and unbound.
     */
    BetterRecyclerView getRecyclerView();

    /**
     * The category id from the fragment arguments, or -1 before the layout is inflated.
     */
    int getCid();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getEmptyBaseLayout();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();


    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
