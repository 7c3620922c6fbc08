/*
 * Binds the views of IndexEditorSayFragment's layout to its fields and clears them again. bind
 * looks up each of seven ids in source, casts each view to its field's declared type and stores
 * it. unbind sets the same seven fields to null. The webView field is not handled here.
 */
package com.galvator.shoppingguide.page.index.editor;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;

public class IndexEditorSayFragment$$ViewBinder<T extends com.galvator.shoppingguide.page.index.editor.IndexEditorSayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when an id is absent, and castView
    // fails when the view is not of the field's type, so a layout change can break binding.
    View view;
    view = finder.findRequiredView(source, R.id.gi, "field 'tvWebTitle'");
    target.tvWebTitle = finder.castView(view, R.id.gi, "field 'tvWebTitle'");
    view = finder.findRequiredView(source, R.id.sc, "field 'progressBarWeb'");
    target.progressBarWeb = finder.castView(view, R.id.sc, "field 'progressBarWeb'");
    view = finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.vb, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared; webView keeps its reference.
    target.tvWebTitle = null;
    target.progressBarWeb = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
