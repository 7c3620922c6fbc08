package com.galvator.shoppingguide.page.search.presenter;

import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galvator.shoppingguide.page.search.SearchFragmentView;

/**
 * Presenter of the search page.
 */
public class SearchPresenterImpl implements SearchPresenter {
    private final SearchFragmentView view;

    public SearchPresenterImpl(SearchFragmentView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void update() {
    }

    @Override
    public void search(Goods_Search_Hot_New word) {
    }
}
