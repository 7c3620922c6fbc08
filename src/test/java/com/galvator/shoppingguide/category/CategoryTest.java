/*
 * Tests the 超级分类 page against the ApiServer held in the inherited server field. openCategories
 * starts the app, clicks tab 1 and returns the column that holds one view per category tab. view
 * looks ids up only inside that page's fragment, and page flattens the entries of whichever pager
 * page is shown into one string. Together they check the loading panel, the search hint, tab
 * height, entry order, pager-to-tab sync, the search intent and the error panel's reload button.
 * openCategories must run first, because view and page read the activity it sets.
 */
package com.galvator.shoppingguide.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.AppTestBase;
import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galvator.shoppingguide.page.index.aindex.IndexActivity;
import com.galvator.shoppingguide.page.search.GoodsSearchProActivity;

import org.junit.Test;

import apistub.ApiServer;

public class CategoryTest extends AppTestBase {
    /**
     * Set by openCategories and read by view, page and the tests' lambdas.
     */
    private IndexActivity activity;

    /** Opens 超级分类 from the app's start; answers its tab column. */
    private ViewGroup openCategories() {
        activity = startApp();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(1).performClick();
        // The first child of view vi is taken as the tab column; each test waits for its three
        // tabs before using it.
        return (ViewGroup) ((ViewGroup) view(R.id.vi)).getChildAt(0);
    }

    /** A view of 超级分类 (首页 has the same ids). */
    private View view(int id) {
        // Index 1 is used because the home fragment was added first at index 0, and it has views
        // with the same ids.
        return activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(id);
    }

    /** The entries shown: [pic] if a picture shows, then the name if shown. */
    private String page() {
        String entries = "";
        ViewGroup pager = (ViewGroup) view(R.id.a38);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup list = (ViewGroup) pager.getChildAt(i);
            // list.isShown() skips pages the pager keeps built but off screen, so only the current
            // page's entries are added.
            for (int j = 0; list.isShown() && j < list.getChildCount(); j++) {
                TextView name = list.getChildAt(j).findViewById(R.id.category_name);
                // Each entry becomes "[pic]" if its picture shows, followed by the name if that
                // shows, and then a space.
                entries += (list.getChildAt(j).findViewById(R.id.category_pic).isShown() ? "[pic]" : "")
                        + (name.isShown() ? name.getText() : "") + " ";
            }
        }
        // Trimming drops the last entry's trailing space; for example, "男装 [pic]衬衫 " becomes "男装
        // [pic]衬衫".
        return entries.trim();
    }

    @Test
    public void browsesTheCategoriesAndOpensSearch() {
        ViewGroup tabs = openCategories();
        // The loading panel nt shows before the server answers, and it must be gone once the tabs
        // and the search hint 蓝牙耳机 have arrived.
        assertTrue(view(R.id.nt).isShown());
        waitFor(() -> tabs.getChildCount() == 3
                && "蓝牙耳机".equals(((TextView) view(R.id.a1j)).getText().toString()));
        assertFalse(view(R.id.nt).isShown());
        // Tab height is expected to be 45 dp in pixels, rounded; at density 3 that is 135.
        assertEquals(Math.round(45 * activity.getResources().getDisplayMetrics().density),
                tabs.getChildAt(1).getLayoutParams().height);
        tabs.getChildAt(1).performClick();
        // The page lists a title entry with no picture, followed by four entries that each have a
        // picture and a name.
        assertEquals("男装 [pic]衬衫 [pic]休闲裤 [pic]夹克 [pic]卫衣", page());
        view(R.id.qj).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("蓝牙耳机", ((Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void pagesListTitleThenBannerThenSubCategories() {
        ViewGroup tabs = openCategories();
        waitFor(() -> tabs.getChildCount() == 3);
        tabs.getChildAt(2).performClick();
        // Tab 2 itself must show no text at all.
        assertEquals("", shownTexts(tabs.getChildAt(2)).trim());
        // Tab 2's page starts with an entry showing only a picture, then its named subcategories;
        // tab 0's page adds a title before the same kind of run.
        assertEquals("[pic] [pic]零食 [pic]坚果", page());
        tabs.getChildAt(0).performClick();
        assertEquals("女装 [pic] [pic]连衣裙 [pic]T恤 [pic]半身裙", page());
    }

    @Test
    public void pagingMovesTheSelectedTab() {
        ViewGroup tabs = openCategories();
        waitFor(() -> tabs.getChildCount() == 3);
        ViewPager pager = (ViewPager) view(R.id.a38);
        int current = 0;
        for (int drag : new int[] {-1, -1, 1}) {
            // Each drag moves the finger by 80% of half the pager's height, so y + dy stays inside
            // the pager. A drag of -1 moves the finger up and advances one page; a drag of +1
            // moves it back one page.
            float y = pager.getHeight() / 2f, dy = drag * y * 0.8f;
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, y + dy, 0));
            // Subtracting the drag tracks the expected page: the drags -1, -1, 1 give pages 1, 2,
            // 1.
            current -= drag;
            assertEquals(current, pager.getCurrentItem());
            for (int tab = 0; tab < 3; tab++) {
                // Exactly one tab is checked, the one matching the pager's current page.
                assertEquals(tab == current, ((Checkable) tabs.getChildAt(tab)).isChecked());
            }
        }
    }

    @Test
    public void failedLoadShowsErrorPanelWhoseButtonReloads() throws Exception {
        // The port is kept so that the restarted server answers at the address the app is already
        // using.
        int port = server.getPort();
        server.stop();
        ViewGroup tabs = openCategories();
        waitFor(() -> view(R.id.ly).isShown());
        assertFalse(view(R.id.nt).isShown());
        // The server is restarted before the reload click, so the retried request succeeds.
        server = ApiServer.start(port);
        view(R.id.ah).performClick();
        // The click is expected to swap the panels at once, with loading shown and the error
        // hidden, before any answer arrives.
        assertTrue(view(R.id.nt).isShown());
        assertFalse(view(R.id.ly).isShown());
        // Success means three tabs are built and view le shows.
        waitFor(() -> tabs.getChildCount() == 3 && view(R.id.le).isShown());
    }
}
