/*
 * Runs the search screen. It inflates a layout, binds its views into annotated fields, and exposes
 * them through SearchFragmentView getters so a SearchPresenter can fill and control them. Loading
 * is lazy: presenter.init and loadData run once, only after both isViewCreated and isPrepared are
 * true. presenter.update runs on every resume. searchKeyword writes a keyword into both search
 * fields and hands it to the presenter. Page-view statistics are recorded on start and whenever
 * the fragment becomes visible, and the bound fields are cleared when the view is destroyed.
 */
package com.galvator.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galvator.shoppingguide.page.search.presenter.SearchPresenter;
import com.galvator.shoppingguide.page.search.presenter.SearchPresenterImpl;
import com.galvator.shoppingguide.ui.fragment.base.BaseFragment;
import com.galvator.shoppingguide.ui.widget.CleanableEditText;
import com.galvator.shoppingguide.util.view.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 页面描述 ：搜索界面
 */
public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, SearchFragmentView {
    /**
     * The simple class name is passed to StatAgent.recordPage in onStart as the page identifier.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();

    /**
     * Stores categoryTag in the argument bundle under "category_tag"; any code reading it must use
     * that exact key. A null categoryTag is stored as is.
     */
    public static DtkSearchFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.nq)
    LinearLayout linear_left_back;
    @Bind(R.id.ps)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.cr)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.pt)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.a1j)
    TextView tvSearchKeyword;
    @Bind(R.id.pk)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.kt)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.rh)
    ListView list_relative_search_word;
    @Bind(R.id.uh)
    ScrollView searchHistoryScrollview;

    @Bind(R.id.n6)
    LinearLayout linearHotList;
    @Bind(R.id.a1i)
    TextView tvSearchHot;
    @Bind(R.id.di)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.lg)
    LinearLayout linearCategoryList;
    @Bind(R.id.a1g)
    TextView tvSearchCategory;
    @Bind(R.id.dg)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.mx)
    LinearLayout linearHistoryList;
    @Bind(R.id.a1h)
    TextView tvSearchHistory;
    @Bind(R.id.dh)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.lh)
    LinearLayout linearClearHistory;
    /**
     * Created in initPresenter; lazyLoad, onResume and searchKeyword use it without a null check,
     * so it must exist before any of them runs.
     */
    private SearchPresenter presenter;
    /**
     * Guards lazyLoad so the initial presenter load happens once per fragment instance, even if
     * lazyLoad is called again.
     */
    private boolean dataLoaded = false;

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false only uses container for layout parameters and does not attach the view.
        // Attaching it here as well would add it to a parent twice.
        rootView = inflater.inflate(R.layout.bs, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the @Bind fields from the returned view. Code
        // that reads those fields needs this to have happened first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // update runs on every resume, not only the first one, so presenter must already have been
        // created by initPresenter.
        presenter.update();
    }

    @Override
    protected void onVisibilityChanged() {
        super.onVisibilityChanged();
        // A page view is recorded only on a change to visible, not on a change to hidden.
        if (isFragmentVisible) {
            StatAgent.recordPageShown();
        }
    }

    /**
     * 视图就绪后只加载一次数据
     */
    @Override
    protected void lazyLoad() {
        // isPrepared is set in initView, and isViewCreated is set outside this class. Whichever of
        // those steps finishes last is the lazyLoad call that triggers the load.
        if (isViewCreated && isPrepared) {
            if (!dataLoaded) {
                presenter.init();
                presenter.loadData();
                // The flag is set only after both calls return. If either call throws, the flag
                // stays false and a later lazyLoad tries again.
                dataLoaded = true;
            }
        }
    }

    @Override
    protected void initView() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden while the activity still exists, before finish closes the
                // screen.
                if (edtSearchKeyword != null) {
                    KeyboardUtils.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Marks the views as set up, then retries the lazy load, which runs only if isViewCreated
        // is also already true.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 创建搜索 presenter
     */
    @Override
    public void initPresenter() {
        presenter = new SearchPresenterImpl(this);
    }

    /**
     * 获取输入框输入的关键字
     */
    public String getSearchKeyword() {
        if (edtSearchKeyword != null) {
            // Leading and trailing spaces are dropped, so "  shoes " returns "shoes", and input
            // made only of spaces returns an empty string.
            return edtSearchKeyword.getText().toString().trim();
        } else {
            // Returning an empty string rather than null lets callers call string methods on the
            // result even when the views are unbound.
            return "";
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Intent getHostIntent() {
        // This throws if activity is null, so it can be used only while the fragment is attached.
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }

    /**
     * 根据关键字搜索商品
     */
    public void searchKeyword(String keyWord) {
        // Null and "" are ignored. A keyword of only spaces is not empty, so it passes this check.
        if (keyWord != null && !keyWord.isEmpty()) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            // The keyword becomes both the name and the description of a new Goods_Search_Hot_New,
            // so the presenter receives a plain typed keyword in the same form as its stored
            // search words.
            word.setAct(1);
            word.setName(keyWord);
            word.setDescribe(keyWord);
            edtSearchKeyword.setText(keyWord);
            tvSearchKeyword.setText(keyWord);
            // Puts the cursor after the last character, so for "abc" the selection index is 3.
            edtSearchKeyword.setSelection(keyWord.length());
            // The fields above are set before the search starts, so the presenter sees the new
            // keyword in the views.
            presenter.search(word);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records the page on every start, using TAG as its name. This is separate from the
        // visibility-based recording.
        StatAgent.recordPage(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound fields here means that all getters, and the edtSearchKeyword check in
        // getSearchKeyword, see null until the view is created again.
        ButterKnife.unbind(this);
    }
}
