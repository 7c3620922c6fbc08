/*
 * Robolectric tests for SnapUpNewActivity opened with a title extra, run against the API server in
 * the inherited field. Each test calls open, then checks the three rank tabs, each rank's goods in
 * order, swiping to the third tab, the back button, the error panel and its reload button, and
 * that two open activities keep separate xh texts.
 */
package com.galvator.shoppingguide.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.AppTestBase;
import com.galvator.shoppingguide.page.rank.SnapUpNewActivity;
import com.galvator.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

public class SnapUpNewActivityTest extends AppTestBase {
    private SnapUpNewActivity activity;
    private CustomTabLayout tabs;

    /**
     * Builds a visible activity and waits for three tabs. Each call overwrites both fields, so a
     * second call leaves the first activity reachable only through saved locals.
     */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpNewActivity.class).putExtra("intent_title", "今日榜单");
        activity = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup().visible().get();
        tabs = activity.findViewById(R.id.bt);
        waitFor(() -> tabs.getTabCount() == 3);
    }

    private View page(int position) {
        return activity.getSupportFragmentManager().getFragments().get(position).getView();
    }

    /**
     * With pager width w, the drag starts at w - 10 and ends at 10, so dx is 20 - w. For a
     * 1080-pixel pager that is -1060, past a quarter of the width, so the stub pager moves forward
     * one page.
     */
    private void swipeLeft(View pager) {
        long t = SystemClock.uptimeMillis();
        int w = pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w / 2, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void ranksShowTheirGoodsInOrderAndBackCloses() {
        open();
        assertEquals("今日榜单", ((TextView) activity.findViewById(R.id.a1o)).getText().toString());
        assertEquals("热销榜\n好评榜\n新品榜\n", shownTexts(tabs));
        waitFor(() -> shownTexts(page(0)).contains("已售"));
        String first = shownTexts(page(0));
        assertTrue(first, first.matches("(?s)抽纸家庭装24包.*手撕面包整箱2斤.*男士纯棉船袜五双.*一次性洗脸巾100抽.*女士防晒冰袖两双装.*— 已全部加载 —\n"));
        // Splitting drops trailing empty parts, so this counts occurrences of 已售 only because the
        // text ends with the footer. For example, "a已售b已售c" splits into 3 parts, giving 2.
        assertEquals(5, first.split("已售").length - 1);

        tabs.getTabAt(1).performClick();
        waitFor(() -> shownTexts(page(1)).contains("已售"));
        String second = shownTexts(page(1));
        assertTrue(second, second.matches("(?s)每日坚果混合装30包.*夏季碎花雪纺连衣裙.*硅胶防滑衣架20个.*男士商务长袖衬衫.*"));
        assertEquals(4, second.split("已售").length - 1);
        assertFalse(page(0).isShown());

        swipeLeft(activity.findViewById(R.id.a3u));
        waitFor(() -> shownTexts(page(2)).contains("这个榜单还没有宝贝"));
        // The swipe from the second page lands on the third, and the tab selection follows the
        // pager.
        assertEquals(2, tabs.getSelectedTabPosition());

        activity.findViewById(R.id.pz).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedListShowsTheErrorPanelWhoseButtonReloads() throws Exception {
        open();
        waitFor(() -> shownTexts(page(0)).contains("已售"));
        // The server stops only after the first rank has loaded, so only the second rank's request
        // fails.
        int port = server.getPort();
        server.stop();
        tabs.getTabAt(1).performClick();
        View error = page(1).findViewById(R.id.ly);
        waitFor(error::isShown);
        server = ApiServer.start(port);
        page(1).findViewById(R.id.ah).performClick();
        waitFor(() -> shownTexts(page(1)).contains("每日坚果混合装30包"));
        assertFalse(error.isShown());
    }

    @Test
    public void aSecondOpenRankPageLeavesTheFirstItsOwnFloatButton() {
        open();
        SnapUpNewActivity first = activity;
        CustomTabLayout firstTabs = tabs;
        waitFor(() -> shownTexts(page(0)).contains("已售"));
        open();
        waitFor(() -> shownTexts(page(0)).contains("已售"));
        firstTabs.getTabAt(1).performClick();
        // The expected 4 and 5 equal the goods counts the first test asserts for the second and
        // first ranks; each activity keeps its own.
        waitFor(() -> "4".equals(((TextView) first.findViewById(R.id.xh)).getText().toString()));
        assertEquals("5", ((TextView) activity.findViewById(R.id.xh)).getText().toString());
    }
}
