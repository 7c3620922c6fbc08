package com.galvator.shoppingguide.page.index.nine.presenter;

import com.galvator.shoppingguide.page.index.nine.IndexNineNewView;

/**
 * Presenter of the 九块九 page.
 */
public class IndexNineNewPresenter {
    private final IndexNineNewView view;

    public IndexNineNewPresenter(IndexNineNewView view) {
        this.view = view;
    }

    public void loadData(int type) {
    }

    public void refresh() {
    }

    public void jumpPage(String url) {
    }
}
