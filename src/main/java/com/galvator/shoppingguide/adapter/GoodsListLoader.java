/*
 * Loads a goods list page by page into a GoodsListAdapter through a PageRequest given by the
 * caller. load asks for page 1, and scrolling the footer into view asks for the next page through
 * loadMore. Each answer is handled on the main thread and replaces or extends the adapter's goods,
 * then sets its footer state. The fields page, total and loading are shared by these paths and
 * keep loadMore from asking while a request runs. Panels and the float button are optional and set
 * through the chained setters, and every use of those views is skipped while they are null.
 */
package com.galvator.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.NormGoodsBean;
import com.galvator.shoppingguide.util.log.LogUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads a goods list page by page into its adapter: the first page on load (70001 is a pull-down
 * refresh, any other type shows the loading panel), the next page when the list is scrolled to
 * its end, with the footer's states; a failed first page shows the error panel, whose button loads
 * again. It also keeps the list's float button: "current / total" while the list scrolls, back to
 * top when it rests.
 */
public class GoodsListLoader {
    public interface PageRequest {
        /**
         * Returns the answer for one page, counted from 1.
         */
        Observable<ApiResponse<List<NormGoodsBean>>> load(int page);
    }

    private final RecyclerView recycler;
    private final GoodsListAdapter adapter;
    private final PageRequest request;
    private SwipeToLoadLayout refreshLayout;
    private View loadingLayout, errorLayout;
    private View floatPanel, floatNum, floatTop;
    private TextView floatCurrent, floatTotal;
    /**
     * page is the last page loaded (0 before any), and total is the count the server last gave.
     */
    private int page, total;
    private boolean loading;

    public GoodsListLoader(Activity activity, RecyclerView recycler, GoodsListAdapter adapter, PageRequest request) {
        this.recycler = recycler;
        this.adapter = adapter;
        this.request = request;
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast needs a LinearLayoutManager, or a grid one, which extends it, set
                // before the list scrolls.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // onScrolled also runs with no movement after a layout; then the position is still
                // updated, but the number is not shown.
                if (dx != 0 || dy != 0) {
                    showFloatNumber(true);
                }
                updateVisiblePosition(manager.findFirstVisibleItemPosition() + 1);
                // The last item is the footer, so reaching it asks for the next page; the guards
                // in loadMore keep repeated calls from doubling the request.
                if (manager.findLastVisibleItemPosition() >= GoodsListLoader.this.adapter.getItemCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                showFloatNumber(newState != RecyclerView.SCROLL_STATE_IDLE);
            }
        });
    }

    public GoodsListLoader setPanels(SwipeToLoadLayout refreshLayout, View loadingLayout, View errorLayout, View reloadButton) {
        this.refreshLayout = refreshLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 70002 is not the refresh type, so the loading panel shows while page 1 loads
                // again.
                load(70002);
            }
        });
        return this;
    }

    public GoodsListLoader setFloatButton(View panel, View number, TextView current, TextView totalText, View toTop) {
        floatPanel = panel;
        floatNum = number;
        floatCurrent = current;
        floatTotal = totalText;
        floatTop = toTop;
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler.scrollToPosition(0);
            }
        });
        return this;
    }

    public void load(int type) {
        if (type != 70001 && loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        request(1);
    }

    private void loadMore() {
        // Loads only when no request runs, a first page has arrived and goods remain: with 20
        // goods of a total of 45 after page 1, page 2 is asked for.
        if (!loading && page > 0 && adapter.getGoods().size() < total) {
            adapter.setFooterState(0);
            request(page + 1);
        }
    }

    private void request(final int nextPage) {
        // Set before the request so that scroll callbacks during it don't start another; the
        // answer or onError clears it.
        loading = true;
        request.load(nextPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
            @Override
            public void call(ApiResponse<List<NormGoodsBean>> response) {
                if (response.getStatus() != 0) {
                    onError(nextPage, new IllegalStateException(response.getMsg()));
                    return;
                }
                loading = false;
                page = nextPage;
                total = response.getTotal();
                // Page 1 replaces the goods, so a refresh or a reload starts the list over; later
                // pages are appended.
                adapter.setGoods(response.getData(), nextPage > 1);
                // Footer state 1 while the goods are fewer than total, and 2 once all have
                // arrived.
                adapter.setFooterState(adapter.getGoods().size() < total ? 1 : 2);
                // The adapter goes onto the list only after the first good answer, so the list
                // stays blank until then.
                if (recycler.getAdapter() == null) {
                    recycler.setAdapter(adapter);
                }
                endLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError(nextPage, throwable);
            }
        });
    }

    private void onError(int failedPage, Throwable throwable) {
        LogUtil.error("GoodsListLoader-page " + failedPage + "-->" + throwable);
        loading = false;
        // A failed later page marks the footer as an error and keeps the goods; a failed first
        // page shows the error panel, whose button loads again.
        if (failedPage > 1) {
            adapter.setFooterState(4);
        } else if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        endLoading();
    }

    private void endLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * position counts from 1; the float button shows once the list has left its first item.
     */
    public void updateVisiblePosition(int position) {
        if (floatPanel == null) {
            return;
        }
        floatCurrent.setText(String.valueOf(position));
        floatTotal.setText(String.valueOf(total));
        // With first visible index 9 and a total of 45, the button reads 10 / 45; at the top of
        // the list it hides.
        floatPanel.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
    }

    private void showFloatNumber(boolean scrolling) {
        if (floatPanel != null) {
            // While the list scrolls, the number shows in place of the back-to-top mark; at rest
            // the mark returns.
            floatNum.setVisibility(scrolling ? View.VISIBLE : View.GONE);
            floatTop.setVisibility(scrolling ? View.GONE : View.VISIBLE);
        }
    }
}
