/*
 * Shows the favorites screen as a child fragment: it inflates the layout, binds its views and
 * exposes them through CollectView getters to a CollectPresenterImpl, which does the loading and
 * display work. initData wires pull-to-refresh to this fragment, sets the title, and asks the
 * presenter to init and load. Each later onVisible and each pull refresh reloads through the
 * presenter, and the first visible pass also checks login and may open the login screen.
 * initPresenter has to create the presenter before initData or onVisible run, since both call it
 * without a null check.
 */
package com.galvator.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.page.favorite.CollectView;
import com.galvator.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.galvator.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.galvator.shoppingguide.page.personal.login.UserLoginActivity;
import com.galvator.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galvator.shoppingguide.util.PageStatUtil;
import com.galvator.shoppingguide.util.log.LogUtil;
import com.galvator.shoppingguide.util.common.LoginUtil;

import rx.subscriptions.CompositeSubscription;

/**
 * describe:「我的收藏」主界面
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    @Bind(R.id.sz)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.xg)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.xh)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;

    /**
     * The presenter receives these two through getRecyclerGoodsList and getSwipeToLoadLayout.
     */
    @Bind(R.id.ve)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.nq)
    LinearLayout linearRightBack;
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;
    @Bind(R.id.xw)
    TextView tvGoodsListTitle;

    @Bind(R.id.wp)
    TextView tv_collect_manage;//管理按钮

    /*失效部分START*/
    @Bind(R.id.n_)
    LinearLayout linear_invalid_base;//失效部分【基础】

    @Bind(R.id.na)
    LinearLayout linear_invalid_cbx;//失效部分【cbx】

    @Bind(R.id.ax)
    CheckBox checkbox_collect_invalid;//失效部分【cbx】

    @Bind(R.id.wo)
    TextView tv_collect_invalid_remind;//失效部分【remind】
    @Bind(R.id.wl)
    TextView tv_collect_invalid_bracket1;//失效部分【bracket1】
    @Bind(R.id.wn)
    TextView tv_collect_invalid_num;//失效部分【num】
    @Bind(R.id.wm)
    TextView tv_collect_invalid_bracket2;//失效部分【bracket2】
    /*失效部分END*/

    /*全选删除部分START*/
    @Bind(R.id.l9)
    LinearLayout linear_all_base;//全选按钮【基础】

    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;//全选按钮【cbx】

    @Bind(R.id.aw)
    CheckBox checkbox_collect_all;//全选删除部分【cbx】

    @Bind(R.id.wk)
    TextView tv_collect_all_remind;//全选删除部分【remind】
    @Bind(R.id.wh)
    TextView tv_collect_all_bracket1;//全选删除部分【bracket1】
    @Bind(R.id.wj)
    TextView tv_collect_all_num;//全选删除部分【num】
    @Bind(R.id.wi)
    TextView tv_collect_all_bracket2;//全选删除部分【bracket2】
    @Bind(R.id.li)
    LinearLayout linear_collect_delete;//底部删除部分
    /*全选删除部分END*/

    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.br)
    TextView tvLoadingMessage;

    @Bind(R.id.o1)
    LinearLayout linear_not_login;

    @Bind(R.id.am)
    TextView btn_to_login;

    /**
     * Starts as the placeholder "Title" and is replaced in initData. onVisible reports whatever
     * value it holds at that moment to PageStatUtil, so a visible pass before initData would
     * record "Title".
     */
    private String pageTitle = "Title";
    /**
     * A new instance is created each time inflateView runs.
     */
    protected CompositeSubscription subscriptions;

    private CollectPresenter presenter;//presenter

    /**
     * Once this is true, checkLogin does nothing, so the login check runs at most once per
     * fragment instance; nothing in this class resets it.
     */
    private boolean loginChecked = false;


    /**
     * Runs from onVisible. If the user is not logged in, it starts UserLoginActivity from the host
     * activity. The flag is set in both branches, so returning from the login screen without
     * logging in does not open it again.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginUtil.isLoggedIn(getContext())) {
                //未登录跳转到登录界面
                getActivity().startActivity(new Intent(getActivity(), UserLoginActivity.class));

                loginChecked = true;
            } else {//已登录
                loginChecked = true;
            }
        }
    }

    /**
     * @describe:创建带tag参数的实例
     */
    public static IndexCollectFragment newInstance(String tag) {
        // The tag goes into the arguments bundle rather than a field, so Android restores it when
        // it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * These getters are how the presenter built in initPresenter reaches the bound views. Each one
     * returns null after onDestroyView until the views are bound again.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewInitialized) {}
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the CollectView. initData, onVisible and onRefresh all
        // dereference presenter, so this must run before any of them.
        presenter = new CollectPresenterImpl(this);
    }


    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    protected void onLazyLoad() {
        // initData sets isPrepared just before calling this method, so the visible flag decides
        // whether the body runs.
        if (isVisible && isPrepared) {
            try {
                isVisible = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    /**
     * @describe: 可视操作
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // viewInitialized keeps a visibility change that arrives before the views and presenter
        // are ready from touching them. Each visible pass reloads with code 70001, the same code
        // onRefresh uses. It then runs the one-time login check and records the page under
        // pageTitle, which is "我的收藏" once initData has run.
        if (viewInitialized) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();

            PageStatUtil.recordPage(getContext(), pageTitle);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (viewInitialized) {

            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field from rootView; code that reads those fields, such as initData
        // with mSwipeToLoadLayout and tvGoodsListTitle, needs this to have happened first.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        // isPrepared is set before onLazyLoad is called at the end, so that method's check can
        // pass. Registering this fragment as the listener routes each pull gesture to onRefresh.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        pageTitle = "我的收藏";
        tvGoodsListTitle.setText(pageTitle);

        //presenter actions
        presenter.init();
        // The first load uses code 70002, unlike the 70001 used by onVisible and onRefresh, and
        // presenter.init runs before it.
        presenter.loadData(70002);

        onLazyLoad();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the container to the caller.
        rootView = inflater.inflate(R.layout.bf, container, false);

        subscriptions=new CompositeSubscription();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field through the ViewBinder, so getters return null until
        // the views are created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull refresh reloads with the same code that onVisible uses.
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }
}
