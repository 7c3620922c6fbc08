/*
 * Declares getters through which an implementing screen hands out the widgets of a goods grid.
 * These cover the float button's current and total count labels and its to-top and count panels,
 * the grid layout manager and recycler, the pull-to-refresh layout, the sort bar, the loading and
 * error-reload panels, and the category id to show.
 */
package com.galvator.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvator.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galvator.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexGoodsListView {
    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnNum();

    GridLayoutManager getLayoutManager();

    BetterRecyclerView getRecyclerView();

    Activity getHostActivity();

    SwipeToLoadLayout getRefreshLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnToTop();

    String getCategoryId();

    GoodsListOrderByView getOrderByView();

    View getCutLineView();

    Button getReloadButton();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();
}
