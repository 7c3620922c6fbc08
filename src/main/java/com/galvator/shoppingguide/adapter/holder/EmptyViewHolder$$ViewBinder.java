/*
 * Binds EmptyViewHolder's single RelativeLayout field to a view found by id in source, and clears
 * it on unbind.
 */
package com.galvator.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;

public class EmptyViewHolder$$ViewBinder<T extends EmptyViewHolder> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // The lookup is required, so binding fails if source lacks the id.
        target.relative_empty_base = finder.castView((View) finder.findRequiredView(source, R.id.sy, "field 'relative_empty_base'"), R.id.sy, "field 'relative_empty_base'");
    }

    @Override
    public void unbind(T target)
    {
        target.relative_empty_base = null;
    }
}
