/*
 * Declares getters for a refreshable grid list's widgets. These cover the float button's count
 * labels and its to-top and count panels, the grid layout manager and a plain RecyclerView, the
 * refresh layout, the host activity and a cut line view.
 */
package com.galvator.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexRecyclerView {
    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnNum();

    GridLayoutManager getLayoutManager();

    RecyclerView getRecyclerView();

    Activity getHostActivity();

    SwipeToLoadLayout getRefreshLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnToTop();

    View getCutLine();
}
