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

/**
 * Getters for the widgets of a goods list page. An implementation must return views that already
 * exist by the time a caller uses them.
 */
public interface IndexGoodsListView {
    TextView getGoodsFirstText();

    TextView getGoodsSecondText();

    LinearLayout getGoodsLinearLayout();

    GridLayoutManager getGoodsLayoutManager();

    BetterRecyclerView getGoodsRecyclerView();

    Activity getGoodsActivity();

    SwipeToLoadLayout getGoodsSwipeLayout();

    RelativeLayout getGoodsRelativeLayout();

    LinearLayout getGoodsSecondLinearLayout();

    String getGoodsListTag();

    GoodsListOrderByView getOrderByView();

    View getGoodsContentView();

    Button getGoodsButton();

    LinearLayout getGoodsFourthLinearLayout();

    LinearLayout getGoodsThirdLinearLayout();
}
