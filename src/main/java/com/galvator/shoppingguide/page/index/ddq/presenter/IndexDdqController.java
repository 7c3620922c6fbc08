package com.galvator.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqController {
    void loadData();
}
