package com.galvator.shoppingguide.page.index.home.presenter;

import com.galvator.shoppingguide.page.index.home.IndexGoodsListView;

/**
 * Presenter of a 首页 category page (HomeCategoryFragment).
 */
public class HomeCategoryPresenter implements IndexListPresenter {
    private final IndexGoodsListView view;

    public HomeCategoryPresenter(IndexGoodsListView view) {
        this.view = view;
    }

    @Override
    public void updateVisiblePosition(int position) {
    }

    @Override
    public void setupList() {
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData(int type) {
    }
}
