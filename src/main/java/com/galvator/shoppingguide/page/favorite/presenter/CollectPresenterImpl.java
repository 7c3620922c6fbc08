package com.galvator.shoppingguide.page.favorite.presenter;

import com.galvator.shoppingguide.page.favorite.CollectView;

/**
 * Presenter of the 我的收藏 page.
 */
public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }
}
