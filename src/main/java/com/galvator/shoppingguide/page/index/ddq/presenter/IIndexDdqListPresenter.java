package com.galvator.shoppingguide.page.index.ddq.presenter;

public interface IIndexDdqListPresenter {
    void initList();

    void requestData(int type);

    void updateListPosition(int position);

    /** Drops the answer of a load still in flight, once the views are gone. */
    void cancel();
}
