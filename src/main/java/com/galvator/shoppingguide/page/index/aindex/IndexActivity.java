/*
 * Hosts the bottom tab bar, built from a string array, and swaps page fragments in one content
 * area. Each tab view carries its index as a tag. A click passes that index to showTab, which
 * hides the shown page, creates the chosen one on first use or shows the kept instance, and then
 * recolours the bar. The pages array and the current index are shared state. onNewIntent and
 * onKeyDown both act on the page at current, so they rely on a tab already being shown, which
 * initViews does by showing tab 0.
 */
package com.galvator.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.common.network.NetworkUtil;
import com.galvator.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galvator.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.galvator.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.galvator.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.galvator.shoppingguide.page.index.home.IndexHomeFragment;
import com.galvator.shoppingguide.page.index.home.data.HotSearchCache;
import com.galvator.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.galvator.shoppingguide.ui.activity.base.BaseActivity;
import com.galvator.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * The launcher: the six bottom tabs, each opening its page. A page is created the first time its
 * tab is chosen and hidden, not destroyed, when another tab is shown.
 */
public class IndexActivity extends BaseActivity {
    private LinearLayout tabBar;
    /**
     * Indexed by tab position. A slot stays null until its tab is first shown and then keeps that
     * fragment for reuse.
     */
    private final BaseChildFragment[] pages = new BaseChildFragment[6];
    /**
     * -1 means no page is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
        // Given the application context rather than the activity.
        NetworkUtil.init(getApplicationContext());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tabBar = (LinearLayout) findViewById(R.id.index_tab_bar);
        // The number of titles decides the number of tabs. The tag set on each tab is its index in
        // this array, and onClick reads it back.
        String[] titles = getResources().getStringArray(R.array.index_tabs);
        for (int i = 0; i < titles.length; i++) {
            TextView tabView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_tab_text, tabBar, false);
            tabView.setText(titles[i]);
            tabView.setTag(i);
            tabView.setOnClickListener(this);
            // Width 0 with weight 1 gives every tab an equal share of the bar, for example a
            // quarter each if there are four titles.
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Shows the first tab at start-up, which also sets current for later key and intent
        // handling.
        showTab(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View v) {
        // The tag was stored as an int in initViews, so it comes back as an Integer.
        showTab((Integer) v.getTag());
    }

    /**
     * Shows the page of the tab at position and hides the one shown before.
     */
    public void showTab(int position) {
        // Choosing the tab already shown does nothing, not even a recolour.
        if (position == current) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        // Skipped on the first call, while current is still -1.
        if (current >= 0) {
            manager.hide(pages[current]);
        }
        current = position;
        // The first visit creates the page and adds it to index_content. Later visits show the
        // kept instance, so its state survives tab switches.
        if (pages[position] == null) {
            pages[position] = createPage(position);
            manager.add(R.id.index_content, pages[position]);
        } else {
            manager.show(pages[position]);
        }
        // Runs after current is updated, so the new tab gets the highlight colour.
        reloadIndexViews();
    }

    private BaseChildFragment createPage(int position) {
        // Positions 0 to 4 each have their own page. Any other position, including 5, falls to the
        // collect page.
        switch (position) {
            case 0:
                return IndexHomeFragment.newInstance("tab_home");
            case 1:
                return IndexCategoryPro1Fg.newInstance();
            case 2:
                return IndexDdqNewFragment.newInstance("tab_ddq");
            case 3:
                return IndexNineNewFragment.newInstance("tab_nine");
            case 4:
                return new IndexEditorSayFragment();
            default:
                return IndexCollectFragment.newInstance("tab_collect");
        }
    }

    /**
     * Loads again the data that the pages share: the hot search words.
     */
    public void reloadIndexData() {
        // Reloads the hot search words through HotSearchCache, passing null as the second
        // argument.
        HotSearchCache.load(this, null);
    }

    /**
     * Marks the tab shown in the bottom bar.
     */
    public void reloadIndexViews() {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tabView = (TextView) tabBar.getChildAt(i);
            // The current tab gets colour bl and every other tab gets aj. For example, with
            // current 2, tab 2 is bl and tabs 0, 1, 3 and so on are aj.
            tabView.setTextColor(getResources().getColor(i == current ? R.color.bl : R.color.aj));
        }
    }

    /**
     * Hands a new intent, such as a push, to the page shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only the page shown receives the new intent. Hidden pages do not.
        pages[current].onNewIntent(intent);
    }

    /**
     * The page shown may take the back key first (首页 closes its open menu with it); otherwise it
     * leaves as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Tabs 0 to 3 ask their page classes' static methods about the key. Tabs 4 and 5 never
        // handle it.
        switch (current) {
            case 0:
                handled = IndexHomeFragment.onKeyDown(keyCode, event);
                break;
            case 1:
                handled = IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
                break;
        }
        // The result only matters for the back key. Every other key, and a back key that was not
        // handled, goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && handled) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
