package com.galvator.shoppingguide.page.index.ddq.presenter;

import com.galvator.shoppingguide.page.index.ddq.IndexDdqHostViews;

/**
 * Loads the rounds of 咚咚抢 and builds one list page per round.
 */
public class IndexDdqControllerImpl implements IndexDdqController {
    private final IndexDdqHostViews view;

    public IndexDdqControllerImpl(IndexDdqHostViews view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
