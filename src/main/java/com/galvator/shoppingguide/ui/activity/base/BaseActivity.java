package com.galvator.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: sets the layout that getLayoutId names, binds the views, then runs
 * initPresenter, initViews, initData and initListeners in that order. intent is the intent that
 * started the activity.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected Intent intent;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        initViews(savedInstanceState);
        initData();
        initListeners();
    }

    @Override
    public void onClick(View v) {
    }
}
