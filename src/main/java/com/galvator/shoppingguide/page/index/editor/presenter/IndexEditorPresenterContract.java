package com.galvator.shoppingguide.page.index.editor.presenter;

public interface IndexEditorPresenterContract {
    void loadData();

    void loadPage();

    void refresh();

    /** Drops the answer of a load still in flight, once the views are gone. */
    void cancel();
}
