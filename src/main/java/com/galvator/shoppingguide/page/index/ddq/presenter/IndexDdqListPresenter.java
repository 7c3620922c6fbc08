/*
 * Asks the API for the goods of the view's round, turns each entry into a NormGoodsBean and hands
 * the whole list to one adapter. That adapter is attached to the list on the first good answer,
 * and both answer paths end the loading state. initList must run first: it wires the reload button
 * to a new request and adds a scroll listener that feeds updateListPosition. The request field
 * keeps the newest subscription so that cancel can drop it.
 */
package com.galvator.shoppingguide.page.index.ddq.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.adapter.GoodsListAdapter;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.NormGoodsBean;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.page.index.ddq.IndexDdqListView;
import com.galvator.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.galvator.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.galvator.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads one round's goods of 咚咚抢 into the shared goods list: all of them at once, so the footer
 * shows its end state, or the empty tip for a round without goods. The float button of the host
 * shows "current / total" while the list scrolls and takes the shown list back to its top.
 */
public class IndexDdqListPresenter implements IIndexDdqListPresenter {
    private final IndexDdqListView view;
    private final GoodsListAdapter adapter;
    /**
     * Holds only the newest subscription, the one cancel unsubscribes.
     */
    private Subscription request;
    /**
     * One listener instance serves every updateListPosition call, so setting it again on each
     * scroll creates no new object.
     */
    private final View.OnClickListener toTop = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            view.getRecyclerView().scrollToPosition(0);
        }
    };

    public IndexDdqListPresenter(IndexDdqListView view) {
        this.view = view;
        // The adapter lives as long as the presenter, and each load refills this same adapter.
        adapter = new GoodsListAdapter(view.getActivity(), "本场暂无商品");
    }

    @Override
    public void initList() {
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload from the error panel passes a type other than 70001, so the loading
                // panel shows.
                requestData(70002);
            }
        });
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Layout manager positions count from 0, so 1 is added: with item 4 first on
                // screen, the button reads 5.
                updateListPosition(view.getLayoutManager().findFirstVisibleItemPosition() + 1);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list moves, the count shows; once it stops, the to-top part takes its
                // place, so exactly one of the two is visible.
                view.getLinearFloatBtnNum().setVisibility(
                        newState != RecyclerView.SCROLL_STATE_IDLE ? View.VISIBLE : View.GONE);
                view.getLinearFloatBtnToTop().setVisibility(
                        newState != RecyclerView.SCROLL_STATE_IDLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 70001 is a pull-down refresh; any other type shows the loading panel.
     */
    @Override
    public void requestData(int type) {
        if (type != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // A new attempt clears the error panel left by a failed one.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("r", ApiRequestUtil.encodeValue("ddq/goods"));
        queryParams.put("round", ApiRequestUtil.encodeValue(view.getRoundBean().getId()));
        // The call runs on an io thread, and both callbacks run on the main thread, where the
        // views may be touched.
        request = ApiServiceFactory.create("http://mapi.catalog.example/").getDdqGoods(ApiRequestUtil.buildRequestParams(queryParams, view.getActivity())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<DdqNewDataBean>>() {
            @Override
            public void call(ApiResponse<DdqNewDataBean> response) {
                List<NormGoodsBean> goods = new ArrayList<>();
                // Each entry's sold count arrives as a string and is parsed to an int here.
                for (DdqNewListBean item : response.getData().getList()) {
                    goods.add(new NormGoodsBean(item.getTitle(), item.getPrice(), item.getCoupon_value(),
                            Integer.parseInt(item.getSell_num())));
                }
                adapter.setGoods(goods, false);
                adapter.setFooterState(2);
                // The adapter is attached only on the first good answer, so the list has none
                // before that; later answers reuse it.
                if (view.getRecyclerView().getAdapter() == null) {
                    view.getRecyclerView().setAdapter(adapter);
                }
                endLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The round id goes into the log line next to the error.
                LogUtil.error("IndexDdqListPresenter-round " + view.getRoundBean().getId() + "-->" + throwable);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                endLoading();
            }
        });
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.unsubscribe();
        }
    }

    private void endLoading() {
        // Runs on both answer paths, so neither the loading panel nor a pull spinner stays on.
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    /**
     * position counts from 1; the float button shows once the list has left its first item.
     */
    @Override
    public void updateListPosition(int position) {
        View floatButton = view.getRelativeFloatBtn();
        ((TextView) floatButton.findViewById(R.id.xg)).setText(String.valueOf(position));
        ((TextView) floatButton.findViewById(R.id.xh)).setText(String.valueOf(adapter.getGoods().size()));
        // The two text views get the position and the adapter's goods count, for example 5 and 30;
        // position 1 means the first item leads the list, so the button hides.
        floatButton.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
        floatButton.setOnClickListener(toTop);
    }
}
