package com.galvator.shoppingguide.page.index.home.presenter;

import android.app.Activity;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.adapter.GoodsListAdapter;
import com.galvator.shoppingguide.adapter.GoodsListLoader;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.NormGoodsBean;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.page.index.home.IndexGoodsListView;
import com.galvator.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Presenter of a 首页 category page (HomeCategoryFragment): the goods of the view's category (its
 * getCategoryId()), two to a row, page by page in the sort bar's order, with the home page's
 * float button.
 */
public class HomeCategoryPresenter implements IndexListPresenter {
    private final IndexGoodsListView view;
    private GoodsListLoader loader;

    public HomeCategoryPresenter(IndexGoodsListView view) {
        this.view = view;
    }

    /**
     * The float button belongs to the home page, so the list shown takes it over.
     */
    @Override
    public void updateVisiblePosition(int position) {
        if (loader != null) {
            loader.setFloatButton(view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                    view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                    view.getLinearFloatBtnToTop());
            loader.updateVisiblePosition(position);
        }
    }

    /**
     * The adapter is set at once (the loading panel covers it), so the page sets up only once.
     */
    @Override
    public void setupList() {
        final Activity activity = view.getHostActivity();
        GoodsListAdapter adapter = new GoodsListAdapter(activity, activity.getString(R.string.empty_tip));
        view.getLayoutManager().setSpanSizeLookup(adapter.fullRowFooter(2));
        view.getRecyclerView().setAdapter(adapter);
        loader = new GoodsListLoader(activity, view.getRecyclerView(), adapter, new GoodsListLoader.PageRequest() {
            @Override
            public Observable<ApiResponse<List<NormGoodsBean>>> load(int page) {
                GoodsListOrderByView order = view.getOrderByView();
                Map<String, Object> queryParams = new HashMap<>();
                queryParams.put("r", ApiRequestUtil.encodeValue("goods/list"));
                queryParams.put("cid", ApiRequestUtil.encodeValue(view.getCategoryId()));
                queryParams.put("sort", ApiRequestUtil.encodeValue(order.getSort()));
                queryParams.put("asc", ApiRequestUtil.encodeValue(order.isAsc() ? "1" : "0"));
                queryParams.put("page", ApiRequestUtil.encodeValue(String.valueOf(page)));
                queryParams.put("size", ApiRequestUtil.encodeValue("4"));
                return ApiServiceFactory.create("http://mapi.catalog.example/").getGoodsList(ApiRequestUtil.buildRequestParams(queryParams, activity));
            }
        }).setPanels(view.getRefreshLayout(), view.getLoadingLayout(), view.getErrorReloadLayout(),
                view.getReloadButton());
    }

    /**
     * Another order of the sort bar loads the list again from its top.
     */
    @Override
    public void setupViews() {
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String sort, boolean asc) {
                view.getRecyclerView().scrollToPosition(0);
                loadData(70002);
            }
        });
        updateVisiblePosition(1);
    }

    @Override
    public void loadData(int type) {
        loader.load(type);
    }
}
