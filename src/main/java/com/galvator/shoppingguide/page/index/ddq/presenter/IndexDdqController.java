package com.galvator.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqController {
    void loadData();

    /** Drops the answer of a load still in flight, once the views are gone. */
    void cancel();
}
