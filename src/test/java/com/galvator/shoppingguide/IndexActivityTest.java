/*
 * Robolectric tests of the start screen's bottom tab bar, driven through the activity that
 * startApp returns. They check that the bar holds six labelled tabs and that view qj shows on
 * start. They check that each tab click adds that tab's page fragment after those already added
 * and shows only the clicked page. They also check that destroying the activity right after
 * opening a page, before its request answers, lets no exception reach the main thread's
 * uncaught-exception handler.
 */
package com.galvator.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.page.index.aindex.IndexActivity;
import com.galvator.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galvator.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.galvator.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.galvator.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.galvator.shoppingguide.page.index.home.IndexHomeFragment;
import com.galvator.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class IndexActivityTest extends AppTestBase {
    @Test
    public void opensOnHomeWithTheSixTabs() {
        IndexActivity activity = startApp();
        LinearLayout tabBar = activity.findViewById(R.id.index_tab_bar);
        String[] expected = {"首页", "超级分类", "咚咚抢", "九块九", "小编说", "我的收藏"};
        // The child count must equal the label count, so an extra or missing tab fails here before
        // any label is read.
        assertEquals(expected.length, tabBar.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) tabBar.getChildAt(i)).getText().toString());
        }
        assertTrue(activity.findViewById(R.id.qj).isShown());
    }

    @Test
    public void eachTabOpensItsPageAndHidesTheOthers() {
        IndexActivity activity = startApp();
        LinearLayout tabBar = activity.findViewById(R.id.index_tab_bar);
        Class<?>[] pages = {IndexHomeFragment.class, IndexCategoryPro1Fg.class, IndexDdqNewFragment.class,
                IndexNineNewFragment.class, IndexEditorSayFragment.class, IndexCollectFragment.class};
        for (int i = 0; i < pages.length; i++) {
            tabBar.getChildAt(i).performClick();
            List<Fragment> added = activity.getSupportFragmentManager().getFragments();
            // Pages are expected to be added on first click, in click order, so after clicking tab
            // i the manager holds i + 1 fragments; for example, after tab 2 it holds the home,
            // category and ddq pages.
            assertEquals(i + 1, added.size());
            for (int j = 0; j <= i; j++) {
                assertTrue(pages[j].isInstance(added.get(j)));
                // Every earlier page stays added but must be hidden, and only page i may show; the
                // message names the tab and page, so a failure reads like "tab 3, page 1".
                assertEquals("tab " + i + ", page " + j, i == j, added.get(j).getView().isShown());
            }
        }
    }

    @Test
    public void closingTheAppBeforeAPageAnswersDropsTheAnswer() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // The current handler is saved and restored below, and this one collects crashes into the
        // list, so a late failure is reported by the assertion instead of ending the run.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Only tabs 1 to 4 are exercised, so each pass opens one of the category, ddq, nine and
        // editor pages on a freshly built activity.
        for (int tab = 1; tab <= 4; tab++) {
            ActivityController<IndexActivity> app = Robolectric.buildActivity(IndexActivity.class).setup().visible();
            ((LinearLayout) app.get().findViewById(R.id.index_tab_bar)).getChildAt(tab).performClick();
            // The activity goes through pause, stop and destroy right after the click, so any
            // answer to the page's request arrives after the page is gone.
            app.pause().stop().destroy();
            // The real-time sleep gives background requests time to finish, and idling the main
            // looper then runs whatever callbacks they posted to the destroyed page.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The handler is restored before asserting, so a failing assertion cannot leave the
        // collecting handler installed for later tests.
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        // Comparing against an empty list instead of checking isEmpty makes a failure print every
        // collected throwable.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
