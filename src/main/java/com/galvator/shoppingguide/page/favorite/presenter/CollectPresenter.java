/*
 * init wires the page once, and loadData then loads by type.
 */
package com.galvator.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {
    void init();

    void loadData(int type);
}
