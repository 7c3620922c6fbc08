/*
 * Lets the presenter reach the page's widgets and actions without knowing the fragment: the host
 * activity and intent, the keyword box and its search icon, the hot, category and history tag
 * areas, and the related-word list.
 */
package com.galvator.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvator.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The views of the search page that SearchPresenterImpl works on.
 */
public interface SearchFragmentView {
    Activity getHostActivity();

    Intent getHostIntent();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();

    String getSearchKeyword();

    /**
     * The presenter calls this for every search it starts, whether from the typed text, a tapped
     * related word or a tapped tag.
     */
    void searchKeyword(String keyWord);
}
