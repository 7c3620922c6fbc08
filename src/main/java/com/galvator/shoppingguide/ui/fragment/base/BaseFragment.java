/*
 * Gives list and search pages one lifecycle: onAttach keeps the host activity, onCreateView runs
 * the presenter and layout hooks in a fixed order and returns the view they set, and
 * onActivityCreated runs the setup hooks and then replays the visible hint. Each visibility change
 * then reaches onVisible or onInvisible, the page show or hide hook and onVisibilityChanged, with
 * onFirstVisible once per instance. Subclasses override only the empty hooks they need.
 */
package com.galvator.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the list pages inside a pager and of the search page. Creating the view runs the
 * presenter hooks and the inflate hooks (each page sets rootView or contentView in one of them);
 * the pages bind their own views. The setup hooks run once the activity is created. A pager tells
 * a page that it shows through setUserVisibleHint; a page outside a pager counts as visible.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity, activity, hostActivity;
    protected View rootView, contentView;
    protected boolean isVisible, isVisibleToUser, isFragmentVisible;
    protected boolean isPrepared, isViewCreated, isPageStatStarted, isRoundReady;
    /**
     * Set on the first show and never cleared, so onFirstVisible runs once per instance however
     * often the page is hidden and shown.
     */
    private boolean shownBefore;

    public void onNewIntent(Intent intent) {
    }

    public Context getPageContext() {
        return hostActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = activity = hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        createPresenter();
        initRootView(inflater, container, savedInstanceState);
        initViews(inflater, container, savedInstanceState);
        createRootView(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        // A page that sets only contentView gets it returned as the root.
        if (rootView == null) {
            rootView = contentView;
        }
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        onPageStart();
        initListeners();
        // A pager may set the hint before the view exists, when setUserVisibleHint returns early;
        // calling it again here runs the skipped visible hooks once the view and listeners are
        // ready.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists only the framework hint is stored and no hook runs.
        if (getView() == null) {
            return;
        }
        isVisible = this.isVisibleToUser = isFragmentVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
            if (!shownBefore) {
                shownBefore = true;
                onFirstVisible();
            }
            onPageShow();
        } else {
            onInvisible();
            onPageHide();
            isPageStatStarted = false;
        }
        onVisibilityChanged();
    }

    protected void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void onPageStart() {
    }

    protected void initListeners() {
    }

    /**
     * Runs on every show, so lazyLoad and loadData fire again each time the page comes back into
     * view.
     */
    protected void onVisible() {
        isPageStatStarted = true;
        lazyLoad();
        loadData();
    }

    protected void onInvisible() {
    }

    protected void onFirstVisible() {
    }

    public void onPageShow() {
    }

    public void onPageHide() {
    }

    protected void onVisibilityChanged() {
    }

    protected void lazyLoad() {
    }

    protected void loadData() {
    }
}
