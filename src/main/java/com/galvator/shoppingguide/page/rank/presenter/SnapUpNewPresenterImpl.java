/*
 * Builds the rank screen's tabs from the server. start requests route rank/tabs on an IO thread,
 * and on the main thread a status-0 answer goes to showTabs. showTabs gives the activity's pager
 * one SnapUpListFragment per tab, made from that tab's cid, and links the tab layout to the pager.
 * A refused answer or a failure is only logged, and the pager's adapter is left unchanged.
 */
package com.galvator.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.page.rank.SnapUpListFragment;
import com.galvator.shoppingguide.page.rank.SnapUpNewView;
import com.galvator.shoppingguide.page.rank.bean.RankTabBean;
import com.galvator.shoppingguide.ui.widget.HackyViewPager;
import com.galvator.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the rank tabs of 榜单 and builds one list page per tab.
 */
public class SnapUpNewPresenterImpl implements SnapUpNewPresenter {
    /**
     * Supplies the activity, its fragment manager, the pager and the tab layout.
     */
    private final SnapUpNewView view;

    public SnapUpNewPresenterImpl(SnapUpNewView view) {
        this.view = view;
    }

    @Override
    public void start() {
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("r", ApiRequestUtil.encodeValue("rank/tabs"));
        // Sends only the route; buildRequestParams builds the rest of the query from it and the
        // activity.
        ApiServiceFactory.create("http://mapi.catalog.example/").getRankTabs(ApiRequestUtil.buildRequestParams(queryParams, view.getBaseActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<List<RankTabBean>>>() {
            @Override
            public void call(ApiResponse<List<RankTabBean>> response) {
                // Status 0 is success. Any other status only logs the server's message and shows
                // no tabs.
                if (response.getStatus() == 0) {
                    showTabs(response.getData());
                } else {
                    LogUtil.error("SnapUpNewPresenterImpl-start-->" + response.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure logs the throwable and leaves the screen without tabs.
                LogUtil.error("SnapUpNewPresenterImpl-start-->" + throwable);
            }
        });
    }

    private void showTabs(final List<RankTabBean> tabs) {
        // The answer comes after onCreate, so the activity's pager is set by now.
        HackyViewPager viewPager = view.getViewPager();
        // Uses the activity's own fragment manager, because the pager sits in the activity.
        viewPager.setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A page is created only when the pager first needs one for that position, built
                // from its tab's cid.
                return SnapUpListFragment.newInstance(tabs.get(position).getCid());
            }

            @Override
            public int getCount() {
                // An empty tab list gives a pager with no pages.
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getName();
            }
        });
        // Runs after setAdapter, so the tabs take their titles from getPageTitle.
        view.getTabLayout().setupWithViewPager(viewPager);
    }
}
