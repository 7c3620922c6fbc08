/*
 * Connects the favourites page to its data. init builds a CollectGoodsAdapter and a
 * GoodsListLoader over the page's views and wires the clicks, and it must run before loadData.
 * Loading goes through the loader, while the selection lives in the adapter. Every change of goods
 * or selection calls updateCounts, which redraws the manage, invalid and select-all bars from the
 * adapter's state. Deleting sends the selected ids and, on success, reloads page 1 as a refresh.
 */
package com.galvator.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.adapter.GoodsListLoader;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.NormGoodsBean;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiService;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.page.favorite.CollectGoodsAdapter;
import com.galvator.shoppingguide.page.favorite.CollectView;
import com.galvator.shoppingguide.page.personal.login.UserLoginActivity;
import com.galvator.shoppingguide.util.common.LoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the 我的收藏 page: the signed-in user's favourites (70002 the first load with the
 * loading panel, 70001 a refresh), manage mode with select all, the invalid (expired) goods and
 * delete. Signed out, it shows the not-signed-in panel instead.
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener {
    private final CollectView view;
    private Activity activity;
    private CollectGoodsAdapter adapter;
    private GoodsListLoader loader;
    /**
     * Manage mode is kept here and handed to the adapter, which shows the check boxes from its own
     * copy.
     */
    private boolean manage;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        activity = view.getHostActivity();
        RecyclerView recycler = view.getRecyclerGoodsList();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter calls this after each setGoods and select, so the bars follow every load and
        // every check.
        adapter = new CollectGoodsAdapter(activity, activity.getString(R.string.collect_empty), new Runnable() {
            @Override
            public void run() {
                updateCounts();
            }
        });
        loader = new GoodsListLoader(activity, recycler, adapter, new GoodsListLoader.PageRequest() {
            @Override
            public Observable<ApiResponse<List<NormGoodsBean>>> load(int page) {
                Map<String, Object> map = new HashMap<>();
                // Each value is encoded here because the service sends query values without
                // encoding them.
                map.put("r", ApiRequestUtil.encodeValue("collect/list"));
                map.put("page", ApiRequestUtil.encodeValue(String.valueOf(page)));
                return service().getGoodsList(ApiRequestUtil.buildRequestParams(map, activity));
            }
        }).setPanels(view.getSwipeToLoadLayout(), view.getLinearLoading(), view.getLinearErrorReload(), view.getBtnErrorReload());
        view.getLinearCollectManage().setOnClickListener(this);
        view.getCheckboxCollectAll().setOnClickListener(this);
        view.getCheckboxCollectInvalid().setOnClickListener(this);
        view.getLinearCollectDelete().setOnClickListener(this);
        view.getLinearNotLogin().findViewById(R.id.am).setOnClickListener(this);
    }

    @Override
    public void loadData(int type) {
        boolean loggedIn = LoginUtil.isLoggedIn(activity);
        view.getLinearNotLogin().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the manage bar's space while signed out.
        view.getLinearCollectManage().setVisibility(loggedIn ? View.VISIBLE : View.INVISIBLE);
        // Signed out, nothing is requested, and the list keeps what it showed.
        if (loggedIn) {
            loader.load(type);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lj:
                // Entering or leaving manage mode keeps the selection; only the boxes' visibility
                // and the bars change.
                manage = !manage;
                adapter.setManage(manage);
                updateCounts();
                break;
            case R.id.aw:
                // A CheckBox has already flipped when its click listener runs, so isChecked gives
                // the new state: checking selects every listed goods, and unchecking clears them.
                adapter.select(adapter.getGoods(), view.getCheckboxCollectAll().isChecked());
                break;
            case R.id.ax:
                // Works the same way for the invalid box, but only the expired goods are selected
                // or cleared, and the others keep their state.
                adapter.select(expiredGoods(), view.getCheckboxCollectInvalid().isChecked());
                break;
            case R.id.li:
                delete();
                break;
            case R.id.am:
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
                break;
        }
    }

    private List<NormGoodsBean> expiredGoods() {
        List<NormGoodsBean> expired = new ArrayList<>();
        for (NormGoodsBean bean : adapter.getGoods()) {
            if (bean.isExpired()) {
                expired.add(bean);
            }
        }
        return expired;
    }

    /**
     * The invalid part shows while there are expired goods; its box, select all and delete only in
     * manage mode. The select-all count is the number of goods selected.
     */
    private void updateCounts() {
        List<NormGoodsBean> goods = adapter.getGoods();
        List<NormGoodsBean> expired = expiredGoods();
        List<NormGoodsBean> selected = adapter.getSelected();
        int manageShown = manage ? View.VISIBLE : View.GONE;
        view.getLinearInvalidBase().setVisibility(expired.isEmpty() ? View.GONE : View.VISIBLE);
        view.getLinearInvalidCbx().setVisibility(manageShown);
        view.getTvCollectInvalidNum().setText(String.valueOf(expired.size()));
        // Checked only when there are expired goods and all of them are selected: with 5 goods, 2
        // of them expired and both selected, this box is checked, the select-all box is not, and
        // the count reads 2.
        view.getCheckboxCollectInvalid().setChecked(!expired.isEmpty() && selected.containsAll(expired));
        view.getLinearAllBase().setVisibility(manageShown);
        view.getLinearCollectDelete().setVisibility(manageShown);
        view.getTvCollectAllNum().setText(String.valueOf(selected.size()));
        // The size comparison works because getSelected only counts goods still in the list.
        view.getCheckboxCollectAll().setChecked(!goods.isEmpty() && selected.size() == goods.size());
        view.getTvCollectManage().setText(manage ? R.string.collect_done : R.string.collect_manage);
    }

    /**
     * Deletes the selected goods at the server, then loads the list again.
     */
    private void delete() {
        if (adapter.getSelected().isEmpty()) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        // Ids 3 and 8 join as 3,8, which encodeValue turns into 3%2C8.
        for (NormGoodsBean bean : adapter.getSelected()) {
            ids.append(ids.length() == 0 ? "" : ",").append(bean.getId());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiRequestUtil.encodeValue("collect/delete"));
        map.put("ids", ApiRequestUtil.encodeValue(ids.toString()));
        service().deleteCollect(ApiRequestUtil.buildRequestParams(map, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<Integer>>() {
            @Override
            public void call(ApiResponse<Integer> response) {
                if (response.getStatus() == 0) {
                    // 70001 reloads without the loading panel; the deleted goods drop out of
                    // getSelected, since it only returns goods still listed.
                    loader.load(70001);
                } else {
                    deleteFailed();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                deleteFailed();
            }
        });
    }

    private void deleteFailed() {
        Toast.makeText(activity, R.string.request_failed, Toast.LENGTH_SHORT).show();
    }

    private static ApiService service() {
        // A new service is built on each call.
        return ApiServiceFactory.create("http://mapi.catalog.example/");
    }
}
