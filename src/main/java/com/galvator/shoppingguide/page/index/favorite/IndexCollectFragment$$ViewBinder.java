/*
 * Looks up each view that IndexCollectFragment keeps as a view field and stores it on the
 * fragment, then clears those same fields when the view is torn down. The fragment's onCreateView
 * calls ButterKnife.bind(this, rootView), which reaches bind here with the inflated root as
 * source. Its onDestroyView calls ButterKnife.unbind(this), which reaches unbind. So bind must run
 * before any fragment code reads these fields, and after unbind each field stays null until the
 * next bind. The id and field name in each lookup must match the @Bind annotation on the
 * fragment's field.
 */
package com.galvator.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;

/**
 * The type parameter lets one binder serve IndexCollectFragment and any subclass of it, because
 * every assignment goes through the target's fields.
 */
public class IndexCollectFragment$$ViewBinder<T extends com.galvator.shoppingguide.page.index.favorite.IndexCollectFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup, and only the cast result is kept on
        // the target.
        View view;
        view = finder.findRequiredView(source, R.id.xw, "field 'tvGoodsListTitle'");
        // castView casts to the field's declared type, which it infers from the assignment target.
        // If the layout holds a view of a different class under this id, it fails here with the
        // same field description in the message.
        target.tvGoodsListTitle = finder.castView(view, R.id.xw, "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.nq, "field 'linearRightBack'");
        target.linearRightBack = finder.castView(view, R.id.nq, "field 'linearRightBack'");
        view = finder.findRequiredView(source, R.id.lj, "field 'linear_collect_manage'");
        target.linear_collect_manage = finder.castView(view, R.id.lj, "field 'linear_collect_manage'");
        view = finder.findRequiredView(source, R.id.wp, "field 'tv_collect_manage'");
        target.tv_collect_manage = finder.castView(view, R.id.wp, "field 'tv_collect_manage'");
        // The views from here to tv_collect_invalid_bracket2 make up the section that the
        // fragment's field comments mark as the invalid part: a base row, a checkbox row, the
        // checkbox and four text views.
        view = finder.findRequiredView(source, R.id.n_, "field 'linear_invalid_base'");
        target.linear_invalid_base = finder.castView(view, R.id.n_, "field 'linear_invalid_base'");
        view = finder.findRequiredView(source, R.id.na, "field 'linear_invalid_cbx'");
        target.linear_invalid_cbx = finder.castView(view, R.id.na, "field 'linear_invalid_cbx'");
        view = finder.findRequiredView(source, R.id.ax, "field 'checkbox_collect_invalid'");
        target.checkbox_collect_invalid = finder.castView(view, R.id.ax, "field 'checkbox_collect_invalid'");
        view = finder.findRequiredView(source, R.id.wo, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_remind = finder.castView(view, R.id.wo, "field 'tv_collect_invalid_remind'");
        view = finder.findRequiredView(source, R.id.wl, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.wl, "field 'tv_collect_invalid_bracket1'");
        view = finder.findRequiredView(source, R.id.wn, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_num = finder.castView(view, R.id.wn, "field 'tv_collect_invalid_num'");
        view = finder.findRequiredView(source, R.id.wm, "field 'tv_collect_invalid_bracket2'");
        target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.wm, "field 'tv_collect_invalid_bracket2'");
        // The select-all part has the same shape and is followed by the bottom delete row. The
        // fragment passes the checkbox, remind, num, bracket and delete views to its presenter
        // through CollectView getters.
        view = finder.findRequiredView(source, R.id.l9, "field 'linear_all_base'");
        target.linear_all_base = finder.castView(view, R.id.l9, "field 'linear_all_base'");
        view = finder.findRequiredView(source, R.id.l_, "field 'linear_all_cbx'");
        target.linear_all_cbx = finder.castView(view, R.id.l_, "field 'linear_all_cbx'");
        view = finder.findRequiredView(source, R.id.aw, "field 'checkbox_collect_all'");
        target.checkbox_collect_all = finder.castView(view, R.id.aw, "field 'checkbox_collect_all'");
        view = finder.findRequiredView(source, R.id.wk, "field 'tv_collect_all_remind'");
        target.tv_collect_all_remind = finder.castView(view, R.id.wk, "field 'tv_collect_all_remind'");
        view = finder.findRequiredView(source, R.id.wh, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_bracket1 = finder.castView(view, R.id.wh, "field 'tv_collect_all_bracket1'");
        view = finder.findRequiredView(source, R.id.wj, "field 'tv_collect_all_num'");
        target.tv_collect_all_num = finder.castView(view, R.id.wj, "field 'tv_collect_all_num'");
        view = finder.findRequiredView(source, R.id.wi, "field 'tv_collect_all_bracket2'");
        target.tv_collect_all_bracket2 = finder.castView(view, R.id.wi, "field 'tv_collect_all_bracket2'");
        view = finder.findRequiredView(source, R.id.li, "field 'linear_collect_delete'");
        target.linear_collect_delete = finder.castView(view, R.id.li, "field 'linear_collect_delete'");
        // The fragment's initData registers the fragment as the refresh listener on
        // mSwipeToLoadLayout, so this assignment must already have run by then.
        view = finder.findRequiredView(source, R.id.ve, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.ve, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.vb, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.vb, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.sz, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.sz, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.m2, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.m2, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.xg, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.xg, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.xh, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.xh, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.m3, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.m3, "field 'linearFloatBtnToTop'");
        // The fragment hands linearErrorReload, btnErrorReload, linearLoading, tvLoadingMessage
        // and linear_not_login to its presenter through getters, so these lookups feed the
        // presenter's error, loading and login display.
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.x_, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.x_, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ah, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ah, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.nt, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nt, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.br, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.br, "field 'tvLoadingMessage'");
        view = finder.findRequiredView(source, R.id.o1, "field 'linear_not_login'");
        target.linear_not_login = finder.castView(view, R.id.o1, "field 'linear_not_login'");
        view = finder.findRequiredView(source, R.id.am, "field 'btn_to_login'");
        target.btn_to_login = finder.castView(view, R.id.am, "field 'btn_to_login'");
    }

    /**
     * Clears the same fields that bind set, so the fragment no longer references the destroyed
     * view hierarchy. From then until the next bind, every getter on the fragment returns null.
     */
    @Override
    public void unbind(T target) {
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}
