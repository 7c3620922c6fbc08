/*
 * Drives the nine page: loadData asks the server for navigation entries and categories on an IO
 * thread, then hands the answer to showPage or showError on the main thread. showPage fills a
 * horizontal navigation row, whose taps go through jumpPage, and rebuilds the pager with one
 * NineGoodsListFragment per category while keeping the current tab. Both outcomes pass through
 * endLoading, so neither the loading panel nor the swipe spinner stays up however the request
 * ends. The request field keeps the latest subscription so that cancel can drop its answer.
 */
package com.galvator.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.galvator.shoppingguide.page.index.nine.IndexNineNewView;
import com.galvator.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.galvator.shoppingguide.page.index.nine.bean.NineHomeBean;
import com.galvator.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the 九块九 page: the navigation row and one goods list tab per category (type 70001
 * is a pull-down refresh, others show the loading panel); a failed load shows the error panel.
 */
public class IndexNineNewPresenter {
    /**
     * Source of every widget this presenter touches; the response callbacks reach the views
     * through it after the request returns.
     */
    private final IndexNineNewView view;
    /**
     * Subscription of the latest loadData call; each call replaces it, and cancel unsubscribes
     * only what it holds.
     */
    private Subscription request;

    public IndexNineNewPresenter(IndexNineNewView view) {
        this.view = view;
    }

    /**
     * Starts a load of the page data. Any type other than 70001 shows the loading panel, while
     * 70001 leaves it hidden. For example, refresh() passes 70001, so only the pull-down spinner
     * runs until endLoading stops it.
     */
    public void loadData(int type) {
        if (type != 70001) {
            view.getLoadingView().setVisibility(View.VISIBLE);
        }
        // Hides the error panel left by an earlier failure before the new attempt.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Set again on every load. The retry passes 70002, which is not the refresh type, so a
        // retry shows the loading panel.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
        Map<String, Object> params = new HashMap<>();
        // The route goes in the r parameter, encoded like the other values, and buildRequestParams
        // builds the final query from the map and the host activity.
        params.put("r", ApiRequestUtil.encodeValue("nine/home"));
        // Network work runs on the IO scheduler and both callbacks run on the main thread, because
        // both of them change views.
        request = ApiServiceFactory.create("http://mapi.catalog.example/").getNineHome(ApiRequestUtil.buildRequestParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<NineHomeBean>>() {
            @Override
            public void call(ApiResponse<NineHomeBean> response) {
                // Status 0 is success. Any other status goes to the error panel, and the server's
                // message is only logged.
                if (response.getStatus() == 0) {
                    showPage(response.getData());
                } else {
                    showError(response.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Network and parsing failures end here and show the same error panel as a refused
                // answer.
                showError(throwable.toString());
            }
        });
    }

    /** Drops the answer of a load still in flight, once the views are gone. */
    public void cancel() {
        // Null before the first load.
        if (request != null) {
            request.unsubscribe();
        }
    }

    public void refresh() {
        loadData(70001);
    }

    /**
     * Opens the URL with an ACTION_VIEW intent, so the system picks the handler from the URL's
     * scheme.
     */
    public void jumpPage(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void showPage(NineHomeBean data) {
        // Runs first, so the loading panel and spinner go away whatever the rest of the method
        // does.
        endLoading();
        RecyclerView navigation = view.getNavigationView();
        // Horizontal, so the entries form a single scrolling row.
        navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        navigation.setAdapter(new NavigationAdapter(data.getNavigation()));
        // New list pages for the categories; a refresh stays on the tab shown.
        final List<NineHomeBean.Category> categories = data.getCategories();
        ViewPager pager = view.getViewPager();
        // Read before setAdapter, because the new adapter starts on its first page. For example,
        // on tab 2 a refresh sets the new adapter and then setCurrentItem(2) returns to it. If the
        // new list is shorter, ViewPager clamps the index to the last tab.
        int current = pager.getCurrentItem();
        pager.setAdapter(new FragmentPagerAdapter(view.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each tab's list fragment is built from the category id alone.
                return NineGoodsListFragment.newInstance(categories.get(position).getId());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        pager.setCurrentItem(current);
        // Runs after the adapter and current item are set, so the tab row takes the new titles
        // with the right tab selected.
        view.getTabLayout().setupWithViewPager(pager);
        // The app bar tells its offset only when it changes: start from the one last heard.
        view.getSwipeLayout().setRefreshEnabled(((IndexNineNewFragment) view).appBarOffset >= 0);
    }

    private void showError(String reason) {
        // Logs the reason. The user sees only the error panel and its retry button.
        LogUtil.error("IndexNineNewPresenter-loadData-->" + reason);
        endLoading();
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }

    private void endLoading() {
        view.getLoadingView().setVisibility(View.GONE);
        // Also stops a pull-down spinner. This matters after a refresh, because type 70001 never
        // showed the loading panel.
        view.getSwipeLayout().setRefreshing(false);
    }

    /**
     * The navigation entries in a row; tapping one opens its URL.
     */
    private class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The navigation list from the response, held as given.
         */
        private final List<NineHomeBean.Navigation> entries;

        NavigationAdapter(List<NineHomeBean.Navigation> entries) {
            this.entries = entries;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass, because ViewHolder is abstract. The inflated item must itself
            // be a TextView, since onBindViewHolder casts itemView to one.
            return new RecyclerView.ViewHolder(LayoutInflater.from(view.getHostActivity()).inflate(R.layout.item_nine_nav, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Final so the click listener can read this row's entry. The listener is replaced on
            // each bind, so a recycled row opens its new entry's URL.
            final NineHomeBean.Navigation entry = entries.get(position);
            ((TextView) holder.itemView).setText(entry.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpPage(entry.getUrl());
                }
            });
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
