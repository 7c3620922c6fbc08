/*
 * Shows a web page under a fixed title, with pull-to-refresh and an error layout that offers
 * reload. Loading is handed to an IndexEditorPresenter, which reaches these views through the
 * EditorView methods. initView inflates the layout and finds the web view. initData then starts
 * the presenter's loadData and loadPage, and each pull calls its refresh. Page resume and pause
 * report the page to two statistics services and resume or pause the web view, and unbindViews
 * tears down the views and the presenter.
 */
package com.galvator.shoppingguide.page.index.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.galvator.shoppingguide.page.index.editor.presenter.IndexEditorPresenterContract;
import com.galvator.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galvator.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

import im.delight.android.webview.AdvancedWebView;

/**
 * Each instance has its own webView and presenter, set by initView and createPresenter.
 */
public class IndexEditorSayFragment extends BaseChildFragment implements
        View.OnClickListener, OnRefreshListener, EditorView {

    @Bind(R.id.gi)
    TextView tvWebTitle;

    @Bind(R.id.sc)
    ProgressBar progressBarWeb;

    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;

    AdvancedWebView webView;

    //错误重新加载
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    private IndexEditorPresenterContract presenter;

    /**
     * 重新加载视图
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    /**
     * 创建Presenter
     */
    @Override
    public void createPresenter() {
        // The presenter receives this fragment as its EditorView. It must exist before initData
        // runs, because initData calls it without a null check.
        presenter = new IndexEditorPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && !isViewCreated) {
        }
    }

    /**
     * 页面起始
     */
    @Override
    protected void onPageResume() {
        super.onPageResume();
        // StatService gets the same page name here and in onPagePause so start and end pair up.
        // StatAgent gets the class name plus that suffix here and no name at end.
        StatService.onPageStart(getHostActivity().getApplicationContext(), "小编说");
        StatAgent.onPageStart(getClass().getSimpleName() + "_小编说");
        // webView is null until initView has run, so this check lets a resume arrive before the
        // layout exists.
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * 页面结束
     */
    @Override
    protected void onPagePause() {
        super.onPagePause();
        // Errors from the statistics calls or the web view are logged and dropped, so a pause
        // never throws out of this method.
        try {
            StatService.onPageEnd(getHostActivity(), "小编说");
            StatAgent.onPageEnd();
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.e("IndexPersonalFragment-->" + e.toString());
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createView(inflater, container, savedInstanceState);
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initData() {
        tvWebTitle.setText("小编说");
        // The refresh listener is attached only here, so pulls before initData do not reach the
        // presenter. loadData is requested before loadPage.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.loadData();
        presenter.loadPage();
    }


    @Override
    public Activity getCurrentActivity() {
        // Returns the activity field inherited from BaseChildFragment.
        return activity;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters for the inflated
        // root.
        rootView = inflater.inflate(R.layout.bi, container, false);
        // the web view is looked up by hand and not bound
        webView = (AdvancedWebView) rootView.findViewById(R.id.ve);
        // The flag is set before lazyLoad so that lazyLoad's check already sees the view as
        // created.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }


    @Override
    public void unbindViews() {
        super.unbindViews();
        // This nulls only the bound fields. The web view of the unbound layout is destroyed, so it
        // calls back no more.
        ButterKnife.unbind(this);
        // webView is used here without a null check, so this relies on initView having run. The
        // presenter is cancelled only after the web view is destroyed.
        webView.onDestroy();
        presenter.cancel();
    }


    @Override
    public void onDestroyFragment() {
        super.onDestroyFragment();
    }

    @Override
    public void onRefresh() {
        // The swipe layout calls this on each pull once initData has set the listener; the
        // presenter does the reload.
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }
}
