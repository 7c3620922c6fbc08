/*
 * Exposes the 我的收藏 page's views so the presenter can wire clicks, toggle panels and set counts
 * without knowing the layout.
 */
package com.galvator.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The views of the 我的收藏 page that CollectPresenterImpl works on.
 */
public interface CollectView {
    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllRemind();

    LinearLayout getLinearCollectDelete();

    /**
     * The presenter sets a LinearLayoutManager on it, and GoodsListLoader listens to its
     * scrolling.
     */
    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearCollectManage();

    LinearLayout getLinearErrorReload();

    TextView getTvCollectManage();

    /**
     * GoodsListLoader makes it load page 1 again with the loading panel.
     */
    Button getBtnErrorReload();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearLoading();

    LinearLayout getLinearInvalidCbx();

    TextView getTvLoadingMessage();

    TextView getTvCollectInvalidNum();

    /**
     * Must contain a view with id am, because the presenter attaches its login click there.
     */
    LinearLayout getLinearNotLogin();

    LinearLayout getLinearAllBase();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    /**
     * Used as the context for strings, the sign-in check and requests.
     */
    Activity getHostActivity();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllCbx();
}
