/*
 * Finds each of the search fragment's views in its layout by resource id and assigns them, cast to
 * each field's declared type, to the matching fields of a DtkSearchFragment. unbind sets the same
 * nineteen fields back to null. bind has to run on an inflated hierarchy before any code reads
 * those fields. After unbind, the fragment's getters return null until bind runs again.
 */
package com.galvator.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type parameter lets this binder fill fields on DtkSearchFragment or any subclass of it,
 * because every assignment goes through target typed as T.
 */
public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. Each found view is stored in its field before the
    // next lookup overwrites the local.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. As a
    // result, no field is ever silently left null after bind.
    view = finder.findRequiredView(source, R.id.nq, "field 'linear_left_back'");
    // castView uses the generic type of the target field, so a layout view of the wrong class
    // fails here rather than later when the fragment uses it.
    target.linear_left_back = finder.castView(view, R.id.nq, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.ps, "field 'linearSearchEditBac'");
    target.linearSearchEditBac = finder.castView(view, R.id.ps, "field 'linearSearchEditBac'");
    view = finder.findRequiredView(source, R.id.cr, "field 'edtSearchKeyword'");
    target.edtSearchKeyword = finder.castView(view, R.id.cr, "field 'edtSearchKeyword'");
    view = finder.findRequiredView(source, R.id.pt, "field 'linearSearchTvBac'");
    target.linearSearchTvBac = finder.castView(view, R.id.pt, "field 'linearSearchTvBac'");
    view = finder.findRequiredView(source, R.id.a1j, "field 'tvSearchKeyword'");
    target.tvSearchKeyword = finder.castView(view, R.id.a1j, "field 'tvSearchKeyword'");
    view = finder.findRequiredView(source, R.id.pk, "field 'linearRightIconSearch'");
    target.linearRightIconSearch = finder.castView(view, R.id.pk, "field 'linearRightIconSearch'");
    view = finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'");
    target.layout_search_word_relative = finder.castView(view, R.id.kt, "field 'layout_search_word_relative'");
    view = finder.findRequiredView(source, R.id.rh, "field 'list_relative_search_word'");
    target.list_relative_search_word = finder.castView(view, R.id.rh, "field 'list_relative_search_word'");
    view = finder.findRequiredView(source, R.id.uh, "field 'searchHistoryScrollview'");
    target.searchHistoryScrollview = finder.castView(view, R.id.uh, "field 'searchHistoryScrollview'");
    view = finder.findRequiredView(source, R.id.n6, "field 'linearHotList'");
    target.linearHotList = finder.castView(view, R.id.n6, "field 'linearHotList'");
    view = finder.findRequiredView(source, R.id.a1i, "field 'tvSearchHot'");
    target.tvSearchHot = finder.castView(view, R.id.a1i, "field 'tvSearchHot'");
    view = finder.findRequiredView(source, R.id.di, "field 'flowlayoutSearchHot'");
    target.flowlayoutSearchHot = finder.castView(view, R.id.di, "field 'flowlayoutSearchHot'");
    view = finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'");
    target.linearCategoryList = finder.castView(view, R.id.lg, "field 'linearCategoryList'");
    view = finder.findRequiredView(source, R.id.a1g, "field 'tvSearchCategory'");
    target.tvSearchCategory = finder.castView(view, R.id.a1g, "field 'tvSearchCategory'");
    view = finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchCategory'");
    target.flowlayoutSearchCategory = finder.castView(view, R.id.dg, "field 'flowlayoutSearchCategory'");
    view = finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'");
    target.linearHistoryList = finder.castView(view, R.id.mx, "field 'linearHistoryList'");
    view = finder.findRequiredView(source, R.id.a1h, "field 'tvSearchHistory'");
    target.tvSearchHistory = finder.castView(view, R.id.a1h, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHistory'");
    target.flowlayoutSearchHistory = finder.castView(view, R.id.dh, "field 'flowlayoutSearchHistory'");
    view = finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'");
    // This is the last required lookup. If any earlier lookup threw, the fields after it stay
    // unassigned.
    target.linearClearHistory = finder.castView(view, R.id.lh, "field 'linearClearHistory'");
  }

  @Override
  public void unbind(T target) {
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearch = null;
    target.layout_search_word_relative = null;
    target.list_relative_search_word = null;
    target.searchHistoryScrollview = null;
    target.linearHotList = null;
    target.tvSearchHot = null;
    target.flowlayoutSearchHot = null;
    target.linearCategoryList = null;
    target.tvSearchCategory = null;
    target.flowlayoutSearchCategory = null;
    target.linearHistoryList = null;
    target.tvSearchHistory = null;
    target.flowlayoutSearchHistory = null;
    // The fields are cleared in the same order they were bound, and no other fragment state is
    // touched.
    target.linearClearHistory = null;
  }
}
