/*
 * Binds the eight `@Bind` view fields of `HomeCategoryFragment` to views in its inflated layout,
 * and later clears them. `bind` fills them and `unbind` nulls them again. `ButterKnife.bind` in
 * the fragment's `onCreateView` reaches this binder, and `ButterKnife.unbind` in `onDestroyView`
 * reaches `unbind`, so the fields hold views only between those two calls.
 */
package com.galvator.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galvator.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class HomeCategoryFragment$$ViewBinder<T extends HomeCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup has two steps. `findRequiredView` fails with an error naming the quoted
        // field when the id is absent from the layout. `castView` then fails if the found view is
        // not of the field's type. So a layout change that drops or retypes one of these ids
        // breaks binding at runtime rather than leaving a null field.
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.ve, "field 'recyclerGoodsList'"), R.id.ve, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.vb, "field 'mSwipeToLoadLayout'"), R.id.vb, "field 'mSwipeToLoadLayout'");
        target.orderView = (GoodsListOrderByView) finder.castView((View) finder.findRequiredView(source, R.id.rx,
                "field 'orderView'"), R.id.rx, "field 'orderView'");
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.ah,
                "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
        target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nt,
                "field 'linearLoading'"), R.id.nt, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
      // Clears the same eight fields that `bind` set, so the fragment keeps no reference to the
      // destroyed view tree. Any use of these fields after `onDestroyView` sees null.
      target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}
