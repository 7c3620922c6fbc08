/*
 * Calls that a single rank list page makes on its presenter.
 */
package com.galvator.shoppingguide.page.rank.presenter;

public interface SnapUpListPresenter {
    void setPosition(int position);

    void reset();

    void loadData(int type);
}
