package com.galvator.shoppingguide.page.index.home.presenter;

import com.galvator.shoppingguide.page.index.home.IndexRecyclerView;

/**
 * Presenter of the 精选 page (HomePickFragment).
 */
public class HomePickPresenter {
    public static String jumpUrl = "";
    private final IndexRecyclerView view;

    public HomePickPresenter(IndexRecyclerView view) {
        this.view = view;
    }

    public void updateVisiblePosition(int position) {
    }

    public void refreshData() {
    }

    public void handleJump(String url) {
    }
}
