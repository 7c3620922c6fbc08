package com.galvator.shoppingguide.page.index.editor.presenter;

import com.galvator.shoppingguide.page.index.editor.EditorView;

/**
 * Presenter of the 小编说 page.
 */
public class IndexEditorPresenter implements IndexEditorPresenterContract {
    private final EditorView view;

    public IndexEditorPresenter(EditorView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadPage() {
    }

    @Override
    public void refresh() {
    }
}
