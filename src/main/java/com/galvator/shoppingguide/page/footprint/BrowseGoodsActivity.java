/*
 * Shows the browsing history screen as a paged goods list. initViews wires a RecyclerView, a
 * GoodsListAdapter and a GoodsListLoader whose PageRequest builds one API call per page number,
 * and initData then starts the first load through that loader. The loader field is the only state
 * shared between these steps, so initViews has to run before initData.
 */
package com.galvator.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.adapter.GoodsListAdapter;
import com.galvator.shoppingguide.adapter.GoodsListLoader;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.NormGoodsBean;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.ui.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的足迹: the goods the user has browsed, newest first, as the API keeps them.
 */
public class BrowseGoodsActivity extends BaseActivity {
    /**
     * Created in initViews and used by initData, so it is null until the views are set up.
     */
    private GoodsListLoader loader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_footprint;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        RecyclerView recycler = (RecyclerView) findViewById(R.id.footprint_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the footprint_empty string as the text it shows when the list has
        // no goods.
        GoodsListAdapter adapter = new GoodsListAdapter(this, getString(R.string.footprint_empty));
        // The loader calls load(page) each time it needs a page. Both the route and the page
        // number are encoded before buildRequestParams turns the map into the request parameters
        // for getGoodsList.
        loader = new GoodsListLoader(this, recycler, adapter, new GoodsListLoader.PageRequest() {
            @Override
            public Observable<ApiResponse<List<NormGoodsBean>>> load(int page) {
                Map<String, Object> queryParams = new HashMap<>();
                queryParams.put("r", ApiRequestUtil.encodeValue("user/footprints"));
                // The page number is sent as text, so page 3 goes out as the encoded form of "3".
                queryParams.put("page", ApiRequestUtil.encodeValue(String.valueOf(page)));
                return ApiServiceFactory.create("http://mapi.catalog.example/").getGoodsList(ApiRequestUtil.buildRequestParams(queryParams, BrowseGoodsActivity.this));
            }
        }).setPanels(null, findViewById(R.id.nt), findViewById(R.id.ly), findViewById(R.id.ah));
    }

    @Override
    protected void initData() {
        // Starts the first load, which needs the loader that initViews built.
        loader.load(70004);
    }

    @Override
    protected void initListeners() {
        // Only the back button is registered, so it is the only view whose clicks reach onClick.
        findViewById(R.id.footprint_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click that arrives here closes the screen.
        finish();
    }
}
