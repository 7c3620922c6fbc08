/*
 * Fetches the address of an editor page from the API, resolves it against the API host and loads
 * it into the web view. pageUrl keeps that address, so refresh either reloads the page or, while
 * none has come, fetches the address again. loadData wires the web view's callbacks and the reload
 * button before asking. A failed address and a failed page both go through onError, which stops
 * the progress bar and the refresh spinner and shows the error panel.
 */
package com.galvator.shoppingguide.page.index.editor.presenter;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.page.index.editor.EditorView;
import com.galvator.shoppingguide.util.log.LogUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import im.delight.android.webview.AdvancedWebView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the 小编说 page. loadData asks the API for the page's address (it may be relative to
 * the API host) and then loads the page; the progress bar follows the load, a failed address or
 * page shows the error panel, whose button loads again, as a pull does.
 */
public class IndexEditorPresenter implements IndexEditorPresenterContract {
    private static final String API_HOST = "http://mapi.catalog.example/";
    private final EditorView view;
    /**
     * Stays null until an answer with status 0 arrives; loadPage and refresh both test it.
     */
    private String pageUrl;
    /**
     * Kept so that cancel can drop an answer still on its way.
     */
    private Subscription request;

    public IndexEditorPresenter(EditorView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // The views exist only once the fragment has made them, so they are wired here.
        bindViews();
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("r", ApiRequestUtil.encodeValue("editor/page"));
        request = ApiServiceFactory.create(API_HOST).getEditorPage(ApiRequestUtil.buildRequestParams(queryParams, view.getCurrentActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<Map<String, String>>>() {
            @Override
            public void call(ApiResponse<Map<String, String>> response) {
                // A status other than 0 counts as a failed address, and no page is loaded.
                if (response.getStatus() != 0) {
                    onError("address " + response.getMsg());
                    return;
                }
                pageUrl = URI.create(ApiServiceFactory.host(API_HOST)).resolve(response.getData().get("url")).toString();
                loadPage();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError("address " + throwable);
            }
        });
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.unsubscribe();
        }
    }

    /**
     * Loads the page once its address is known.
     */
    @Override
    public void loadPage() {
        if (pageUrl != null) {
            view.getWebView().loadUrl(pageUrl);
        }
    }

    /**
     * Loads the page again, or its address first if that has not come yet.
     */
    @Override
    public void refresh() {
        // With no address yet, a plain reload would have nothing to load, so the address is
        // fetched first.
        if (pageUrl == null) {
            loadData();
        } else {
            view.getWebView().reload();
        }
    }

    private void bindViews() {
        AdvancedWebView webView = view.getWebView();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                // The bar stays visible until the load reaches 100, and hides at 100.
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.setListener(view.getCurrentActivity(), new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                // A new page load clears an error panel left by an earlier failure.
                view.getErrorReloadLayout().setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(String url) {
                // The pull spinner stops when the page has finished, not when the address arrives.
                view.getSwipeToLoadLayout().setRefreshing(false);
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                onError("page " + errorCode + " " + description);
            }

            // Download and external page requests are left without action.
            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                            String contentDisposition, String userAgent) {
            }

            @Override
            public void onExternalPageRequest(String url) {
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button goes through refresh, so it fetches the address again when none is
                // known.
                refresh();
            }
        });
    }

    private void onError(String why) {
        LogUtil.error("IndexEditorPresenter-->" + why);
        view.getProgressBar().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }
}
