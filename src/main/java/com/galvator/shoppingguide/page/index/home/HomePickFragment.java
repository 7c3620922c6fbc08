/*
 * Shows the pick tab of the home page as a two-column grid filled by `HomePickPresenter`, loading
 * lazily once the tab is both visible and prepared. The presenter reaches the views through the
 * `IndexRecyclerView` getters, while the float-button and cut-line views come from
 * `IndexHomeFragment`'s static getters. Pull-to-refresh reaches beyond this list: it also reloads
 * `IndexHomeFragment`'s tab style and the host `IndexActivity`'s data and views. A push intent
 * delivered to `onNewIntent` hands its URL to the presenter, which keeps it in a static field
 * until the next refresh clears it. `showTop` and `otherBuyTimerStarted` are set on loading and
 * visibility and written into the log lines.
 */
package com.galvator.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.aapush.bean.IntentDataBean;
import com.galvator.shoppingguide.page.index.aindex.IndexActivity;
import com.galvator.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.galvator.shoppingguide.ui.fragment.base.BaseFragment;
import com.galvator.shoppingguide.util.PageStatUtil;
import com.galvator.shoppingguide.util.log.LogUtil;
import com.galvator.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

public class HomePickFragment   extends BaseFragment implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, IndexRecyclerView {

    /**
     * Created in `initPresenter` with this fragment as its view; `lazyLoad`, `onRefresh` and
     * `onNewIntent` all go through it.
     */
    private HomePickPresenter presenter;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /**
     * Read from the arguments in `initView` and used only as the name given to `PageStatUtil`.
     */
    private String pageName;

    @Bind(R.id.ve)
    RecyclerView recyclerNewsArrival;
    private GridLayoutManager gridLayoutManager;
    private boolean otherBuyTimerStarted = false;

    private boolean showTop = false;

    private boolean dataRequested = false;
    /**
     * The page name may be null; it is stored as given, with no text conversion.
     */
    public static HomePickFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        pageName = getArguments().getString("page_name");
        // 列表布局
        recyclerNewsArrival.setHasFixedSize(true);
        gridLayoutManager=new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(gridLayoutManager);
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));
        // Here `isPrepared` is set and `lazyLoad` runs before the refresh listener is attached, so
        // a first load can start before pull-to-refresh is wired.
        isPrepared = true;
        lazyLoad();
        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {

        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }


    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexHomeFragment.getLinearFloatBtnToTop();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
        super.onInvisible();
        showTop = false;
        // `mActivity` is checked because the `StatService` call dereferences it. The page name
        // "首页" matches the one passed to `onPageStart` in `onVisible`.
        if (isPageStatStarted && mActivity != null) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when both flags are true. The flags are set before the adapter check, so they
        // turn true on every visible, prepared pass. A null adapter means nothing has loaded yet,
        // so the presenter fetches. Otherwise it only reports the first visible grid position,
        // which replaces the 1 sent just before.
        if (isVisible && isPrepared) {
            presenter.updateVisiblePosition(1);
            otherBuyTimerStarted = true;
            dataRequested = true;
            showTop = true;
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.refreshData();
            } else {
                presenter.updateVisiblePosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickFragment----->" + intent);
        LogUtil.log("HomePickFragment---onNewIntent--push--intent-->" + intent);
        // The intent must be non-null, since its extras are read directly. A jump happens only
        // when both the source type and the serialized bean are present.
        String intentFrom = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickFragment--onNewIntent-push-intent_from_type-->" + intentFrom);
        //判断推送的数据是否为空
        if (intentFrom != null && intentDataBean != null) {
            int jumpType = intentDataBean.getType();
            String jumpValue = intentDataBean.getUrl();
            LogUtil.log("HomePickFragment--onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.log("HomePickFragment--onNewIntent-push-jumpValue-->" + jumpValue);
            // The URL is stored in the presenter's static field before `handleJump` runs. It stays
            // there until `onRefresh` resets it to "".
            HomePickPresenter.jumpUrl = jumpValue;
            presenter.handleJump(jumpValue);
        }
    }

    @Override
    public View getCutLine() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
        // Tracking starts only with an attached activity. `StatAgent` gets the prefixed tab name,
        // while `StatService` gets "首页" to pair with `onInvisible`.
        if (mActivity != null) {
            showTop = true;
            StatAgent.onPageStart("首页列表_精选");
            StatService.onPageStart(getContext(), "首页");
            PageStatUtil.onPageStart(getContext(), pageName);
        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; unlike the category tab, arguments are read later, in
        // `initView`.
        contentView= inflater.inflate(R.layout.bw, container, false);

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binder's `unbind`.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // Order of work: reset the shared tab style, clear the pending push URL, reload this list,
        // then reload the host. The cast requires the host to be `IndexActivity`; any other host
        // throws `ClassCastException`, and a detached fragment gets null from `getActivity()`.
        IndexHomeFragment.reloadTabStyle();
        presenter.jumpUrl = "";
        presenter.refreshData();

        IndexActivity activity = (IndexActivity) getActivity();
        activity.reloadIndexData();
        activity.reloadIndexViews();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
