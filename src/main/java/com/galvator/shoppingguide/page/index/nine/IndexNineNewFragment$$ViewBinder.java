/*
 * Binds the eight @Bind fields of IndexNineNewFragment to views looked up by resource id inside
 * source. unbind clears the same eight fields. For each field, bind calls findRequiredView and
 * then castView, which converts the view to the field's declared type. The quoted string names the
 * field for ButterKnife's error message, thrown when a required view is absent. Each id here must
 * match the id in the corresponding @Bind annotation. bind and unbind cover the same fields, so a
 * field added to one without the other would either stay unbound or stay referenced after unbind.
 */
package com.galvator.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.ui.widget.HackyViewPager;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The single local is reused for every lookup. Each lookup is immediately followed by the
        // cast into its target field.
        View view;
        view = finder.findRequiredView(source, R.id.st, "field 'recyclerNineNewNavigation'");
        target.recyclerNineNewNavigation = finder.castView(view, R.id.st, "field 'recyclerNineNewNavigation'");
        view = finder.findRequiredView(source, R.id.vf, "field 'indicatorBase'");
        target.indicatorBase = finder.castView(view, R.id.vf, "field 'indicatorBase'");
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

    @Override
    public void unbind(T target) {
        // Only these annotated fields are cleared. Fields the fragment assigns itself, including
        // its static views, are left untouched.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
