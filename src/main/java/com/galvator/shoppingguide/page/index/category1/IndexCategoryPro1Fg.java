/*
 * Shows a two-level category browser: a vertical tab strip of top-level categories sits beside a
 * vertical pager whose pages list each category's title, banner and sub-categories, with a search
 * bar above that opens the search screen. initViews inflates the layout, stores the tab strip, the
 * pager and the result of getActivity() in static fields, marks the fragment prepared and calls
 * lazyLoad. lazyLoad refreshes the search hint and starts loadCategories only while the pager has no
 * adapter. loadCategories requests the category tree, turns each top-level entry into one tab and
 * one page at the same index, and hands them to setupTabs and updateCategoryData. Tab and page
 * listeners keep the two selections in step, and a failed request replaces the loading view with a
 * reload button.
 */
package com.galvator.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galvator.shoppingguide.page.index.category.util.CategoryTextUtil;
import com.galvator.shoppingguide.page.index.category.util.DisplayUtil;
import com.galvator.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.galvator.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galvator.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.galvator.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;
import com.galvator.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.galvator.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.galvator.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.galvator.shoppingguide.page.index.category1.widget.verticaltablayout.CheckableTabItem;
import com.galvator.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.galvator.shoppingguide.page.index.home.data.HotSearchCache;
import com.galvator.shoppingguide.page.search.GoodsSearchProActivity;
import com.galvator.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galvator.shoppingguide.util.display.DensityUtil;
import com.galvator.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener {

    @Bind(R.id.qj)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.a1j)
    TextView tvSearch;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.le)
    LinearLayout linearCategoryBase;
    /**
     * These views and the activity are static so that the static setupTabs and updateCategoryData
     * can reach them. They are set only in initViews and cleared in onDestroyView(), so those
     * methods depend on initViews having run first.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;
    static FragmentActivity activity;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /**
     * Holds the hot-search entry picked by updateSearchHint. The search-bar click passes it to the
     * search screen, or first replaces it with a default when it is missing or has a blank name.
     */
    Goods_Search_Hot_New hotSearchWord;

    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        // Builds the fragment with an empty argument Bundle, so it carries no arguments of its
        // own.
        IndexCategoryPro1Fg indexFg = new IndexCategoryPro1Fg();
        indexFg.setArguments(args);
        return indexFg;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSecondaryLoad() {

    }

    @Override
    protected void lazyLoad() {
        // Loading happens only once the view exists and the fragment is visible. initViews sets
        // isPrepared, so a call made before then does nothing.
        if (isVisible && isPrepared) {
            updateSearchHint();
            // The hot words may not be loaded yet: fetch them and show the hint again.
            if (HotSearchCache.hotSearchList.isEmpty()) {
                HotSearchCache.load(activity, new Runnable() {
                    @Override
                    public void run() {
                        updateSearchHint();
                    }
                });
            }
            try {
                // loadCategories installs an adapter straight away, so this check stops later
                // visibility changes from fetching again. After a failed request, reloading goes
                // through the reload button or onLoadMore().
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onResumeStat() {
        super.onResumeStat();
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatAgent.onPageStart(getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onPauseStat() {
        super.onPauseStat();
        // Page-end events are sent only when isPageStarted is true. Errors from either stats call
        // are logged rather than thrown out of the pause path.
        if (isPageStarted) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.be, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.vi);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.a38);
        activity = getActivity();
        // isPrepared must be set before lazyLoad is called here, or its guard would skip the first
        // load.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void bindEvents() {
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                // When no usable hot word exists, a default entry is built with the hint text,
                // type 0 and assign 1. It is stored in the field so later clicks reuse it.
                if (hotSearchWord == null || hotSearchWord.getName() == null || hotSearchWord.getName().equals("")) {
                    hotSearchWord = new Goods_Search_Hot_New();
                    hotSearchWord.setDescribe("搜索");
                    hotSearchWord.setName("搜索");
                    hotSearchWord.setType(0);
                    hotSearchWord.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                } else {
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearchWord.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearchWord.getName());
                activity.startActivity(intent);
            }
        });
        setTabAndPageListeners();
    }

    @Override
    public void onLoadMore() {
        // Reloads the category tree on every call. Unlike lazyLoad, it does not check whether the
        // pager already has an adapter.
        loadCategories();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    private void updateSearchHint() {
        // tvSearch is null after the views are unbound in onDestroyView(), and the hint update is
        // then skipped.
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HotSearchCache.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearchWord = new Goods_Search_Hot_New();
            // The loop does not stop at the first match, so the last entry with assign 1 wins. For
            // example, with assign values [1, 0, 1], the third entry is used. With no match, the
            // fresh empty object remains, and an empty or null name falls back to the default
            // text.
            for (Goods_Search_Hot_New word : hotSearchList) {
                if (word.getAssign() == 1) {
                    hotSearchWord = word;
                }
            }
            String hintSearch = hotSearchWord.getName();
            if (!TextUtils.isEmpty(hintSearch)) {
                tvSearch.setText(hintSearch);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    private void setTabAndPageListeners() {
        // Tab i and page i describe the same top-level category, so a tab position can be passed
        // straight to the pager.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CheckableTabItem tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(CheckableTabItem tab, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the pager's position back onto the tab strip, so a swipe also moves the
                // highlighted tab.
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * Replaced on every loadCategories call. updateCategoryData writes into whichever adapter is
     * current.
     */
    static CategoryLevel2FgAdapter categoryAdapter;
    /**
     * The category request in flight, cancelled when the views are unbound.
     */
    private Subscription categoryRequest;

    private void loadCategories() {
        linearLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the content area's space reserved while loading.
        linearCategoryBase.setVisibility(View.INVISIBLE);
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(),
                new ArrayList<CategoryLevel2Base>());
        // An empty adapter is attached before the request. The pager is therefore never
        // adapter-less after a load starts, and the response only swaps in data through
        // updateCategoryData.
        viewPager.setAdapter(categoryAdapter);
        // Adjacent pages are separated by an 80dp gap painted with a solid colour drawable.
        viewPager.setPageMargin(DensityUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(
                new ColorDrawable(activity.getResources().getColor(R.color.eq)));
        // Hides any earlier error panel, since the reload button also calls this method.
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> queryParams = new HashMap<>();
        // Each parameter value is encoded first, then the whole map goes through
        // buildRequestParams together with getActivity().
        queryParams.put("r", ApiRequestUtil.encodeValue("home/agg-class"));
        queryParams.put("type", ApiRequestUtil.encodeValue("0"));
        // The first callback receives the parsed response and builds the tabs and pages. The
        // Throwable callback shows the reload panel.
        categoryRequest = ApiServiceFactory.create("http://mapi.catalog.example/").getIndexCategoryPro(ApiRequestUtil.buildRequestParams(queryParams, getActivity())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseCategoryPro>() {
            @Override
            public void call(ResponseCategoryPro responseCategoryPro) {
                LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                if (responseCategoryPro != null) {
                    List<ResponseCategoryPro.DataBean> data = responseCategoryPro.getData();
                    // list holds the tabs and base holds the pages. Both get exactly one entry per
                    // top-level item, in the same order, which keeps tab and page indexes aligned.
                    List<CategoryLevel1> list = new ArrayList<>();
                    List<CategoryLevel2Base> base = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        ResponseCategoryPro.DataBean dataBean = data.get(i);
                        CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                        categoryLevel1.setC_id(dataBean.getCid());
                        categoryLevel1.setTitle(dataBean.getName());
                        list.add(categoryLevel1);
                        //分类标题
                        String name = dataBean.getName();
                        CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                        List<CategoryLevel2> categoryLevel2s = new ArrayList<>();
                        // The title entry, with item type 4, is added only for a non-empty name.
                        // The page's own c_id and c_name are also set only in that case.
                        if (!CategoryTextUtil.isEmpty(name)) {
                            categoryLevel2Base.setC_id(dataBean.getCid());
                            categoryLevel2Base.setC_name(name);
                            CategoryLevel2 categoryLevel2Title = new CategoryLevel2();
                            categoryLevel2Title.setParentPosition(i);
                            categoryLevel2Title.setC_id(dataBean.getCid());
                            categoryLevel2Title.setItem_type(4);
                            categoryLevel2Title.setTitle(dataBean.getName());
                            categoryLevel2Title.setJump_type(dataBean.getJump_type());
                            categoryLevel2Title.setJump_value(dataBean.getJump_value());
                            categoryLevel2s.add(categoryLevel2Title);
                        }

                        //分类轮播图
                        String banner = dataBean.getBanner();
                        // A banner entry, with item type 2, is added only when a banner value is
                        // present. It uses the parent's name and jump settings.
                        if (!CategoryTextUtil.isEmpty(banner)) {
                            CategoryLevel2 categoryLevel2Banner = new CategoryLevel2();
                            categoryLevel2Banner.setParentPosition(i);
                            categoryLevel2Banner.setC_id(dataBean.getCid());
                            categoryLevel2Banner.setItem_type(2);
                            categoryLevel2Banner.setTitle(dataBean.getName());
                            categoryLevel2Banner.setPic(banner);
                            categoryLevel2Banner.setJump_type(dataBean.getJump_type());
                            categoryLevel2Banner.setJump_value(dataBean.getJump_value());
                            categoryLevel2s.add(categoryLevel2Banner);
                        }

                        //分类列表
                        List<CategoryLevel2> subCategory = new ArrayList<>();
                        List<ResponseCategoryPro.DataBean.SubClassBean> subClass = dataBean.getSub_class();
                        // Each sub-class becomes an entry with item type 1. It keeps the parent's
                        // cid and index i, but takes its own name, icon and jump settings.
                        for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subClass) {
                            CategoryLevel2 categoryLevel2Sub = new CategoryLevel2();
                            categoryLevel2Sub.setParentPosition(i);
                            categoryLevel2Sub.setC_id(dataBean.getCid());
                            categoryLevel2Sub.setItem_type(1);
                            categoryLevel2Sub.setTitle(subClassBean.getName());
                            categoryLevel2Sub.setPic(subClassBean.getIcon());
                            categoryLevel2Sub.setJump_type(subClassBean.getJump_type());
                            categoryLevel2Sub.setJump_value(subClassBean.getJump_value());
                            subCategory.add(categoryLevel2Sub);
                        }
                        // Sub-class entries always follow the title and banner. For example, a
                        // category with a name, a banner and 3 sub-classes yields a page of 5
                        // entries: title, banner, then the 3 sub-classes.
                        categoryLevel2s.addAll(subCategory);
                        categoryLevel2Base.setCategoryLevel2(categoryLevel2s);
                        base.add(categoryLevel2Base);
                    }
                    // The content is shown before the tabs and page data are set. It was only
                    // INVISIBLE, so its layout is already in place.
                    linearLoading.setVisibility(View.GONE);
                    linearCategoryBase.setVisibility(View.VISIBLE);
                    setupTabs(list);
                    updateCategoryData(base);
                } else {
                    showErrorReload();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any request or parsing error falls back to the reload panel. The stack trace is
                // also printed.
                showErrorReload();
                LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                throwable.printStackTrace();
            }
        });
    }

    private void showErrorReload() {
        // The bound views may already be cleared by unbind, in which case nothing is shown.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // The listener is set again on every failure. A click restarts loadCategories, which
            // shows the loading view and hides this panel.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategories();
                }
            });
        }
    }

    public static void setupTabs(List<CategoryLevel1> tabTexts) {
        // Each tab is 45dp high. A new CategoryTabAdapter replaces any earlier one on each
        // successful load.
        tabLayout.setTabHeight(DisplayUtil.dp2px(45.0F));
        tabLayout.setTabAdapter(new CategoryTabAdapter(activity,tabTexts));
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields. Later callbacks such as updateSearchHint and
        // showErrorReload check for null because of this; the category answer is cancelled.
        ButterKnife.unbind(this);
        if (categoryRequest != null) {
            categoryRequest.unsubscribe();
        }
        tabLayout = null;
        viewPager = null;
        activity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key and true for every other key code. The event itself
        // is not read.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static void updateCategoryData(List<CategoryLevel2Base> categoryLevel2Bases) {
        // Does nothing until loadCategories has created an adapter.
        if (categoryAdapter != null) {
            categoryAdapter.setData(categoryLevel2Bases);
        }
    }

}
