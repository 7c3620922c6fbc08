package com.galvator.shoppingguide.page.rank.presenter;

import com.galvator.shoppingguide.page.rank.SnapUpListView;

/**
 * Loads one rank's goods.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {
    private final SnapUpListView view;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void loadData(int type) {
    }
}
