package com.galvator.shoppingguide.page.rank;

import com.galvator.shoppingguide.ui.activity.base.BaseActivity;
import com.galvator.shoppingguide.ui.widget.HackyViewPager;
import com.galvator.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views the SnapUpNewPresenter drives. getViewPager returns the pager assigned in onCreate.
 */
public interface SnapUpNewView {
    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();
}
