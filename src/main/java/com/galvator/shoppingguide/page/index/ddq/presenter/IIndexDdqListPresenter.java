package com.galvator.shoppingguide.page.index.ddq.presenter;

public interface IIndexDdqListPresenter {
    void initList();

    void requestData(int type);

    void updateListPosition(int position);
}
