package com.galvator.shoppingguide.page.search;

import android.os.Bundle;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The search screen: shows DtkSearchFragment, which reads the word handed in as the extra
 * intent_search_data_from.
 */
public class GoodsSearchProActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getSupportFragmentManager().add(R.id.search_content, DtkSearchFragment.newInstance("search"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }
}
