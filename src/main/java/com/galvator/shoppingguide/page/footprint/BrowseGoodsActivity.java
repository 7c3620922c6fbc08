package com.galvator.shoppingguide.page.footprint;

import android.os.Bundle;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.ui.activity.base.BaseActivity;

public class BrowseGoodsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_footprint;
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
