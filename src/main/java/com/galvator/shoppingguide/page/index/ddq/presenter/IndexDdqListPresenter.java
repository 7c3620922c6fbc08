package com.galvator.shoppingguide.page.index.ddq.presenter;

import com.galvator.shoppingguide.page.index.ddq.IndexDdqListView;

/**
 * Loads one round's goods of 咚咚抢.
 */
public class IndexDdqListPresenter implements IIndexDdqListPresenter {
    private final IndexDdqListView view;

    public IndexDdqListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
    }

    @Override
    public void requestData(int type) {
    }

    @Override
    public void updateListPosition(int position) {
    }
}
