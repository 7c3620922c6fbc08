/*
 * Robolectric tests for the page reached through the fourth entry of the index screen's tab bar,
 * run against the API server held in the inherited server field. Each test first calls openNine,
 * then checks the page's loading view, navigation row, three tabs with one goods list each,
 * pull-to-refresh and how it depends on the app bar, the float button, link and push handling, and
 * the error panel with its reload button.
 */
package com.galvator.shoppingguide.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.AppTestBase;
import com.galvator.shoppingguide.aapush.bean.IntentDataBean;
import com.galvator.shoppingguide.page.index.aindex.IndexActivity;
import com.galvator.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import apistub.ApiServer;

public class IndexNineNewTest extends AppTestBase {
    private IndexActivity activity;

    /**
     * Starts the app, clicks child 3 (the fourth view in the tab bar, so this depends on the
     * layout's child order) and returns the first IndexNineNewFragment in the activity's fragment
     * list. If the click added none, the test fails here with an AssertionError rather than later
     * on a null. Every call overwrites the activity field.
     */
    private IndexNineNewFragment openNine() {
        activity = startApp();
        ((LinearLayout) activity.findViewById(R.id.index_tab_bar)).getChildAt(3).performClick();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof IndexNineNewFragment) {
                return (IndexNineNewFragment) page;
            }
        }
        throw new AssertionError("no 九块九 page");
    }

    /**
     * Reads texts under the whole pager. The tab switches below assert that the other tab's goods
     * are absent, so they depend on pages that are not current being left out of shownTexts.
     */
    private static String goodsShown(IndexNineNewFragment nine) {
        return shownTexts(nine.getViewPager());
    }

    @Test
    public void showsNavigationAndOneGoodsListPerTabReloadsAndOpensPush() {
        final IndexNineNewFragment nine = openNine();
        assertEquals(View.VISIBLE, nine.getLoadingView().getVisibility());
        waitFor(() -> goodsShown(nine).contains("手撕面包整箱2斤"));
        assertEquals("今日上新\n品牌特卖\n包邮专区\n", shownTexts(nine.getNavigationView()));
        assertEquals(3, nine.getTabLayout().getTabCount());
        assertTrue(goodsShown(nine).contains("¥5.90"));
        // The tissue pack belongs to the second tab, so its absence shows the first list holds
        // only its own tab's goods.
        assertFalse(goodsShown(nine).contains("抽纸"));

        nine.getTabLayout().getTabAt(1).performClick();
        waitFor(() -> goodsShown(nine).contains("抽纸家庭装24包"));
        assertFalse(goodsShown(nine).contains("手撕面包"));

        // Setting the flag by hand acts in place of a pull. The wait needs the refresh to end by
        // itself with the second tab still selected.
        nine.getSwipeLayout().setRefreshing(true);
        assertTrue(nine.getSwipeLayout().isRefreshing());
        waitFor(() -> !nine.getSwipeLayout().isRefreshing() && goodsShown(nine).contains("抽纸家庭装24包"));
        assertEquals(1, nine.getViewPager().getCurrentItem());

        nine.getNavigationView().getChildAt(1).performClick();
        assertEquals("https://m.example.com/nine/brand", shadowOf(activity).getNextStartedActivity().getDataString());
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("https://m.example.com/push/9");
        // A push arrives as a new intent to the running activity: the type extra is "push" and the
        // bean under "intentBean" carries the link, which is then opened with ACTION_VIEW.
        Intent push = new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, push);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://m.example.com/push/9", opened.getDataString());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * xxhdpi is density 3, so the screen is 1080 by 1920 pixels. A drag from y 1500 to 500 thus
     * covers 1000 pixels, over half its height.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theFloatButtonCountsWhileATabMovesAndTakesTheTabShownToItsTop() {
        final IndexNineNewFragment nine = openNine();
        waitFor(() -> goodsShown(nine).contains("每日坚果混合装30包"));
        RecyclerView food = nine.getViewPager().getChildAt(0).findViewById(R.id.nine_goods_list);
        View button = nine.getView().findViewById(R.id.sz);
        assertFalse(button.isShown());
        // The drag goes up 1000 pixels in two moves without lifting. While the finger is down, the
        // button shows m2 and texts ending in "/" then "6"; after lifting, it shows only the top
        // label.
        touch(food, MotionEvent.ACTION_DOWN, 1500);
        touch(food, MotionEvent.ACTION_MOVE, 1000);
        touch(food, MotionEvent.ACTION_MOVE, 500);
        assertTrue(button.findViewById(R.id.m2).isShown());
        assertTrue(shownTexts(button).endsWith("/\n6\n"));
        touch(food, MotionEvent.ACTION_UP, 500);
        assertEquals("顶部\n", shownTexts(button));

        nine.getTabLayout().getTabAt(1).performClick();
        waitFor(() -> goodsShown(nine).contains("不锈钢保温杯500毫升"));
        assertFalse(button.isShown());
        RecyclerView home = nine.getViewPager().getChildAt(1).findViewById(R.id.nine_goods_list);
        home.scrollBy(0, 1000);
        assertTrue(button.isShown());
        nine.getTabLayout().getTabAt(0).performClick();
        assertTrue(button.isShown());
        // The click takes only the list on screen back to its top: the first list can no longer
        // scroll up, the second keeps its offset, and the button hides.
        button.performClick();
        assertFalse(food.canScrollVertically(-1));
        assertTrue(home.canScrollVertically(-1));
        assertFalse(button.isShown());
    }

    @Test
    public void refreshesOnlyWhileTheAppBarIsExpanded() {
        final IndexNineNewFragment nine = openNine();
        // The stub AppBarLayout collapses to minus its height, so with height 0 the offset would
        // stay 0 and no listener would hear the collapse.
        waitFor(() -> nine.getTabLayout().getTabCount() == 3 && nine.getAppBarLayout().getHeight() > 0);
        nine.getAppBarLayout().setExpanded(false, false);
        nine.getSwipeLayout().setRefreshing(true);
        // While the bar is collapsed the page cancels the refresh at once.
        assertFalse(nine.getSwipeLayout().isRefreshing());

        nine.getAppBarLayout().setExpanded(true);
        nine.getSwipeLayout().setRefreshing(true);
        assertTrue(nine.getSwipeLayout().isRefreshing());
        waitFor(() -> !nine.getSwipeLayout().isRefreshing());

        // A page opened after the first has collapsed starts expanded, so it refreshes; each
        // refreshes its own views.
        nine.getAppBarLayout().setExpanded(false, false);
        final IndexNineNewFragment next = openNine();
        waitFor(() -> next.getTabLayout().getTabCount() == 3);
        next.getSwipeLayout().setRefreshing(true);
        assertTrue(next.getSwipeLayout().isRefreshing());
        waitFor(() -> !next.getSwipeLayout().isRefreshing());
        nine.getAppBarLayout().setExpanded(true);
        nine.getSwipeLayout().setRefreshing(true);
        waitFor(() -> !nine.getSwipeLayout().isRefreshing());
    }

    @Test
    public void failedLoadShowsErrorPanelWhoseButtonRecovers() throws Exception {
        // The port is read before stopping, so the restarted server answers at the address the app
        // already uses.
        int port = server.getPort();
        server.stop();
        final IndexNineNewFragment nine = openNine();
        waitFor(() -> nine.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, nine.getLoadingView().getVisibility());
        assertEquals(0, nine.getTabLayout().getTabCount());

        server = ApiServer.start(port);
        nine.getErrorReloadButton().performClick();
        // The panel hides at once, before the new request has answered.
        assertEquals(View.GONE, nine.getErrorReloadLayout().getVisibility());
        waitFor(() -> goodsShown(nine).contains("海苔脆片夹心零食"));
    }
}
