package com.galvator.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the pages behind the bottom tabs of IndexActivity. The host shows one tab and hides the
 * others, so a page is visible while it is resumed and not hidden. Creating the view runs the
 * presenter hooks, then the inflate hooks (each page sets rootView in one of them), then binds the
 * views; the setup hooks run once the activity is created. Becoming visible runs onVisible, the
 * load hooks and then the page-start hooks; becoming invisible runs the matching end hooks.
 */
public abstract class BaseChildFragment extends Fragment {
    /**
     * Static so that static members of the pages can reach it; it holds the host of the page
     * created last.
     */
    protected static FragmentActivity activity;
    protected Activity hostActivity;
    protected View rootView;
    protected boolean isVisible, isVisibleToUser, isPrepared, isViewCreated, viewInitialized;
    protected boolean isPageStarted, statStarted;

    /**
     * Handles an intent handed on by the host, such as a push.
     */
    public abstract void onNewIntent(Intent intent);

    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
        hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        createPresenter();
        initViews(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        inflateView(inflater, container, savedInstanceState);
        initView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initView();
        bindEvents();
        initListeners();
        initData();
        onInitData();
        onViewReady();
        onSecondaryLoad();
        viewInitialized = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        setPageVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setPageVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setPageVisible(!hidden);
    }

    private void setPageVisible(boolean visible) {
        if (visible == isVisibleToUser) {
            return;
        }
        isVisible = isVisibleToUser = visible;
        if (visible) {
            onVisible();
            lazyLoad();
            loadData();
            onLazyLoad();
            onPageStart();
            onResumeStat();
            onPageResume();
        } else {
            onInvisible();
            onPageEnd();
            onPauseStat();
            onPagePause();
            isPageStarted = false;
            statStarted = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyFragment();
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void bindEvents() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void onInitData() {
    }

    public void onViewReady() {
    }

    public void onSecondaryLoad() {
    }

    protected void onVisible() {
        statStarted = true;
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
    }

    protected void loadData() {
    }

    protected void onLazyLoad() {
    }

    protected void onPageStart() {
        isPageStarted = true;
    }

    protected void onResumeStat() {
        isPageStarted = true;
    }

    protected void onPageResume() {
        isPageStarted = true;
    }

    protected void onPageEnd() {
    }

    protected void onPauseStat() {
    }

    protected void onPagePause() {
    }

    public void unbindViews() {
    }

    public void onDestroyFragment() {
    }
}
