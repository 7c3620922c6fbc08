/*
 * Tests the 咚咚抢 page, whose round indicator sits above a pager with one goods page per round.
 * openDdq clicks tab 2 and returns the page's view. waitForPage waits until one round's page is
 * built, shown, and has finished loading. look reads a round's background colour and time colour
 * from the indicator, and contrast turns that pair into a contrast ratio. Using these, the tests
 * check that the page opens on the current round and that taps and paging keep the indicator and
 * pager in step. They also check that a failed refresh and failed round loading each show an error
 * panel whose button reloads.
 */
package com.galvator.shoppingguide.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.AppTestBase;
import com.galvator.shoppingguide.page.index.aindex.IndexActivity;
import com.galvator.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Test;

import apistub.ApiServer;

public class IndexDdqTest extends AppTestBase {
    private IndexActivity activity;

    private View openDdq() {
        activity = startApp();
        ((LinearLayout) activity.findViewById(R.id.index_tab_bar)).getChildAt(2).performClick();
        // Index 1 is used because the home fragment was added first at index 0.
        return activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private static String waitForPage(ViewPager pager, int item) {
        // The wait needs the pager to have built a child at that index, that child to be shown,
        // and the pager's shown text to contain either the end-of-list marker or the empty-round
        // tip; (?s) lets the dots match across line breaks.
        waitFor(() -> pager.getChildCount() > item && pager.getChildAt(item).isShown()
                && shownTexts(pager).matches("(?s).*(— 已全部加载 —|本场暂无商品).*"));
        return shownTexts(pager.getChildAt(item));
    }

    /** A round's {colour behind it on the red bar, colour of its time}. */
    private static int[] look(RecyclerIndicatorView indicator, int round) {
        View item = indicator.getChildAt(round);
        // A background that is not a ColorDrawable counts as 0, which is fully transparent.
        int back = item.getBackground() instanceof ColorDrawable ? ((ColorDrawable) item.getBackground()).getColor() : 0;
        int text = ((TextView) ((ViewGroup) item).getChildAt(0)).getCurrentTextColor();
        // A transparent background means the red title bar shows through, so the title_bar_bg
        // colour is used as what lies behind the time.
        return new int[] {Color.alpha(back) == 0 ? indicator.getResources().getColor(R.color.title_bar_bg) : back, text};
    }

    /** How far the time stands out from what lies behind it, as a contrast ratio. */
    private static double contrast(int[] look) {
        double back = Color.luminance(look[0]) + 0.05;
        double text = Color.luminance(look[1]) + 0.05;
        // The brighter value is divided by the darker, so the ratio is at least 1; for example,
        // white on black gives (1 + 0.05) / (0 + 0.05) = 21.
        return Math.max(back, text) / Math.min(back, text);
    }

    @Test
    public void opensOnTheCurrentRoundAndTapsAndPagesStayInStep() {
        View ddq = openDdq();
        ViewPager pager = ddq.findViewById(R.id.a3u);
        RecyclerIndicatorView indicator = ddq.findViewById(R.id.sq);
        String current = waitForPage(pager, 2);
        // There are four rounds; the one marked 抢购中 is at index 2, and that is where both the
        // indicator and the pager start.
        assertEquals("08:00\n已开抢\n10:00\n已开抢\n15:00\n抢购中\n20:00\n即将开始\n", shownTexts(indicator));
        assertEquals(2, indicator.getSelected());
        int[] selected = look(indicator, 2);
        int[] other = look(indicator, 1);
        // Both the selected and the unselected round must stay above a 3:1 contrast ratio, and
        // their time colours must differ so that the selection is visible.
        assertTrue(contrast(selected) > 3 && contrast(other) > 3);
        assertNotEquals(selected[1], other[1]);
        assertTrue(current.startsWith("高腰百褶半身裙\n¥"));
        assertTrue(current.contains("男士商务长袖衬衫") && current.contains("男士运动短裤速干"));
        assertFalse(current.contains("夏季碎花雪纺连衣裙"));

        indicator.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // After tapping round 1, its look must equal what round 2 had, and round 2 must look as
        // round 1 did, so the two styles swap.
        assertArrayEquals(selected, look(indicator, 1));
        assertArrayEquals(other, look(indicator, 2));
        String second = waitForPage(pager, 1);
        assertTrue(second.contains("纯棉短袖T恤女宽松") && second.contains("蕾丝花边打底衫"));
        // Each round's page holds its own goods; the round 2 item must not appear on round 1's
        // page.
        assertFalse(second.contains("高腰百褶半身裙"));

        // Paging the pager directly must also move the indicator's selection; round 3 has no goods
        // and shows the empty tip.
        pager.setCurrentItem(3);
        assertEquals(3, indicator.getSelected());
        assertTrue(waitForPage(pager, 3).contains("本场暂无商品"));
    }

    @Test
    public void failedRefreshShowsTheErrorPanelWhoseButtonReloads() throws Exception {
        View page = openDdq().findViewById(R.id.a3u);
        waitForPage((ViewPager) page, 2);
        // The page variable now points to round 2's page inside the pager, so the error panel and
        // refresh layout are looked up there.
        page = ((ViewPager) page).getChildAt(2);
        View error = page.findViewById(R.id.ly);
        int port = server.getPort();
        server.stop();
        ((SwipeToLoadLayout) page.findViewById(R.id.vb)).setRefreshing(true);
        waitFor(error::isShown);
        server = ApiServer.start(port);
        // The reload button on the same page retries against the restarted server, and the round 2
        // goods must show again.
        page.findViewById(R.id.ah).performClick();
        waitFor(() -> !error.isShown());
        assertTrue(shownTexts(page).contains("高腰百褶半身裙"));
    }

    @Test
    public void failedRoundsShowTheErrorPanelWhoseButtonReloads() throws Exception {
        int port = server.getPort();
        server.stop();
        View ddq = openDdq();
        // With the server down from the start, the rounds cannot load, so the error panel is the
        // page-level one.
        waitFor(() -> ddq.findViewById(R.id.ly).isShown());
        server = ApiServer.start(port);
        ddq.findViewById(R.id.ah).performClick();
        ViewPager pager = ddq.findViewById(R.id.a3u);
        // The pager only gets an adapter once the rounds have loaded.
        waitFor(() -> pager.getAdapter() != null);
        assertFalse(ddq.findViewById(R.id.ly).isShown());
        // After recovering, the pager opens on the current round again.
        assertEquals(2, pager.getCurrentItem());
    }
}
