/*
 * Shows the goods of one category as a two-column grid with pull-to-refresh, loading its data
 * lazily only once the tab is both visible and its views are set up. Nearly all list work is done
 * by `HomeCategoryPresenter`, which reaches the views through the `IndexGoodsListView` getters
 * here. The category id and name arrive as fragment arguments from `newInstance`, are copied into
 * fields in `initRootView`, and the name then labels the page-tracking calls made in `onVisible`
 * and `onInvisible`. The flags `isPrepared`, `isVisible` and `isPageStatStarted`, plus `mActivity`
 * and `contentView`, belong to `BaseFragment`.
 */
package com.galvator.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.galvator.shoppingguide.page.index.home.presenter.IndexListPresenter;
import com.galvator.shoppingguide.ui.fragment.base.BaseFragment;
import com.galvator.shoppingguide.ui.widget.GoodsListOrderByView;
import com.galvator.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.galvator.shoppingguide.util.PageStatUtil;
import com.galvator.shoppingguide.util.log.LogUtil;
import com.galvator.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Category tab of the home page. The goods list is driven by the presenter. The shared float
 * button and cut-line views come from the static getters on IndexHomeFragment, so that fragment
 * must have built them first.
 */
public class HomeCategoryFragment extends BaseFragment
        implements OnRefreshListener,
        OnItemClickListener, IndexGoodsListView {

    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.rx)
    GoodsListOrderByView orderView;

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

    private IndexListPresenter presenter;
    IndexHomeFragment indexHomeFragment =new IndexHomeFragment();
    private GridLayoutManager gridLayoutManager ;
    @Bind(R.id.ve)
    BetterRecyclerView recyclerGoodsList;

    /**
     * Both stay empty unless the matching argument is non-empty, because `initRootView` only
     * overwrites them with non-empty values.
     */
    private String categoryId = "";
    private String categoryName = "";

    /**
     * The int id is stored as text through string concatenation, so 12 becomes "12". The name is
     * concatenated with "" as well, which turns a null name into the four-character text "null"
     * rather than leaving it empty.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle args = new Bundle();
        args.putString("category_id", categoryId + "");
        args.putString("category_name", categoryName + "");
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        // 首页分类的recyclerView
        recyclerGoodsList.setHasFixedSize(true);
        // Two items per row; the presenter gets this same manager back from `getLayoutManager` to
        // read scroll positions.
        gridLayoutManager= new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // `isPrepared` has to be set before calling `lazyLoad`, otherwise `lazyLoad` returns
        // without loading. Calling it here covers the case where the tab became visible before its
        // views were ready.
        isPrepared = true;
        lazyLoad();
    }



    @Override
    public void initPresenter() {
        // The presenter is handed this fragment as its view, so every getter below is what it uses
        // to reach the layout.
        presenter = new HomeCategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {

        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
              return gridLayoutManager;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs the generated binder against the view built by the base class, filling the `@Bind`
        // fields. Until this call those fields are null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {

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
    protected void onVisible() {
        super.onVisible();

        // Only StatAgent gets the prefixed name. The other two trackers get the bare category
        // name; StatService's must match what onInvisible passes to onPageEnd.
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(getContext(), categoryName);
        PageStatUtil.onPageStart(getContext(), categoryName);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true: `isPrepared` is set in `initView` and `isVisible` comes from
        // the base class. A null adapter marks the first load, so the list and views are set up
        // and data fetched once. Later visits only report where the grid is scrolled. For example,
        // coming back with item 14 at the top first reports 1, then 14.
        if (isVisible && isPrepared) {
            presenter.updateVisiblePosition(1);

            if (recyclerGoodsList.getAdapter() == null) {
                presenter.setupList();
                presenter.setupViews();
                presenter.loadData(70002);
            } else {
                presenter.updateVisiblePosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh passes a different code to `loadData` than the first load in `lazyLoad`.
        presenter.loadData(70001);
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
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLineView() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // Ends tracking only when the base class records that it was started. The `StatService`
        // page name is the same `categoryName` passed to `onPageStart` in `onVisible`.
        if (isPageStatStarted) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(mActivity.getApplicationContext(), categoryName);
        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here, so the fragment must be created with `newInstance`. Without
        // arguments, `getArguments()` is null and this method throws.
        contentView= inflater.inflate(R.layout.bv, container, false);
        String categoryID = getArguments().getString("category_id");
        // `TextUtils.isEmpty` treats both null and "" as empty, keeping the field's default "".
        if (!TextUtils.isEmpty(categoryID)) {
            this.categoryId = categoryID;
        }
        String categoryName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(categoryName)) {
            this.categoryName = categoryName;
        }
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryID-->" + this.categoryId);
        LogUtil.log("IndexTodayCategoryFragment_initRootView--categoryName-->" + this.categoryName);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's `unbind` after the base class tears down, nulling every bound view
        // field.
        ButterKnife.unbind(this);
    }

}
