/*
 * Binds the home fragment's annotated fields to views inside a given root. bind looks up each id
 * with findRequiredView, casts the result to the field's declared type with castView and stores it
 * on the target; unbind sets every one of those sixteen fields back to null. IndexHomeFragment
 * calls ButterKnife.bind(this, view) in onCreateView and ButterKnife.unbind(this) in
 * onDestroyView, so the fields hold views only between those two calls.
 */
package com.galvator.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.ui.widget.DragFloatView;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found under source, naming the quoted field in
    // the message, so a layout missing any of these ids fails at bind time rather than later with
    // a null field.
    view = finder.findRequiredView(source, R.id.qj, "field 'linearTitleSearchBac'");
    target.linearTitleSearchBac = finder.castView(view, R.id.qj, "field 'linearTitleSearchBac'");
    view = finder.findRequiredView(source, R.id.a1j, "field 'tvTitleSearchDesc'");
    target.tvTitleSearchDesc = finder.castView(view, R.id.a1j, "field 'tvTitleSearchDesc'");
    view = finder.findRequiredView(source, R.id.qg, "field 'linearTitleFoot'");
    target.linearTitleFoot = finder.castView(view, R.id.qg, "field 'linearTitleFoot'");
    view = finder.findRequiredView(source, R.id.qs, "field 'linearTodayDeploy'");
    target.linearTodayDeploy = finder.castView(view, R.id.qs, "field 'linearTodayDeploy'");
    view = finder.findRequiredView(source, R.id.vf, "field 'tab'");
    target.tab = finder.castView(view, R.id.vf, "field 'tab'");
    view = finder.findRequiredView(source, R.id.qb, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.qb, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.qc, "field 'linear_tab_pick'");
    target.linear_tab_pick = finder.castView(view, R.id.qc, "field 'linear_tab_pick'");
    view = finder.findRequiredView(source, R.id.a24, "field 'tv_tab_pick'");
    target.tv_tab_pick = finder.castView(view, R.id.a24, "field 'tv_tab_pick'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.c_, "field 'dragFloatViewBase'");
    target.dragFloatViewBase = finder.castView(view, R.id.c_, "field 'dragFloatViewBase'");
    view = finder.findRequiredView(source, R.id.m4, "field 'linearFloatClose'");
    target.linearFloatClose = finder.castView(view, R.id.m4, "field 'linearFloatClose'");
    view = finder.findRequiredView(source, R.id.ei, "field 'imageFloatContent'");
    target.imageFloatContent = finder.castView(view, R.id.ei, "field 'imageFloatContent'");
    view = finder.findRequiredView(source, R.id.a3e, "field 'viewCutLineIndicator'");
    // Unlike the others, this view is stored without castView, since the field is declared as
    // plain View.
    target.viewCutLineIndicator = view;
  }

  @Override
  public void unbind(T target) {
    target.linearTitleSearchBac = null;
    target.tvTitleSearchDesc = null;
    target.linearTitleFoot = null;
    target.linearTodayDeploy = null;
    target.tab = null;
    target.linearTab = null;
    target.linear_tab_pick = null;
    target.tv_tab_pick = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.dragFloatViewBase = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.viewCutLineIndicator = null;
  }
}
