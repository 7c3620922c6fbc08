/*
 * Connects EmptyNormalVH's three annotated view fields to views in the item layout, and clears
 * them again in unbind. ButterKnife.bind in the holder's constructor leads here.
 */
package com.galvator.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;

public class EmptyNormalVH$$ViewBinder<T extends EmptyNormalVH> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // findRequiredView fails with an error naming the field when source lacks the id, so the
    // layout must contain all three views. castView then converts each view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.sy, "field 'relative_empty_base'");
    target.relative_empty_base = finder.castView(view, R.id.sy, "field 'relative_empty_base'");
    view = finder.findRequiredView(source, R.id.fg, "field 'img_empty_reminder'");
    target.img_empty_reminder = finder.castView(view, R.id.fg, "field 'img_empty_reminder'");
    view = finder.findRequiredView(source, R.id.x8, "field 'tv_empty_reminder'");
    target.tv_empty_reminder = finder.castView(view, R.id.x8, "field 'tv_empty_reminder'");
  }

  @Override public void unbind(T target)
  {
    // Nulling the fields drops the holder's references to the views once it is unbound.
    target.relative_empty_base = null;
    target.img_empty_reminder = null;
    target.tv_empty_reminder = null;
  }
}
