/*
 * Loads the rounds of 咚咚抢 and turns each one into a page of the host's pager. loadData shows the
 * loading panel, makes the request off the main thread and handles the answer on it. On success,
 * showRounds fills the indicator and the pager. On failure, the error panel appears and its button
 * calls loadData again. The request subscription is the shared state that cancel ends.
 */
package com.galvator.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.RushBuyRoundBean;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.page.index.ddq.IndexDdqHostViews;
import com.galvator.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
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
 * Loads the rounds of 咚咚抢 and builds one list page per round.
 */
public class IndexDdqControllerImpl implements IndexDdqController {
    private final IndexDdqHostViews view;
    /**
     * The latest request. Each loadData replaces it, so cancel only ends the most recent one.
     */
    private Subscription request;

    public IndexDdqControllerImpl(IndexDdqHostViews view) {
        this.view = view;
    }

    /**
     * Shows the loading panel while the rounds load; a failed load shows the error panel, whose
     * button loads again.
     */
    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // Hides any earlier error panel, so a reload started from the error button begins with
        // only the loading panel showing.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("r", ApiRequestUtil.encodeValue("ddq/rounds"));
        // The request runs on the io scheduler. Both callbacks run on the main thread because they
        // change views.
        request = ApiServiceFactory.create("http://mapi.catalog.example/").getDdqRounds(ApiRequestUtil.buildRequestParams(queryParams, view.getActivity())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<List<RushBuyRoundBean>>>() {
            @Override
            public void call(ApiResponse<List<RushBuyRoundBean>> response) {
                view.getLoadingLayout().setVisibility(View.GONE);
                // The rounds list is handed straight to showRounds.
                showRounds(response.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("IndexDdqControllerImpl-rounds-->" + throwable);
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // Set again on every failure. Each call replaces the button's previous listener,
                // so a click starts only one reload.
                view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    @Override
    public void cancel() {
        // Null until the first loadData. A request that is cancelled delivers neither callback.
        if (request != null) {
            request.unsubscribe();
        }
    }

    /**
     * The indicator shows each round's time and state; the pager opens on the current round, the
     * first one when none is current.
     */
    private void showRounds(final List<RushBuyRoundBean> rounds) {
        List<String[]> items = new ArrayList<>();
        // Defaults to 0 so the pager opens on the first round when none is marked current.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            // Each indicator item is a pair of the round's display text and its state, in round
            // order.
            items.add(new String[]{rounds.get(i).getRound_show(), rounds.get(i).getState()});
            // If several rounds are marked current, the last one wins. For flags 0, 1, 0, 1 the
            // pager opens at index 3.
            if (rounds.get(i).getIs_current() == 1) {
                current = i;
            }
        }
        view.getIndicatorView().setRounds(items);
        // A new adapter on each successful load, built on the host's child fragment manager, with
        // one list page per round.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is given its own round object.
                return IndexDdqNewListFragment.newInstance(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // Binds only after the adapter is set, so the indicator sees the pager's pages.
        view.getIndicatorView().bindViewPager(view.getViewPager());
        // Turning the pager selects the round in the indicator too.
        view.getViewPager().setCurrentItem(current);
    }
}
