package com.galvator.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvator.shoppingguide.ui.widget.DragFloatView;
import com.galvator.shoppingguide.ui.widget.HackyViewPager;
import com.galvator.shoppingguide.ui.widget.MyGridView;
import com.galvator.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * IndexHomeFragment implements this and passes itself to IndexHomePresenter. That gives the
 * presenter access to the home page widgets through these getters.
 */
public interface IndexHomeView {
    Activity getHostActivity();

    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();

    DragFloatView getFloatView();

    ImageView getFloatImage();

    /**
     * In IndexHomeFragment this returns a static view shared across instances.
     */
    MyGridView getGridMenu();

    // search
    TextView getSearchDesc();

    View getCutLine();
}
