/*
 * Links each of FooterViewHolder's ten annotated fields to a view found by id in source, and
 * releases them all in unbind. The fields cover the loading, error, normal-end and two alternate
 * end panels along with their inner widgets.
 */
package com.galvator.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;

public class FooterViewHolder$$ViewBinder<T extends FooterViewHolder> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // Each findRequiredView fails with an error naming the field if its id is missing, so the
        // footer layout must contain all ten ids. The cast then matches each field's type, such as
        // LinearLayout or ProgressBar.
        target.linear_foot_view_loading = finder.castView((View) finder.findRequiredView(source, R.id.me, "field 'linear_foot_view_loading'"), R.id.me, "field 'linear_foot_view_loading'");
        target.progress = finder.castView((View) finder.findRequiredView(source, R.id.s4, "field 'progress'"), R.id.s4, "field 'progress'");
        target.tv_load_prompt = finder.castView((View) finder.findRequiredView(source, R.id.ym, "field 'tv_load_prompt'"), R.id.ym, "field 'tv_load_prompt'");
        target.linear_foot_view_error = finder.castView((View) finder.findRequiredView(source, R.id.md, "field 'linear_foot_view_error'"), R.id.md, "field 'linear_foot_view_error'");
        target.iv_error_net = finder.castView((View) finder.findRequiredView(source, R.id.ju, "field 'iv_error_net'"), R.id.ju, "field 'iv_error_net'");
        target.tv_load_error = finder.castView((View) finder.findRequiredView(source, R.id.yl, "field 'tv_load_error'"), R.id.yl, "field 'tv_load_error'");
        target.linear_foot_view_end_normal = finder.castView((View) finder.findRequiredView(source, R.id.mc, "field 'linear_foot_view_end_normal'"), R.id.mc, "field 'linear_foot_view_end_normal'");
        target.tv_load_end_normal = finder.castView((View) finder.findRequiredView(source, R.id.yk, "field 'tv_load_end_normal'"), R.id.yk, "field 'tv_load_end_normal'");
        target.linear_foot_view_end_every_rush = finder.castView((View) finder.findRequiredView(source, R.id.ma, "field 'linear_foot_view_end_every_rush'"), R.id.ma, "field 'linear_foot_view_end_every_rush'");
        target.linear_foot_view_end_every_rush_new_year = finder.castView((View) finder.findRequiredView(source, R.id.mb, "field 'linear_foot_view_end_every_rush_new_year'"), R.id.mb, "field 'linear_foot_view_end_every_rush_new_year'");
    }

    @Override
    public void unbind(T target)
    {
        // unbind mirrors bind field for field. A field added to the holder needs a line in both
        // methods, or it stays unset or keeps its view.
        target.linear_foot_view_loading = null;
        target.progress = null;
        target.tv_load_prompt = null;
        target.linear_foot_view_error = null;
        target.iv_error_net = null;
        target.tv_load_error = null;
        target.linear_foot_view_end_normal = null;
        target.tv_load_end_normal = null;
        target.linear_foot_view_end_every_rush = null;
        target.linear_foot_view_end_every_rush_new_year = null;
    }
}
