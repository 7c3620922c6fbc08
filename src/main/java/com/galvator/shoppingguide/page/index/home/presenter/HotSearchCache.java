package com.galvator.shoppingguide.page.index.home.presenter;

import com.galvator.shoppingguide.page.index.home.IndexHomeView;
import com.galvator.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * Presenter of the home page (IndexHomeFragment).
 */
public class HotSearchCache {
    private final IndexHomeView view;

    public HotSearchCache(IndexHomeView view) {
        this.view = view;
    }

    public void loadCategories() {
    }

    public void loadTabStyle() {
    }

    public void loadTabs() {
    }

    public void checkSlideGuide() {
    }

    public void loadGridMenu() {
    }

    public void openUrl(String url) {
    }

    public BaseFragment getPageFragment(int position) {
        return null;
    }

    public void toSearch() {
    }
}
