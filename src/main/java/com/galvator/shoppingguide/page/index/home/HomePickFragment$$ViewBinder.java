/*
 * Binds the six `@Bind` view fields of `HomePickFragment` to views in its inflated layout, and
 * clears them again. It follows the same pattern as the category tab's binder, but without the
 * order-by view or the loading layout. `bind` runs from the fragment's `onCreateView` through
 * `ButterKnife.bind`, and `unbind` runs from its `onDestroyView`.
 */
package com.galvator.shoppingguide.page.index.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app501499.R;

public class HomePickFragment$$ViewBinder<T extends HomePickFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // `findRequiredView` fails with an error naming the quoted field if the id is missing, and
        // `castView` fails if the view has another type. A layout change here therefore breaks
        // binding at runtime instead of leaving a null.
        target.recyclerNewsArrival = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.ve, "field 'recyclerNewsArrival'"), R.id.ve, "field 'recyclerNewsArrival'");

        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.vb, "field 'mSwipeToLoadLayout'"), R.id.vb, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.x_, "field 'tvErrorReminder'"), R.id.x_, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.ah,
                "field 'btnErrorReload'"), R.id.ah, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that `bind` set, so no view outlives `onDestroyView` through this
        // fragment.
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
