/*
 * Declares what a host page must hand out so other code can drive it: a swipe pager with a
 * recycler-based indicator inside an indicator bar, the error layout with its reload button, the
 * loading layout, the hosting activity and a fragment manager.
 */
package com.galvator.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvator.shoppingguide.ui.widget.HackyViewPager;
import com.galvator.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 咚咚抢主页面的视图接口
 */
public interface IndexDdqHostViews {

    HackyViewPager getViewPager();

    RecyclerIndicatorView getIndicatorView();

    LinearLayout getErrorReloadLayout();

    Button getReloadButton();

    RelativeLayout getIndicatorBar();

    Activity getActivity();

    /**
     * The support library's manager of the page's own fragments, not the platform one.
     */
    FragmentManager getChildFragmentManager();

    LinearLayout getLoadingLayout();
}
