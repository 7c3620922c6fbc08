/*
 * Getters only: through them, the presenter gets each view of the 九块九 page, the host activity and
 * a fragment manager, and it has no other method to call here.
 */
package com.galvator.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvator.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The views of the 九块九 page that IndexNineNewPresenter works on.
 */
public interface IndexNineNewView {
    RecyclerView getNavigationView();

    FrameLayout getIndicatorContainer();

    LinearLayout getLoadingView();

    ViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getChildFragmentManager();

    SwipeToLoadLayout getSwipeLayout();

    AppBarLayout getAppBarLayout();

    CustomTabLayout getTabLayout();

    /**
     * The error panel and its reload button are handed over as two separate getters.
     */
    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
