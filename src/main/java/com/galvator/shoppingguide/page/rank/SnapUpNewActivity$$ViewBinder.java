/*
 * Binds the four title-bar and tab-container fields of a SnapUpNewActivity. Each id is found with
 * findRequiredView, which fails with the quoted field description if the id is absent, and
 * castView then converts the view to the field's type.
 */
package com.galvator.shoppingguide.page.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pz, "field 'linear_snap_up_back'");
    target.linear_snap_up_back = finder.castView(view, R.id.pz, "field 'linear_snap_up_back'");
    view = finder.findRequiredView(source, R.id.a1o, "field 'tv_snap_up_new_title'");
    target.tv_snap_up_new_title = finder.castView(view, R.id.a1o, "field 'tv_snap_up_new_title'");
    view = finder.findRequiredView(source, R.id.g6, "field 'img_snap_up_new_title'");
    target.img_snap_up_new_title = finder.castView(view, R.id.g6, "field 'img_snap_up_new_title'");
    // tab is the container that initViews inflates the tab layout into, so it has to be bound
    // before initViews runs.
    view = finder.findRequiredView(source, R.id.vf, "field 'tab'");
    target.tab = finder.castView(view, R.id.vf, "field 'tab'");
  }

  /**
   * Nulls those fields again. The views set in onCreate are untouched.
   */
  @Override public void unbind(T target) {
    target.linear_snap_up_back = null;
    target.tv_snap_up_new_title = null;
    target.img_snap_up_new_title = null;
    target.tab = null;
  }
}
