package com.galvator.shoppingguide.page.index.editor.presenter;

public interface IndexEditorPresenterContract {
    void loadData();

    void loadPage();

    void refresh();
}
