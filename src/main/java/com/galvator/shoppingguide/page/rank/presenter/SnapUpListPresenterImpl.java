/*
 * Presents one rank's goods list and hands the paging to a GoodsListLoader. reset builds the
 * loader once: its page request asks route rank/goods for the view's cid and the given page, and
 * it is wired to the page's swipe, loading and error panels. setPosition then gives the loader the
 * shared float button. Both loadData and setPosition depend on reset having run first: loadData
 * calls the loader directly, and setPosition does nothing until the loader exists.
 */
package com.galvator.shoppingguide.page.rank.presenter;

import android.app.Activity;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.adapter.GoodsListAdapter;
import com.galvator.shoppingguide.adapter.GoodsListLoader;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.NormGoodsBean;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.page.rank.SnapUpListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Loads one rank's goods, in rank order, page by page.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {
    /**
     * Supplies the cid and all the panels. The cid is read again on each page request.
     */
    private final SnapUpListView view;
    /**
     * Null until the first reset, and loadData expects it to be set.
     */
    private GoodsListLoader loader;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    /**
     * The float button belongs to the activity and is shared by the pages: the page shown takes it.
     */
    @Override
    public void setPosition(int position) {
        if (loader != null) {
            // Passes the float button views again on each call and then reports the position, so
            // the page that calls last drives the button.
            loader.setFloatButton(view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                    view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                    view.getLinearFloatBtnToTop()).updateVisiblePosition(position);
        }
    }

    /**
     * Makes the list's loader on the first load, once the fragment's views are bound.
     */
    @Override
    public void reset() {
        // A second reset keeps the existing loader and the pages it has loaded.
        if (loader != null) {
            return;
        }
        final Activity activity = view.getHostActivity();
        // The empty text shown when a rank has no goods.
        GoodsListAdapter adapter = new GoodsListAdapter(activity, activity.getString(R.string.rank_empty));
        loader = new GoodsListLoader(activity, view.getRecyclerView(), adapter, new GoodsListLoader.PageRequest() {
            @Override
            public Observable<ApiResponse<List<NormGoodsBean>>> load(int page) {
                Map<String, Object> queryParams = new HashMap<>();
                queryParams.put("r", ApiRequestUtil.encodeValue("rank/goods"));
                // The cid is read each time a page is requested, not once when the loader is
                // built.
                queryParams.put("cid", ApiRequestUtil.encodeValue(String.valueOf(view.getCid())));
                queryParams.put("page", ApiRequestUtil.encodeValue(String.valueOf(page)));
                return ApiServiceFactory.create("http://mapi.catalog.example/").getGoodsList(ApiRequestUtil.buildRequestParams(queryParams, activity));
            }
        }).setPanels(view.getSwipeToLoadLayout(), view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton());
        // Takes the shared float button straight away, with visible position 1.
        setPosition(1);
    }

    @Override
    public void loadData(int type) {
        // Passes the type unchanged to the loader, which decides what each type means.
        loader.load(type);
    }
}
