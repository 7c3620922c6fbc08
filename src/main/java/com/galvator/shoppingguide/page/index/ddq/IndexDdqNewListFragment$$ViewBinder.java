/*
 * Fills IndexDdqNewListFragment's eight @Bind fields from a root view, and clears them again on
 * unbind. bind looks up each id in source through the finder, which treats every view as required,
 * then casts the view to the field's declared type, and the quoted field name labels that lookup
 * in any error. The ids match the fragment's @Bind annotations one for one.
 */
package com.galvator.shoppingguide.page.index.ddq;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;

/**
 * T is bounded by the fragment so that bind and unbind can write its package-private fields
 * directly.
 */
public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup, and each result is stored in the target before the
        // next lookup overwrites it.
        View view;
        // A failed lookup ends bind there, so the fields after it keep whatever value they already
        // had.
        view = (View) finder.findRequiredView(source, R.id.ve, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.ve, "field 'recyclerGoodsList'");

        view = (View) finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.vb, "field 'mSwipeToLoadLayout'");

        view = (View) finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");

        view = (View) finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");

        view = (View) finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");

        view = (View) finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");

        view = (View) finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");

        view = (View) finder.findRequiredView(source, R.id.sy, "field 'relativeEmptyBase'");
        target.relativeEmptyBase = finder.castView(view, R.id.sy, "field 'relativeEmptyBase'");
    }

    @Override
    public void unbind(T target) {
        // Called through ButterKnife.unbind in the fragment's onDestroyView(). Clears every view
        // field so the fragment holds no references to the destroyed views.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
