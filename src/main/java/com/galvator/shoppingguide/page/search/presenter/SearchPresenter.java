/*
 * The search page presenter's steps: setup, tag loading, history refresh and a search.
 */
package com.galvator.shoppingguide.page.search.presenter;

import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;

public interface SearchPresenter {
    void init();

    void loadData();

    void update();

    void search(Goods_Search_Hot_New word);
}
