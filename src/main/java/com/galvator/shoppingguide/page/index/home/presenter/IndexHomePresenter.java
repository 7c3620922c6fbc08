package com.galvator.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.galvator.shoppingguide.page.index.home.HomeCategoryFragment;
import com.galvator.shoppingguide.page.index.home.HomePickFragment;
import com.galvator.shoppingguide.page.index.home.IndexHomeView;
import com.galvator.shoppingguide.page.index.home.data.HotSearchCache;
import com.galvator.shoppingguide.page.search.GoodsSearchProActivity;
import com.galvator.shoppingguide.ui.fragment.base.BaseFragment;
import com.galvator.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the home page (IndexHomeFragment): 精选 and one page per home category in the pager,
 * the tab strip and the grid menu, the hot word of the search bar, and the URLs of pushes.
 */
public class IndexHomePresenter {
    private final IndexHomeView view;
    private final List<CategoryLevel1> categories = new ArrayList<>();
    private final List<BaseFragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private Goods_Search_Hot_New hotWord;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * Loads the hot words and the home categories; the categories then become pages. A failure
     * shows the error panel, whose button loads again.
     */
    public void loadCategories() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        HotSearchCache.load(view.getHostActivity(), new Runnable() {
            @Override
            public void run() {
                showHotWord();
            }
        });
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("r", ApiRequestUtil.encodeValue("home/categories"));
        ApiServiceFactory.create("http://mapi.catalog.example/").getHomeCategories(ApiRequestUtil.buildRequestParams(queryParams, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<List<CategoryLevel1>>>() {
            @Override
            public void call(ApiResponse<List<CategoryLevel1>> response) {
                if (response.getStatus() == 0) {
                    categories.addAll(response.getData());
                    loadTabs();
                    loadTabStyle();
                } else {
                    showError();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("IndexHomeFragment-loadCategories-->" + throwable);
                showError();
            }
        });
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().findViewById(R.id.ah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategories();
            }
        });
    }

    /**
     * The cut line before "more categories" shows once there are category tabs.
     */
    public void loadTabStyle() {
        view.getCutLine().setVisibility(categories.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Puts 精选 and a page for each loaded category not shown yet into the pager and the tab strip.
     */
    public void loadTabs() {
        if (pages.isEmpty()) {
            titles.add(view.getHostActivity().getString(R.string.tab_pick));
            pages.add(HomePickFragment.newInstance(titles.get(0)));
        }
        for (int i = pages.size() - 1; i < categories.size(); i++) {
            titles.add(categories.get(i).getTitle());
            pages.add(HomeCategoryFragment.newInstance(categories.get(i).getTitle(), categories.get(i).getC_id()));
        }
        if (view.getViewPager().getAdapter() == null) {
            view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getFragment().getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return pages.get(position);
                }

                @Override
                public int getCount() {
                    return pages.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            });
        } else {
            view.getViewPager().getAdapter().notifyDataSetChanged();
        }
        view.getTabLayout().setupWithViewPager(view.getViewPager());
    }

    /**
     * No slide guide comes with the data, so its float view stays hidden.
     */
    public void checkSlideGuide() {
        view.getFloatView().setVisibility(View.GONE);
    }

    /**
     * The grid menu lists the pages in pager order.
     */
    public void loadGridMenu() {
        view.getGridMenu().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_grid_text, titles));
    }

    public void openUrl(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public BaseFragment getPageFragment(int position) {
        return pages.get(position);
    }

    /**
     * Opens the search screen with the hot word of the hint.
     */
    public void toSearch() {
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        intent.putExtra("intent_search_data_from", hotWord);
        view.getHostActivity().startActivity(intent);
    }

    /**
     * As on 超级分类, the hint shows the last hot word marked assign 1.
     */
    private void showHotWord() {
        for (Goods_Search_Hot_New word : HotSearchCache.hotSearchList) {
            if (word.getAssign() == 1) {
                hotWord = word;
            }
        }
        if (hotWord != null) {
            view.getSearchDesc().setText(hotWord.getName());
        }
    }
}
