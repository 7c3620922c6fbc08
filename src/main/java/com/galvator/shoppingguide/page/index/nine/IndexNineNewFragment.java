/*
 * Fragment for the nine-yuan page. It hands loading and navigation to IndexNineNewPresenter and
 * exposes its views through the IndexNineNewView getters. inflateViews inflates the root layout
 * and finds the swipe, coordinator and app-bar views. initView then adds the tab indicator, wires
 * the refresh and app-bar offset listeners, fills the static float-button views, sets isPrepared
 * and calls lazyLoad. lazyLoad starts the first load only while the page is visible, prepared and
 * has no pager adapter. onDestroyView unbinds, cancels the presenter and clears the static views.
 */
package com.galvator.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.aapush.bean.IntentDataBean;
import com.galvator.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.galvator.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galvator.shoppingguide.ui.widget.HackyViewPager;
import com.galvator.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galvator.shoppingguide.util.PageStatUtil;
import com.galvator.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 九块九
 */

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineNewView {
    /**
     * Each instance has its own; inflateViews and initView set them.
     */
    public SwipeToLoadLayout swipeLayout;
    /**
     * Holds the last AppBarLayout offset. It is 0 when fully expanded and negative as the bar
     * collapses. Pull-to-refresh is enabled only while it is 0 or more.
     */
    public int appBarOffset = 0;
    private IndexNineNewPresenter presenter;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    @Bind(R.id.st)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.vf)
    FrameLayout indicatorBase;
    /**
     * Static fields are shared by every instance, so the most recent initView overwrites them and
     * any onDestroyView sets them to null. The static getters can therefore return null.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    @Bind(R.id.a3u)
    HackyViewPager viewpager;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    private CustomTabLayout tabLayout;
    //推送相关
    private String pushUrl = "";//落地页url
    /**
     * Set to true and then cleared within the same onNewIntent call, so a push jump never stays
     * pending past that method.
     */
    private boolean pendingPush = false;// 推送等待中

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * 返回header布局
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Returns true for every key except back; the event argument is not consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 获取页面对象
     */
    public static IndexNineNewFragment newInstance(String tag) {
        // The tag goes into the arguments bundle under "tag", which the framework keeps with the
        // fragment when it is recreated.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNineNewPresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required: isPrepared is set only at the end of initView, so views exist.
        // Checking for a null adapter stops the load from repeating once the pager already has
        // data.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    // 没有数据 初始化数据
                    presenter.loadData(70002);
                }
            } catch (Exception exception) {
            }
        }
    }

    /**
     * PageStart
     */
    @Override
    protected void onPageStart() {
        super.onPageStart();
        // The stat name joins the class's simple name with a fixed page label. The second call
        // reports the page under a different label.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "九块九");
        PageStatUtil.onPageStart(getContext(), "9块9");
    }

    /**
     * PageEnd
     */
    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // End is reported only when a start was recorded, which keeps start/end pairs balanced.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        // Both the from-type extra and the IntentDataBean must be present. Otherwise the intent is
        // only logged, and the presenter is not called.
        if (intentFromType != null && intentBean != null) {
            pushUrl = intentBean.getUrl();
            pendingPush = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + pushUrl);
            if (pendingPush) {
                presenter.jumpPage(pushUrl);
                pendingPush = false;
            }
        }
    }

    /**
     * RecyclerView navigation view
     */
    @Override
    public RecyclerView getNavigationView() {
        return recyclerNineNewNavigation;
    }

    /**
     * IndicatorBase
     */
    @Override
    public FrameLayout getIndicatorContainer() {
        return indicatorBase;
    }

    /**
     * loading view
     */
    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    /**
     * viewPager
     */
    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void initView() {
        // 添加指示器 View
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gp, indicatorBase, false));
        // The tab layout is looked up inside indicatorBase, so it must come from the layout just
        // inflated above. The view is inflated with attachToRoot false and then added explicitly.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.bt);
        tabLayout.setTabTextSizes(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        /*注册事件监听*/
        swipeLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on once the app bar reports
        // an offset of 0 or more.
        swipeLayout.setRefreshEnabled(false);
        //布局控件
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        /*AppBarLayout设置监听*/
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                // Example: offset 0 (fully expanded) enables refresh, while offset -120 (partly
                // collapsed) disables it, so a pull-down gesture expands the bar instead of
                // refreshing.
                if (appBarOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });
        // isPrepared must be set before calling lazyLoad, or its guard would skip the initial
        // load.
        isPrepared = true;
        // 判断是否需要初始化数据
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //获取一级布局
        rootView = inflater.inflate(R.layout.bk, container, false);
        //获取刷新布局
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.vb);
        //获取协助布局
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        //获取顶栏布局
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls only the @Bind fields, so the static views are cleared here; the
        // presenter drops a load still in flight.
        ButterKnife.unbind(this);
        // Static fields survive the fragment's views, so they are nulled here along with the bound
        // fields.
        presenter.cancel();
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
    }

    @Override
    public void onRefresh() {
        //刷新操作
        presenter.refresh();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
