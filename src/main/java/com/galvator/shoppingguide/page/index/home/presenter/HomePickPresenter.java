package com.galvator.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.adapter.GoodsListAdapter;
import com.galvator.shoppingguide.adapter.GoodsListLoader;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.NormGoodsBean;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.page.index.home.IndexRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Presenter of the 精选 page (HomePickFragment): the picked goods, two to a row and page by page,
 * with the home page's float button; a push handed on opens its URL.
 */
public class HomePickPresenter {
    public static String jumpUrl = "";
    private final IndexRecyclerView view;
    private GoodsListLoader loader;

    public HomePickPresenter(IndexRecyclerView view) {
        this.view = view;
    }

    /**
     * The float button belongs to the home page, so the list shown takes it over.
     */
    public void updateVisiblePosition(int position) {
        if (loader != null) {
            loader.setFloatButton(view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                    view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                    view.getLinearFloatBtnToTop());
            loader.updateVisiblePosition(position);
        }
    }

    /**
     * Loads the first page (again, on a pull down); a failure shows the page's error panel.
     */
    public void refreshData() {
        if (loader == null) {
            final Activity activity = view.getHostActivity();
            GoodsListAdapter adapter = new GoodsListAdapter(activity, activity.getString(R.string.empty_tip));
            view.getLayoutManager().setSpanSizeLookup(adapter.fullRowFooter(2));
            View pageView = (View) view.getRefreshLayout().getParent();
            loader = new GoodsListLoader(activity, view.getRecyclerView(), adapter, new GoodsListLoader.PageRequest() {
                @Override
                public Observable<ApiResponse<List<NormGoodsBean>>> load(int page) {
                    Map<String, Object> queryParams = new HashMap<>();
                    queryParams.put("r", ApiRequestUtil.encodeValue("goods/list"));
                    queryParams.put("pick", ApiRequestUtil.encodeValue("1"));
                    queryParams.put("page", ApiRequestUtil.encodeValue(String.valueOf(page)));
                    queryParams.put("size", ApiRequestUtil.encodeValue("4"));
                    return ApiServiceFactory.create("http://mapi.catalog.example/").getGoodsList(ApiRequestUtil.buildRequestParams(queryParams, activity));
                }
            }).setPanels(view.getRefreshLayout(), null, pageView.findViewById(R.id.ly), pageView.findViewById(R.id.ah));
            updateVisiblePosition(1);
        }
        loader.load(70001);
    }

    public void handleJump(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
