/*
 * Declares the views and data a rush-buy list page exposes so a presenter can drive it, and
 * IndexDdqNewListFragment implements it and hands itself to IndexDdqListPresenter. Most getters
 * return the page's own views, but in that fragment the float buttons, coordinator layout and app
 * bar come from IndexDdqNewFragment's statics, and getRoundBean returns null when no round was
 * passed in the arguments.
 */
package com.galvator.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvator.shoppingguide.model.RushBuyRoundBean;
import com.galvator.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 咚咚抢列表页面的视图接口
 */
public interface IndexDdqListView   {

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();

    Activity getActivity();
}
