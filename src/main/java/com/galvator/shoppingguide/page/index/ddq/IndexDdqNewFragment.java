/*
 * Fragment for the 咚咚抢 page that inflates its layout, caches several views and hands the bound
 * pager, indicator and loading and error views to an IndexDdqControllerImpl through the
 * IndexDdqHostViews getters. The BaseChildFragment hooks drive it in order. initViews inflates the
 * layout and fills the static fields, initListeners records the app-bar offset and marks the page
 * prepared, and loadData asks the presenter to load. onDestroyView unbinds, cancels the presenter
 * and clears the static views. Page start is reported to three statistics calls and page end to
 * two.
 */
package com.galvator.shoppingguide.page.index.ddq;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.page.index.ddq.presenter.IndexDdqController;
import com.galvator.shoppingguide.page.index.ddq.presenter.IndexDdqControllerImpl;
import com.galvator.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galvator.shoppingguide.ui.widget.HackyViewPager;
import com.galvator.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.galvator.shoppingguide.util.PageStatUtil;
import com.galvator.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * The static view fields hold the views from the most recent initViews call until
 * onDestroyView(). Every instance and every static getter therefore shares them.
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqHostViews {

    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    public static CoordinatorLayout coordinatorLayout;
    private static LinearLayout linearFloatBtnToTop;
    public static AppBarLayout appBarLayout;
    /**
     * Written by the app-bar listener on every offset change and not reset in onDestroyView, so it
     * keeps the last offset seen.
     */
    public static int verticalOffset=0; //AppBarLayout 当前偏移量

    @Bind(R.id.tl)
    RelativeLayout relativeTabBac;
    @Bind(R.id.sq)
    RecyclerIndicatorView recIndicator; //指示器
    @Bind(R.id.a3u)
    HackyViewPager viewpager; //ViewPager 容器
    @Bind(R.id.nt)
    LinearLayout linearLoading; //加载中布局
    @Bind(R.id.eh)
    ImageView imageErrorReminder; //错误提醒
    @Bind(R.id.x_)
    TextView tvErrorReminder; //异常提醒
    @Bind(R.id.ah)
    Button btnErrorReload; //异常重新加载按钮
    @Bind(R.id.ly)
    LinearLayout linearErrorReload; //异常重新加载布局

    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    private IndexDdqController presenter;
    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument is
     * not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return false;//是返回键
        return true;//非返回键
    }
    /**
     * The tag goes into the arguments bundle under the key "tag", which Android restores when it
     * recreates the fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        final Bundle args = new Bundle();
        args.putString("tag", tag);
        final IndexDdqNewFragment mFragment = new IndexDdqNewFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears only the @Bind fields; the static view fields are cleared here too.
        ButterKnife.unbind(this);
        // Cancels the presenter after the host views have been unbound; the static fields below
        // are then cleared, so the static getters return null until the next initViews.
        presenter.cancel();
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        coordinatorLayout = null;
        appBarLayout = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "咚咚抢");
        PageStatUtil.onPageStart(getContext(),"咚咚抢");
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // End events are sent only when isPageStarted is set, so an end without a matching start
        // is dropped; PageStatUtil gets no end call.
        if (isPageStarted) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqControllerImpl(this);
    }

    @Override
    protected void loadData() {
        // Loads only when the page is both visible and prepared and the pager has no adapter yet.
        // A page that has already loaded is therefore not reloaded when it becomes visible again.
        // Any exception is only logged.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    if (viewpager != null) {
                        presenter.loadData();
                    }
                }
            }catch (Exception e){
                LogUtil.log("IndexFragments-error-->"+e.toString());
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is stored in rootView rather than returned. The floating-button,
        // number, coordinator and app-bar views are then looked up from it into the static fields.
        rootView = inflater.inflate(R.layout.bg, container, false);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b7);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);

    }


    @Override
    protected void initListeners() {
        // Relies on initViews having run first, since appBarLayout is read from the static field;
        // each offset change is copied into verticalOffset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBar, int offset) {
                verticalOffset=offset;
            }
        });
        // isPrepared must be set before this loadData call, because loadData's guard checks it; if
        // the page is not yet visible, nothing loads here.
        isPrepared = true;
        loadData();
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }
    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }
    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }
    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * These IndexDdqHostViews getters return the Butter Knife fields, which are null after the
     * unbind in onDestroyView.
     */
    @Override
    public RelativeLayout getIndicatorBar() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }
}
