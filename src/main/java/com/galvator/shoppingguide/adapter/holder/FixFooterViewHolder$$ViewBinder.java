/*
 * Looks up FixFooterViewHolder's prompt text and progress bar by id in source, casting each to its
 * field type, and nulls both on unbind.
 */
package com.galvator.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;

public class FixFooterViewHolder$$ViewBinder<T extends FixFooterViewHolder> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // Both lookups are required, so binding fails if the layout lacks either id.
        target.tv_load_prompt = finder.castView((View) finder.findRequiredView(source, R.id.ym, "field 'tv_load_prompt'"), R.id.ym, "field 'tv_load_prompt'");
        target.progress = finder.castView((View) finder.findRequiredView(source, R.id.s4, "field 'progress'"), R.id.s4, "field 'progress'");
    }

    @Override
    public void unbind(T target)
    {
        target.tv_load_prompt = null;
        target.progress = null;
    }
}
