/*
 * Builds one tab's goods list on a GoodsListLoader that asks the API for one page of the tab's
 * nine_cid at a time. The first showing of the tab starts the load, and every showing hands the
 * page's shared float button over to this tab's loader. The cid travels in the fragment's
 * arguments and is read once, when the root view is built.
 */
package com.galvator.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.adapter.GoodsListAdapter;
import com.galvator.shoppingguide.adapter.GoodsListLoader;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.NormGoodsBean;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * One tab of the 九块九 page: the goods of one nine-yuan category, loaded when the tab first shows,
 * with the page's float button while the tab shows.
 */
public class NineGoodsListFragment extends BaseFragment {
    private GoodsListLoader loader;
    /**
     * Kept so that onVisible can read the first visible item.
     */
    private LinearLayoutManager layoutManager;

    /**
     * The arguments bundle keeps the cid when the system re-creates the fragment.
     */
    public static NineGoodsListFragment newInstance(int nineCid) {
        Bundle args = new Bundle();
        args.putInt("nine_cid", nineCid);
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_list, container, false);
        RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.nine_goods_list);
        layoutManager = new LinearLayoutManager(activity);
        recycler.setLayoutManager(layoutManager);
        // Read and turned into a string once; every page request reuses it.
        final String nineCid = String.valueOf(getArguments().getInt("nine_cid"));
        loader = new GoodsListLoader(activity, recycler, new GoodsListAdapter(activity, activity.getString(R.string.empty_tip)),
                new GoodsListLoader.PageRequest() {
                    @Override
                    public Observable<ApiResponse<List<NormGoodsBean>>> load(int page) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("r", ApiRequestUtil.encodeValue("goods/list"));
                        params.put("nine_cid", ApiRequestUtil.encodeValue(nineCid));
                        // Only the page number changes between requests, and no size is sent.
                        params.put("page", ApiRequestUtil.encodeValue(String.valueOf(page)));
                        return ApiServiceFactory.create("http://mapi.catalog.example/").getGoodsList(ApiRequestUtil.buildRequestParams(params, activity));
                    }
                }).setPanels(null, rootView.findViewById(R.id.nt), rootView.findViewById(R.id.ly), rootView.findViewById(R.id.ah));
    }

    /**
     * The page's one float button follows the tab that is shown.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // The float button is a single static view of IndexNineNewFragment, so the tab shown last
        // holds it.
        RelativeLayout floatBtn = IndexNineNewFragment.getRelativeFloatBtn();
        loader.setFloatButton(floatBtn, IndexNineNewFragment.getLinearFloatBtnNum(),
                (TextView) floatBtn.findViewById(R.id.xg),
                (TextView) floatBtn.findViewById(R.id.xh),
                IndexNineNewFragment.getLinearFloatBtnToTop())
                .updateVisiblePosition(layoutManager.findFirstVisibleItemPosition() + 1);
    }

    @Override
    protected void onFirstVisible() {
        // This is the only place the tab calls load, so a tab that is never shown makes no
        // request.
        loader.load(70002);
    }
}
