/*
 * Shows one ranking list, chosen by the cid argument, in a vertical recycler and exposes its views
 * to a SnapUpListPresenterImpl through the SnapUpListView getters. newInstance stores cid,
 * inflateLayout reads it back, onCreateView binds the views, and initView sets up the recycler and
 * swipe layout and then calls lazyLoad. lazyLoad acts only when the fragment is visible and its
 * view exists. On the first load it resets the presenter and loads. Later calls only pass on the
 * scroll position. The float button views belong to the host activity captured in onAttach.
 */
package com.galvator.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.galvator.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.galvator.shoppingguide.ui.fragment.base.BaseFragment;
import com.galvator.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galvator.shoppingguide.util.PageStatUtil;
import com.galvator.shoppingguide.util.log.LogUtil;
import com.galvator.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * Ranking list page for one category id. The float button comes from the host
 * SnapUpNewActivity, not from this fragment's own layout.
 */
public class SnapUpListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, SnapUpListView {
    /**
     * Static, so it is shared by all instances: with several list fragments it holds whatever the
     * last onPageShow or onPageHide of any of them set.
     */
    public static int sPageShown = 0;
    private LinearLayoutManager layoutManager;
    /**
     * Stays -1 until inflateLayout reads the argument, which is also the value getCid gives the
     * presenter before then.
     */
    private int cid =-1;
    private SnapUpListPresenter presenter;


    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.sy)
    RelativeLayout  relativeEmptyBase;
    /**
     * The host activity, set on attach; the float button getters return its views.
     */
    SnapUpNewActivity rankActivity;



    @Override
    public void onPageHide() {
        super.onPageHide();
        sPageShown = 0;
    }

    /**
     * The id is stored boxed through putSerializable and read back with getInt, which returns the
     * same Integer. For example, newInstance(3) makes getCid return 3 once the layout is inflated.
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putSerializable("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isVisibleToUser) {

        }
    }

    private int loadedCount = 0;


    @Override
    protected void lazyLoad() {
        LogUtil.debug("SnapUpListFragment_lazyLoad--isVisible-->" + isVisible);
        // Both flags are needed, so the call from initView does nothing for a fragment that is not
        // visible yet.
        if (isVisible && isViewCreated) {
            // 当View创建完成后初始化数据
            presenter.setPosition(1);
            // A null adapter is treated as the first load: the presenter is reset and asked to
            // load with code 70004. Otherwise no reload happens and only the first visible
            // position is handed over.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity nothing is loaded and the adapter stays null, so a later
                // lazyLoad takes this branch again.
                if (hostActivity!=null){
                    presenter.reset();
                    presenter.loadData(70004);
                }
            } else {
                // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no item is
                // laid out.
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        // Recycler初始化
        recyclerGoodsList.setHasFixedSize(true);
        // getLayoutManager returns null until this line has run.
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        // 设置Fragment的View状态
        isViewCreated = true;
        // Runs after the layout manager is set, because the else branch of lazyLoad reads it, and
        // after isViewCreated is set, because otherwise the guard would skip the first load.
        lazyLoad();
        // SwipeLayout初始化
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // With refreshing disabled, a pull does not reach onRefresh until refreshing is enabled
        // again.
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has built the view; the unbind in onDestroyView releases
        // these fields.
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onItemClick(int curIndex) {
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity, so
        // it can only live in SnapUpNewActivity.
        rankActivity = (SnapUpNewActivity) context;
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }


    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // Delegates to the host activity; the result is null if that activity's onCreate has not
        // yet looked the views up.
        return rankActivity.getRelativeFloatBtn();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return rankActivity.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return rankActivity.getTvFloatBtnNumTotal();
    }


    @Override
    protected void onVisible() {
        super.onVisible();

        if (isVisibleToUser) {
            // Records the page only when it is visible to the user, not on every onVisible call.
            PageStatUtil.recordPage(getPageContext(), "榜单");
            LogUtil.debug("SnapUpListFragment_onVisible---->" + cid);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bu, container, false);
        // Needs the arguments set by newInstance; getInt gives 0 when the key is missing.
        cid = getArguments().getInt("cid");
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCid() {
        return cid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getRecyclerView and the other bound-view getters return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Reloads with code 70001, which differs from the 70004 used for the first load.
        presenter.loadData(70001);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return rankActivity.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return rankActivity.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onPageShow(){
        super.onPageShow();
        // Pairs with onPageHide, which sets the flag back to 0.
        sPageShown = 1;
    }
}
