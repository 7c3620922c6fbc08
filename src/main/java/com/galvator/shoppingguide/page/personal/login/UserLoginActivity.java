package com.galvator.shoppingguide.page.personal.login;

import android.os.Bundle;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.ui.activity.base.BaseActivity;

public class UserLoginActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }
}
