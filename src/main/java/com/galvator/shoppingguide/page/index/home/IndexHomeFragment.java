/*
 * Runs the home page: a fragment whose tab ViewPager, tab strip and drop-down "more categories"
 * grid are filled by IndexHomePresenter, while this class wires clicks, the back key and push
 * intents. Views come from two sources, the static fields assigned in initViews(inflater, ...) and
 * the ButterKnife fields bound in onCreateView, and initViews() relies on both. The menu is a
 * two-state switch kept in menuState and opened and closed through toggleMenu, which animates the
 * arrow and grid and shows or hides the mask layer and float button. The static views and the
 * static presenter are shared with static helpers and are nulled in onDestroyView.
 */
package com.galvator.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.aapush.bean.IntentDataBean;
import com.galvator.shoppingguide.common.track.PageTracker;
import com.galvator.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galvator.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.galvator.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galvator.shoppingguide.ui.widget.DragFloatView;
import com.galvator.shoppingguide.ui.widget.HackyViewPager;
import com.galvator.shoppingguide.ui.widget.MyGridView;
import com.galvator.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galvator.shoppingguide.util.PageStatUtil;
import com.galvator.shoppingguide.util.display.DensityUtil;
import com.galvator.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * Home page fragment holding the tab ViewPager and the "more categories" drop-down menu.
 * IndexHomePresenter does the loading and reaches the widgets through the IndexHomeView getters.
 */
public class IndexHomeFragment extends BaseChildFragment implements OnClickListener, IndexHomeView {
    /**
     * onVisible reports true and onInvisible reports false to this listener, each only when it is
     * non-null.
     */
    private IndexHomeFragment.VisibilityListener pageVisibilityListener;
    /**
     * Static so that the static toggleMenu and onKeyDown can reach them. initViews(inflater, ...) assigns them,
     * so they hold the most recently created view tree until onDestroyView() clears them.
     */
    private static LinearLayout linearMaskLayer, linearMenuTrigger, linearFloatBtnToTop,
            linearFloatBtnNum;
    private static ImageView imageArrow;

    /**
     * Readable from any class; it is null before initViews(inflater, ...) assigns it and after
     * onDestroyView clears it.
     */
    public static HackyViewPager viewPager;
    private static MyGridView gridMenu;

    private static View viewMask, viewCutLine;
    private static RelativeLayout relativeFloatBtn;
    private static TextView textHint, tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    /**
     * Reloaded on each toggle; toggleMenu calls animArrow.reset() before reloading, so animArrow
     * must already hold an animation, which the deploy click listener ensures by loading one
     * before it calls toggleMenu.
     */
    private static Animation animSlide, animArrow, animFadeOut;

    @Bind(R.id.a1j)
    TextView tvTitleSearchDesc;
    @Bind(R.id.qb)
    LinearLayout linearTab;
    @Bind(R.id.c_)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.ei)
    ImageView imageFloatContent;
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;//重新加载
    @Bind(R.id.eh)
    ImageView imageErrorReminder;//重新加载图标
    @Bind(R.id.x_)
    TextView tvErrorReminder;//重新加载文字
    @Bind(R.id.ah)
    Button btnErrorReload;//重新加载
    /**
     * onDestroyView() sets this to false; nothing in this class sets it to true.
     */
    public static boolean visible = false;
    @Bind(R.id.qj)
    LinearLayout linearTitleSearchBac; // 搜索
    @Bind(R.id.qg)
    LinearLayout linearTitleFoot; //我的足迹
    @Bind(R.id.qs)
    LinearLayout linearTodayDeploy;//更多分类部署
    @Bind(R.id.vf)
    FrameLayout tab;
    @Bind(R.id.qc)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a24)
    TextView tv_tab_pick;
    @Bind(R.id.a3e)
    View viewCutLineIndicator;//分割线

    private CustomTabLayout tabLayout;


    /**
     * 0 means the menu is closed and 1 means open; toggleMenu(true) sets 1, a close that runs on a
     * shown mask sets 0, and initViews() resets it to 0 because a static value outlives the
     * previous view.
     */
    private static int menuState;
    /**
     * Static so reloadTabStyle can run without an instance. It is null before initPresenter and
     * after onDestroyView().
     */
    private static IndexHomePresenter presenter;

    /**
     * 创建实例
     *
     * @param tag 首页Tag标签
     * @return IndexHomeFragment
     */
    public static IndexHomeFragment newInstance(String tag) {

        // The tag travels in the arguments Bundle, which Android keeps when it recreates the
        // fragment, unlike a constructor parameter.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Overwrites the static presenter, so reloadTabStyle and onNewIntent reach the presenter
        // of whichever fragment ran this last.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "首页");//日志埋点
        PageStatUtil.recordPage(getContext(), "首页");//日志埋点
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->" + "tab_today");
        if (pageVisibilityListener != null) {
            pageVisibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The listener hears of hiding before the page end is reported, and that report happens
        // only when the inherited statStarted flag is set.
        if (pageVisibilityListener != null) {
            pageVisibilityListener.onVisibilityChanged(false);
        }
        if (statStarted) {
            StatAgent.onPageEnd();//日志埋点
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->" + "tab_today");
        }

    }

    /**
     * These static getters hand out the views from initViews(inflater, ...), so they return null
     * before it runs and after onDestroyView.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static void reloadTabStyle() {
        presenter.loadTabStyle();
    }


    @Override
    public MyGridView getGridMenu() {
        return gridMenu;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind needs the root view that super.onCreateView returns, so the two calls
        // cannot be swapped; every @Bind field is set once bind returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + fromType);

        // Both the INTENT_FROM_TYPE string and the serialized intentBean must be present;
        // otherwise the intent is only logged.
        if (fromType != null
                && intentBean != null) {
            // Type 6 closes the menu and has the presenter open the bean's URL; type 13 jumps
            // without animation to page 0 and hands the intent to that page's fragment; any other
            // type does nothing.
            switch (intentBean.getType()) {
                case 6:
                    String outUrl = intentBean.getUrl();
                    toggleMenu(false);
                    presenter.openUrl(outUrl);

                    break;
                case 13:
                    viewPager.setCurrentItem(0, false);
                    presenter.getPageFragment(0).onNewIntent(intent);
                    break;
            }
        }

    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLine() {
        return viewCutLineIndicator;
    }


    /**
     * Needs both the views of initViews(inflater, ...) and the ButterKnife fields to be set before it runs. It
     * builds the tab strip, starts presenter loading and wires the menu listeners.
     */
    @Override
    protected void initViews() {
        // Inflated with attachToRoot false so inflate returns the tab view itself, which is then
        // added to the frame by hand; findViewById on the frame then locates the CustomTabLayout
        // inside it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gm, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bt);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(-DensityUtil.dp2px(28.0));

        // Starts the presenter's loading in this order: categories, tab style, tabs, then the
        // slide guide check; the static presenter must already be set by initPresenter.
        presenter.loadCategories();
        presenter.loadTabStyle();
        presenter.loadTabs();
        presenter.checkSlideGuide();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);//我的足迹

        // Reset here because menuState is static and may still hold 1 from an earlier view that
        // was destroyed with the menu open.
        menuState = 0;
        // Taps on either the dimming view or the mask layer close the menu; toggleMenu ignores
        // them when the mask is not shown.
        viewMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });
        linearMaskLayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh arrow animation is loaded and attached but not started, so animArrow is
                // non-null when toggleMenu resets it; toggleMenu then loads its own copy for the
                // open or close animation.
                animArrow = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageArrow.setAnimation(animArrow);
                // menuState picks the action: 0 binds the grid listener and opens the menu, while
                // 1 closes it and leaves the pager not focusable.
                if (menuState == 0) {
                    //初始不显示 点击显示更多分类
                    bindGridMenu();
                    toggleMenu(true);
                } else if (menuState == 1) {
                    toggleMenu(false);
                    viewPager.setFocusable(false);

                }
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
                // Page 0 gives the fixed pick label one colour and any other page gives it
                // another, so the label tracks whether the first page is showing.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bl));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.aj));
                }
            }
        });
        linear_tab_pick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });


    }

    /**
     * Closes the menu before switching, and the switch is animated; position is used directly as
     * the ViewPager index, so grid items must be in page order.
     */
    private void selectPage(int position) {
        toggleMenu(false);
        viewPager.setCurrentItem(position, true);

    }

    /**
     * Returns whether the key was consumed: BACK with the mask shown closes the menu and returns
     * true, BACK with the mask hidden returns false so the caller can handle it, and any other key
     * returns true. It needs linearMaskLayer to be set.
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearMaskLayer.isShown()) {
                toggleMenu(false);
            } else {
                result = false;
            }
        }
        return result;
    }

    private void bindGridMenu() {
        // Has the presenter fill the grid, then replaces its item listener, so a tap at position 2
        // closes the menu and moves to page 2.
        presenter.loadGridMenu();
        gridMenu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                // Hide the float button at once while toggleMenu closes the menu with its
                // animation.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick() {
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        toggleMenu(false);
        presenter.toSearch();
    }

    /**
     * 足迹点击
     */
    private void onFootClick() {
        StatAgent.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleMenu(false);
        // Starts the footprint page from the host activity held in the inherited activity field,
        // using getContext() only to build the intent.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);//跳转足迹页面
        activity.startActivity(intent);
    }

    /**
     * Being static, it acts only on the static views of the latest view tree. Opening always runs;
     * closing runs only when the mask layer is shown.
     */
    private static void toggleMenu(boolean open) {
        if (open) {
            animArrow.reset();

            animArrow = AnimationUtils.loadAnimation(activity, R.anim.a4);
            imageArrow.startAnimation(animArrow);

            // Showing the mask layer is what later lets onKeyDown and the close path detect an
            // open menu through isShown().
            linearMaskLayer.setVisibility(View.VISIBLE);

            animSlide = AnimationUtils.loadAnimation(activity, R.anim.a1);
            gridMenu.startAnimation(animSlide);


            textHint.setVisibility(View.VISIBLE);

            menuState = 1;
            // The float button is hidden while the menu is open; the close path of this method
            // does not show it again.
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // isShown also needs every ancestor visible, so a close while the mask or the page
            // itself is hidden changes nothing and leaves menuState as it is.
            if (linearMaskLayer.isShown()) {
                animArrow.reset();

                animArrow = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageArrow.startAnimation(animArrow);

                animSlide = AnimationUtils.loadAnimation(activity, R.anim.a0);
                gridMenu.startAnimation(animSlide);

                animFadeOut = AnimationUtils.loadAnimation(activity, R.anim.y);
                // The hint hides when the slide-out starts, but the mask layer only goes away when
                // it ends, so the page stays covered until the grid has left.
                animSlide.setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textHint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewMask.setClickable(true);
                        linearMaskLayer.setVisibility(View.GONE);

                    }
                });
                // Set before the animation ends, so a deploy tap during the slide-out takes the
                // open path again.
                menuState = 0;
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the inherited rootView and each static view from it; a second fragment instance
        // doing this overwrites the first instance's static views.
        rootView = inflater.inflate(R.layout.bj, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a3u);
        linearMaskLayer = (LinearLayout) rootView.findViewById(R.id.kx);
        imageArrow = (ImageView) rootView.findViewById(R.id.ge);
        gridMenu = (MyGridView) rootView.findViewById(R.id.dy);
        textHint = (TextView) rootView.findViewById(R.id.a2a);
        viewMask = rootView.findViewById(R.id.a3m);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xh);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.sz);
        linearMenuTrigger = (LinearLayout) rootView.findViewById(R.id.qk);
        viewCutLine = rootView.findViewById(R.id.a3d);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Runs after unbinding, which leaves the @Bind fields null; the static views and the
        // presenter are let go too. Resets the tracked page id and the visibility flag.
        linearMaskLayer = linearMenuTrigger = linearFloatBtnToTop = linearFloatBtnNum = null;
        imageArrow = null;
        viewPager = null;
        gridMenu = null;
        viewMask = viewCutLine = null;
        relativeFloatBtn = null;
        textHint = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        presenter = null;
        PageTracker.setPageId("-1");
        visible = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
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
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * Receives true from onVisible and false from onInvisible.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    @Override
    public void onClick(View view) {
        // Only the search background and footprint views register this class as their listener in
        // initViews(), so any other id falls to default.
        switch (view.getId()) {
            // 跳转搜索页面
            case R.id.qj:
                onSearchClick();
                break;
            case R.id.qg:
                // 跳转足迹页面
                onFootClick();
                break;
            default:
                break;
        }

    }

}
