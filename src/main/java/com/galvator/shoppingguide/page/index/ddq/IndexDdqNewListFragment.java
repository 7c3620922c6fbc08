/*
 * Shows the goods list for one rush-buy round inside IndexDdqNewFragment and serves as the
 * IndexDdqListView its presenter reads and drives. newInstance stores the round in the arguments,
 * initViews inflates the layout and reads the round back, and onPageStart sets up the list before
 * calling loadData. loadData runs only when the page is both visible and has its views, and it
 * either starts the first load or reports the scroll position. Pull-to-refresh and a touch
 * listener tie this page to the host's app bar through IndexDdqNewFragment's static fields.
 */
package com.galvator.shoppingguide.page.index.ddq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.galvator.shoppingguide.model.RushBuyRoundBean;
import com.galvator.shoppingguide.page.index.ddq.presenter.IIndexDdqListPresenter;
import com.galvator.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.galvator.shoppingguide.ui.fragment.base.BaseFragment;
import com.galvator.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galvator.shoppingguide.util.PageStatUtil;
import com.galvator.shoppingguide.util.log.LogUtil;
import com.galvator.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexDdqListView {
    /**
     * Static, so one value is shared by every instance: onDestroy() sets it to 1 and onResume()
     * sets it to 0, and the most recent call from any instance wins.
     */
    public static int pageVisible = 0;
    /**
     * This default is replaced in initViews by the argument value, which is null when none was
     * passed, and isRoundReady records which case applies.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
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
    RelativeLayout relativeEmptyBase;

    /**
     * Created in onPageStart and handed to the presenter through getLayoutManager, so it is null
     * before that call.
     */
    private LinearLayoutManager layoutManager;
    private int pageIndex = 0;
    
    private IIndexDdqListPresenter presenter;
    /**
     * Raw screen coordinates of the previous touch event, kept so each move can be turned into a
     * delta.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    @Override
    public void onRefresh() {
        // A pull-to-refresh request passes 70001, while the first load in loadData passes 70004.
        presenter.requestData(70001);
    }

    /**
     * The round travels in the arguments under "rushBuyRound", the same key initViews reads back,
     * so it is still there when the fragment is recreated from saved state.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean) {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", roundBean);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageVisible = 0;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        if (isRoundReady) {
            if (roundBean.getRound_show() != null) {
            }
        }
    }

    @Override
    protected void loadData() {
        // onPageStart sets isViewCreated just before calling this, so nothing loads until the
        // views exist and the page is visible.
        if (isVisibleToUser && isViewCreated) {
            // The position is first reset to 1 and then, on a return visit, replaced by the first
            // visible row; if row 12 is at the top, the presenter ends with 12.
            presenter.updateListPosition(1);
            // No adapter yet means the list was never filled, so this branch builds it and
            // requests the first page.
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.initList();
                    presenter.requestData(70004);
                }
            } else {
                presenter.updateListPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onPageStart() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10018, 15));
        // Set before loadData so that its check can pass on this call.
        isViewCreated = true;
        loadData();
        // Pulling down now calls onRefresh, which asks the presenter for fresh data.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Raw coordinates keep the deltas in screen space even when this layout moves
                // during the drag.
                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = x;
                        lastTouchY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:{
                        // With a previous y of 400 and a new y of 430, offsetY is 30, which counts
                        // as a downward drag.
                        int offsetX = x - lastTouchX;
                        int offsetY = y - lastTouchY;
                        lastTouchX = x;
                        lastTouchY = y;
                        // 向下拖动时，若顶部栏未完全展开则先展开顶部栏并暂停下拉刷新
                        if (offsetY >0){
                            // Refresh is turned back on only by a downward move that finds the
                            // offset at zero or above, and upward moves leave the setting as it
                            // was.
                            if (IndexDdqNewFragment.verticalOffset<0){
                                IndexDdqNewFragment.appBarLayout.setExpanded(true,true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            }else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }

                        }
                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    }
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still handles
                // its own drag and refresh.
                return false;
            }
        });

    }

    @Override
    public void createPresenter() {
        // The presenter gets this fragment as its IndexDdqListView and reaches the views through
        // its getters.
        presenter = new IndexDdqListPresenter(this);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }
    /**
     * These float button views come from IndexDdqNewFragment's static getters, not from this
     * fragment's own layout.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound view fields are null until this call and are nulled again by ButterKnife.unbind in
        // onDestroyView().
        ButterKnife.bind(this, view);
        return view;
    }




    @Override
    public void onItemClick(int id) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }



    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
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
    public Button getReloadButton() {
        return btnErrorReload;
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        if (isRoundReady && roundBean.getRound_show() != null) {
            // The page is recorded under a fixed name only when a round was passed and it has a
            // round_show value.
            PageStatUtil.recordPage(getContext(), "\u549a\u549a\u62a2");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is only inflated here, and binding it to the fields happens later in
        // onCreateView.
        rootView = inflater.inflate(R.layout.bh,
                container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
        // A missing argument leaves roundBean null and isRoundReady false, which skips the page
        // record in initListeners.
        isRoundReady = roundBean != null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null, and no answer still in flight reaches them.
        ButterKnife.unbind(this);
        presenter.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pageVisible = 1;
    }

}
