/*
 * Runs the search page in two states, the tag area (hot words, categories and history) and the
 * results list, which showResults swaps. init must run first, because it sets the activity,
 * history store, result list and loader that the other methods use. It also wires the keyboard
 * action, search icon, related-word list and tags so that each of them calls view.searchKeyword.
 * Typing hides the results and asks for related words. search records the word in history, redraws
 * the history tags and starts the loader, whose page request reads the keyword field. loadData
 * fills hot words from HotSearchCache and categories from the server.
 */
package com.galvator.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.adapter.GoodsListAdapter;
import com.galvator.shoppingguide.adapter.GoodsListLoader;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.NormGoodsBean;
import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galvator.shoppingguide.model.db.SearchHistoryDb;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.page.index.home.data.HotSearchCache;
import com.galvator.shoppingguide.page.search.SearchFragmentView;
import com.galvator.shoppingguide.util.log.LogUtil;
import com.galvator.shoppingguide.util.view.KeyboardUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the search page: the handed-in word as hint, hot words, categories and history as
 * tags, related words while typing, and the goods found in place of the tags.
 */
public class SearchPresenterImpl implements SearchPresenter {
    private final SearchFragmentView view;
    /**
     * Set in init and used everywhere else for views, the history store and request parameters.
     */
    private Activity activity;
    /**
     * History store opened in init; add, clear and getAll back the history tags.
     */
    private SearchHistoryDb history;
    /**
     * The tag area that the results list replaces.
     */
    private View historyScroll;
    private RecyclerView resultList;
    private GoodsListLoader loader;
    /**
     * The word of the last search. The page request reads it each time, so later pages stay on
     * that word until search sets a new one.
     */
    private String keyword;

    public SearchPresenterImpl(SearchFragmentView view) {
        this.view = view;
    }

    @Override
    public void init() {
        activity = view.getHostActivity();
        history = new SearchHistoryDb(activity);
        // The word handed in by the caller. Only its name is used, as the box's hint, and it is
        // not searched.
        Goods_Search_Hot_New from = (Goods_Search_Hot_New) view.getHostIntent().getSerializableExtra("intent_search_data_from");
        if (from != null) {
            view.getEdtSearchKeyword().setHint(from.getName());
        }
        // Found on the activity, not through the view interface. So init must run once the page's
        // views are in the activity's window, or the result list here would be null.
        historyScroll = activity.findViewById(R.id.uh);
        resultList = (RecyclerView) activity.findViewById(R.id.search_result);
        resultList.setLayoutManager(new LinearLayoutManager(activity));
        // The empty text shown when a search finds nothing.
        loader = new GoodsListLoader(activity, resultList, new GoodsListAdapter(activity, activity.getString(R.string.search_no_result)),
                new GoodsListLoader.PageRequest() {
                    @Override
                    public Observable<ApiResponse<List<NormGoodsBean>>> load(int page) {
                        // Built for each page from the keyword as it is at that moment, so a new
                        // search changes the next request.
                        Map<String, String> params = params("goods/list", keyword);
                        params.put("page", String.valueOf(page));
                        return ApiServiceFactory.create("http://mapi.catalog.example/").getGoodsList(params);
                    }
                });
        view.getEdtSearchKeyword().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves every
                // other action to its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    view.searchKeyword(view.getSearchKeyword());
                    return true;
                }
                return false;
            }
        });
        view.getLinearRightIconSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.searchKeyword(view.getSearchKeyword());
            }
        });
        view.getEdtSearchKeyword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing leaves the results; searchKeyword also sets the text, then shows them again.
                showResults(false);
                view.getLayoutSearchWordRelative().setVisibility(View.GONE);
                // Empty text, for example after clearing the box, asks for no suggestions, and the
                // related-word list is already hidden above.
                if (view.getSearchKeyword().length() > 0) {
                    loadRelatedWords(view.getSearchKeyword());
                }
            }
        });
        view.getListRelativeSearchWord().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The list's adapter holds strings, so the item is the word itself.
                view.searchKeyword((String) parent.getItemAtPosition(position));
            }
        });
        view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the store first, then update redraws the history tags, which hides the
                // history part when the list is empty.
                history.clear();
                update();
            }
        });
    }

    @Override
    public void loadData() {
        // Hot words come from a shared cache; the runnable reads hotSearchList and shows only each
        // word's name.
        HotSearchCache.load(activity, new Runnable() {
            @Override
            public void run() {
                List<String> names = new ArrayList<>();
                for (Goods_Search_Hot_New word : HotSearchCache.hotSearchList) {
                    names.add(word.getName());
                }
                showTags(view.getLinearHotList(), view.getFlowlayoutSearchHot(), names);
            }
        });
        // Categories use the same word request, with an empty keyword.
        loadWords("search/categories", "", new Action1<List<String>>() {
            @Override
            public void call(List<String> words) {
                showTags(view.getLinearCategoryList(), view.getFlowlayoutSearchCategory(), words);
            }
        });
    }

    @Override
    public void update() {
        // Redraws the history tags from everything the store returns.
        showTags(view.getLinearHistoryList(), view.getFlowlayoutSearchHistory(), history.getAll());
    }

    @Override
    public void search(Goods_Search_Hot_New word) {
        // Set before loader.load, so the page request reads the new word.
        keyword = word.getName();
        // Recorded and redrawn at once, before any results arrive.
        history.add(keyword);
        update();
        KeyboardUtils.hideKeyboard(view.getEdtSearchKeyword(), 0);
        // Hides an open related-word list so that it does not cover the results.
        view.getLayoutSearchWordRelative().setVisibility(View.GONE);
        // Must come before the load. Late suggestion answers are dropped only while the result
        // list is visible.
        showResults(true);
        loader.load(0);
    }

    // The results take the place of the tags.
    private void showResults(boolean shown) {
        // Exactly one of the two is visible. For example, showResults(false) after typing brings
        // the tags back.
        resultList.setVisibility(shown ? View.VISIBLE : View.GONE);
        historyScroll.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    private void loadRelatedWords(final String typed) {
        // The typed word is captured so that the answer can be checked against the box when it
        // arrives. For example, typing ab and then abc sends two requests, and if the answer for
        // ab comes last it is dropped because the box holds abc.
        loadWords("search/suggest", typed, new Action1<List<String>>() {
            @Override
            public void call(List<String> words) {
                // Only while the box still holds that word and no search has been made from it.
                if (typed.equals(view.getSearchKeyword()) && resultList.getVisibility() != View.VISIBLE) {
                    view.getListRelativeSearchWord().setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, words));
                    // An empty answer keeps the list hidden.
                    view.getLayoutSearchWordRelative().setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    private Map<String, String> params(String route, String word) {
        Map<String, Object> queryParams = new HashMap<>();
        // Every word request carries the route and the keyword, both encoded. buildRequestParams
        // then builds the final map from them and the activity.
        queryParams.put("r", ApiRequestUtil.encodeValue(route));
        queryParams.put("keyword", ApiRequestUtil.encodeValue(word));
        return ApiRequestUtil.buildRequestParams(queryParams, activity);
    }

    private void loadWords(final String route, String word, final Action1<List<String>> done) {
        ApiServiceFactory.create("http://mapi.catalog.example/").getSearchWords(params(route, word))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<List<String>>>() {
            @Override
            public void call(ApiResponse<List<String>> response) {
                // Only status 0 reaches done. Any other status is dropped without a log, while
                // failures are logged below.
                if (response.getStatus() == 0) {
                    done.call(response.getData());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The route is in the log line to tell suggestion requests from category requests.
                LogUtil.error("SearchPresenterImpl-" + route + "-->" + throwable);
            }
        });
    }

    /**
     * Shows the words as tags in part, or hides part when there are none; a tap searches the word.
     */
    private void showTags(LinearLayout part, TagFlowLayout tags, final List<String> words) {
        // No words hides the whole part; for example, an empty history hides the history part.
        part.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        tags.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                // One plain TextView per tag. The padding is in pixels: 8 at top and bottom, and
                // 32 on the right to space the tags apart.
                TextView tag = new TextView(activity);
                tag.setText(word);
                tag.setPadding(0, 8, 32, 8);
                return tag;
            }
        });
        tags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, FlowLayout parent) {
                // words is the same list the adapter was given, so the position maps to the tapped
                // word.
                view.searchKeyword(words.get(position));
                return true;
            }
        });
    }
}
