package com.galvator.shoppingguide.page.index.home.presenter;

/**
 * A goods list page's presenter.
 */
public interface IndexListPresenter {
    void updateVisiblePosition(int position);

    void setupList();

    void setupViews();

    void loadData(int type);
}
