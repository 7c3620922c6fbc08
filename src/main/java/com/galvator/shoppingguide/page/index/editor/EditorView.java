/*
 * Lets a presenter reach the host activity and this page's views: the web view, its progress bar,
 * the pull-to-refresh layout, and the error layout with its reload button.
 */
package com.galvator.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface EditorView {

    LinearLayout getErrorReloadLayout();

    Activity getCurrentActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    AdvancedWebView getWebView();


    ProgressBar getProgressBar();

    Button getReloadButton();
}
