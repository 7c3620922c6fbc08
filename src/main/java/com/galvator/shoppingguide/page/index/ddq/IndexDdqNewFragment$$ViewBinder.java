/*
 * Butter Knife binder for IndexDdqNewFragment. bind looks up each required view in source by
 * resource id and casts it into the matching package-private field of the target. unbind nulls
 * those same eight fields. Each view gets one lookup-and-cast pair, in a fixed order, so adding a
 * bound field means adding a pair in bind and a null assignment in unbind.
 */
package com.galvator.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.ui.widget.HackyViewPager;
import com.galvator.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends com.galvator.shoppingguide.page.index.ddq.IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when the id is absent from source, and the
   * quoted field description is only used to name the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'relativeTabBac'");
    // castView infers its target type from the field being assigned, so a layout view of the wrong
    // class fails here rather than later.
    target.relativeTabBac = finder.castView(view, R.id.tl, "field 'relativeTabBac'");
    view = finder.findRequiredView(source, R.id.sq, "field 'recIndicator'");
    target.recIndicator = finder.castView(view, R.id.sq, "field 'recIndicator'");
    view = finder.findRequiredView(source, R.id.a3u, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.a3u, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
  }

  /**
   * Must reset exactly the fields bind sets; a field left out here would keep its view after the
   * fragment's view is destroyed.
   */
  @Override public void unbind(T target) {
    target.relativeTabBac = null;
    target.recIndicator = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
