/*
 * Tests the home tab, whose category pages sit in the static IndexHomeFragment.viewPager: tabs,
 * the search hint, footprint, the more-menu grid, push intents, error panels, the two-column pick
 * list and category sorting. startHome waits until the pager holds 精选 plus five categories. page
 * switches the pager and returns its child at that index, and ids waits for a page's loading panel
 * to hide before listing its goods ids. assertMenuClosed runs the main looper for a second before
 * checking that the menu kx is gone. started reads the next intent the activity started; each call
 * takes one intent, so tests call it once per expected start.
 */
package com.galvator.shoppingguide.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.AppTestBase;
import com.galvator.shoppingguide.aapush.bean.IntentDataBean;
import com.galvator.shoppingguide.adapter.GoodsListAdapter;
import com.galvator.shoppingguide.model.NormGoodsBean;
import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galvator.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galvator.shoppingguide.page.index.aindex.IndexActivity;
import com.galvator.shoppingguide.page.index.home.IndexHomeFragment;
import com.galvator.shoppingguide.page.search.GoodsSearchProActivity;
import com.galvator.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

import apistub.ApiServer;

public class HomeTest extends AppTestBase {
    /**
     * Set by startHome or startApp; every helper except ids and current reads it.
     */
    private IndexActivity activity;

    /** Starts the app and waits for 精选 and the stand-in's five categories. */
    private void startHome() {
        activity = startApp();
        // The count of 6 is 精选 plus five categories.
        waitFor(() -> IndexHomeFragment.viewPager.getAdapter().getCount() == 6);
    }

    private View page(int position) {
        IndexHomeFragment.viewPager.setCurrentItem(position);
        // The child is taken at the same index as the position, and the tests use it as that
        // position's page.
        return IndexHomeFragment.viewPager.getChildAt(position);
    }

    /** The ids of a category page's goods once its loading panel has gone. */
    private static String ids(View page) {
        waitFor(() -> !page.findViewById(R.id.nt).isShown());
        StringBuilder ids = new StringBuilder();
        // Each id is followed by a comma, so four goods give "1,2,3,4," and an empty list gives
        // "".
        for (NormGoodsBean goods : ((GoodsListAdapter) ((RecyclerView) page.findViewById(R.id.ve)).getAdapter()).getGoods()) {
            ids.append(goods.getId()).append(',');
        }
        return ids.toString();
    }

    private void assertMenuClosed() {
        // Idling a full second of main-looper time runs the delayed steps of closing the menu
        // before checking it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.findViewById(R.id.kx).isShown());
    }

    private IndexHomeFragment home() {
        // The home fragment was added first, so it is at index 0.
        return (IndexHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static int current() {
        return IndexHomeFragment.viewPager.getCurrentItem();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeTabsHintSearchAndFootprint() {
        startHome();
        CustomTabLayout tabs = activity.findViewById(R.id.bt);
        // Tab 5, the last of the six, is 数码.
        assertEquals("数码", tabs.getTabAt(5).getText().toString());
        TextView hint = activity.findViewById(R.id.a1j);
        waitFor(() -> hint.getText().toString().equals("蓝牙耳机"));
        tabs.getTabAt(2).performClick();
        assertEquals(2, current());
        // Button qc returns the pager to page 0.
        activity.findViewById(R.id.qc).performClick();
        assertEquals(0, current());

        activity.findViewById(R.id.qj).performClick();
        Intent search = started();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the current hint as a Goods_Search_Hot_New under
        // intent_search_data_from.
        assertEquals("蓝牙耳机", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        activity.findViewById(R.id.qg).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theMenuSwitchesPagesAndClosesOnMaskOrBack() {
        startHome();
        View more = activity.findViewById(R.id.qs);
        GridView grid = activity.findViewById(R.id.dy);
        more.performClick();
        assertTrue(activity.findViewById(R.id.kx).isShown());
        assertEquals("居家", grid.getAdapter().getItem(4));
        // Clicking grid item 4, 居家, opens pager page 4 and closes the menu.
        grid.performItemClick(null, 4, 4);
        assertEquals(4, current());
        assertMenuClosed();
        more.performClick();
        // Tapping the mask a3m closes the menu.
        activity.findViewById(R.id.a3m).performClick();
        assertMenuClosed();
        more.performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With the menu open, back is consumed (true) and closes it; once closed, the fragment's
        // static onKeyDown no longer consumes back.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertMenuClosed();
        assertFalse(IndexHomeFragment.onKeyDown(KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void pushType6OpensItsUrlAndType13GoesToPickWhichOpensIt() {
        startHome();
        IndexHomeFragment home = home();
        page(2);
        // A push of type 5 starts nothing.
        home.onNewIntent(push(5));
        assertNull(started());
        activity.findViewById(R.id.qs).performClick();
        // A type 6 push while the menu is open closes the menu and opens the URL with ACTION_VIEW,
        // leaving the pager on page 2.
        home.onNewIntent(push(6));
        assertMenuClosed();
        Intent opened = started();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://x.example/6", opened.getDataString());
        assertEquals(2, current());
        // A type 13 push moves to page 0 and then opens its URL.
        home.onNewIntent(push(13));
        assertEquals(0, current());
        assertEquals("http://x.example/13", started().getDataString());
    }

    private static Intent push(int type) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl("http://x.example/" + type);
        // The fragment reads pushes from the INTENT_FROM_TYPE extra set to push and the
        // IntentDataBean under intentBean.
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void withTheServerDownHomeAndPickShowErrorPanelsWhoseButtonsLoad() throws Exception {
        int port = server.getPort();
        server.stop();
        activity = startApp();
        View error = home().getErrorReloadLayout();
        View pick = IndexHomeFragment.viewPager.getChildAt(0);
        // With the server down from the start, both the home-level error panel and the pick page's
        // own panel show.
        waitFor(() -> error.isShown() && pick.findViewById(R.id.ly).isShown());
        server = ApiServer.start(port);
        error.findViewById(R.id.ah).performClick();
        // Reloading from the home panel rebuilds all six pages.
        waitFor(() -> IndexHomeFragment.viewPager.getAdapter().getCount() == 6);
        assertFalse(error.isShown());
        pick.findViewById(R.id.ah).performClick();
        // Clicking the pick page's reload hides its panel at once, before the list arrives.
        assertFalse(pick.findViewById(R.id.ly).isShown());
        waitFor(() -> ((RecyclerView) pick.findViewById(R.id.ve)).getAdapter() != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void pickTwoToARowMoreToTheEndFloatButtonAndPull() {
        activity = startApp();
        View page = IndexHomeFragment.viewPager.getChildAt(0);
        RecyclerView list = page.findViewById(R.id.ve);
        // on a phone the first page's 4 goods leave the end in view, so the second page follows
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        assertTrue(shownTexts(list).startsWith("夏季碎花雪纺连衣裙\n¥59.90\n券20元\n"));
        // Two to a row: the first two items share the same top edge.
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        // The float button sz is hidden at the top, shows after scrolling, and a click on it
        // scrolls the list back to the top.
        assertFalse(activity.findViewById(R.id.sz).isShown());
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Scrolling to the end loads the rest, and the list ends with the last item's sold count
        // and the all-loaded marker.
        assertTrue(shownTexts(list).endsWith("已售27300\n— 已全部加载 —\n"));
        // View xh reads 10 after the scroll.
        assertEquals("10", ((TextView) activity.findViewById(R.id.xh)).getText().toString());
        activity.findViewById(R.id.sz).performClick();
        assertFalse(list.canScrollVertically(-1));
        SwipeToLoadLayout refresh = page.findViewById(R.id.vb);
        refresh.setRefreshing(true);
        // the pull starts again from the first page, whose end in view brings the second
        waitFor(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() == 9);
    }

    @Test
    public void aCategoryShowsItsGoodsInTheSortBarsOrderTheRestAtTheEndOrItsEmptyTip() {
        startHome();
        View page = page(1);
        // Page 1 first lists ids 1 to 4, and scrolling to the end brings the list to 7 items with
        // the all-loaded marker.
        assertEquals("1,2,3,4,", ids(page));
        RecyclerView list = page.findViewById(R.id.ve);
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertTrue(shownTexts(list).endsWith("已售4350\n— 已全部加载 —\n"));
        ViewGroup order = page.findViewById(R.id.rx);
        order.getChildAt(1).performClick();
        // The sort bar rx reorders the list: child 1 gives 5,2,6,1, child 2 gives 5,2,6,3, and a
        // second click on child 2 gives 4,1,3,6.
        assertEquals("5,2,6,1,", ids(page));
        order.getChildAt(2).performClick();
        assertEquals("5,2,6,3,", ids(page));
        order.getChildAt(2).performClick();
        assertEquals("4,1,3,6,", ids(page));
        View empty = page(5);
        // Page 5 has no goods, so ids is "" and the list shows only the 暂无数据 tip.
        assertEquals("", ids(empty));
        assertEquals("暂无数据\n", shownTexts(empty.findViewById(R.id.ve)));
    }

    @Test
    public void aFailedCategoryLoadShowsTheErrorPanelWhoseButtonRecovers() throws Exception {
        startHome();
        int port = server.getPort();
        // The server is stopped after the six pages exist, so only page 3's goods request fails.
        server.stop();
        View page = page(3);
        waitFor(() -> page.findViewById(R.id.ly).isShown());
        server = ApiServer.start(port);
        page.findViewById(R.id.ah).performClick();
        // ids waits for the loading panel to hide, then page 3's goods are ids 13 to 16.
        assertEquals("13,14,15,16,", ids(page));
        assertFalse(page.findViewById(R.id.ly).isShown());
    }
}
