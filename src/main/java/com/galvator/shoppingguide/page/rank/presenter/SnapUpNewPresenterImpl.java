package com.galvator.shoppingguide.page.rank.presenter;

import com.galvator.shoppingguide.page.rank.SnapUpNewView;

/**
 * Loads the rank tabs of 榜单 and builds one list page per tab.
 */
public class SnapUpNewPresenterImpl implements SnapUpNewPresenter {
    private final SnapUpNewView view;

    public SnapUpNewPresenterImpl(SnapUpNewView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }
}
