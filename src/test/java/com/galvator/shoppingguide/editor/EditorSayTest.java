/*
 * Tests the 小编说 tab, whose fragment shows its content in a WebView through loadDataWithBaseURL,
 * with a progress bar, pull-to-refresh and an error panel. openTab clicks tab 4 and returns the
 * fragment. loaded returns the last loadDataWithBaseURL call that Robolectric's ShadowWebView
 * recorded, or null if there has been none. The tests check the first load, a reload by pulling,
 * pausing the WebView on leaving the tab, the progress bar, and recovery from a failed first load
 * and from a failed refresh.
 */
package com.galvator.shoppingguide.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.AppTestBase;
import com.galvator.shoppingguide.page.index.aindex.IndexActivity;
import com.galvator.shoppingguide.page.index.editor.IndexEditorSayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import apistub.ApiServer;

public class EditorSayTest extends AppTestBase {
    /**
     * Set by openTab so that a test can switch to another tab afterwards.
     */
    private LinearLayout tabBar;

    private IndexEditorSayFragment openTab() {
        IndexActivity activity = startApp();
        tabBar = activity.findViewById(R.id.index_tab_bar);
        tabBar.getChildAt(4).performClick();
        return (IndexEditorSayFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    private static Object loaded(IndexEditorSayFragment page) {
        return shadowOf(page.getWebView()).getLastLoadDataWithBaseURL();
    }

    @Test
    public void tabShowsTheNamedPageAndPullReloadsIt() {
        final IndexEditorSayFragment page = openTab();
        waitFor(() -> loaded(page) != null);
        ShadowWebView.LoadDataWithBaseURL first = shadowOf(page.getWebView()).getLastLoadDataWithBaseURL();
        // The base URL is the server's editor.html at its current port, and the loaded data
        // contains 小编推荐.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/editor.html", first.baseUrl);
        assertTrue(first.data.contains("小编推荐"));
        assertEquals(View.GONE, page.getProgressBar().getVisibility());
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());

        page.getSwipeToLoadLayout().setRefreshing(true);
        // A reload records a new LoadDataWithBaseURL object, so an identity comparison with first
        // shows that a second load happened; the pull must also have ended.
        waitFor(() -> loaded(page) != first && !page.getSwipeToLoadLayout().isRefreshing());

        assertFalse(shadowOf(page.getWebView()).wasOnPauseCalled());
        tabBar.getChildAt(0).performClick();
        // The WebView is not paused while its tab shows, and switching to tab 0 must pause it.
        assertTrue(shadowOf(page.getWebView()).wasOnPauseCalled());
    }

    @Test
    public void progressBarFollowsTheLoadAndHidesAtTheEnd() {
        IndexEditorSayFragment page = openTab();
        // The WebChromeClient is called directly, without a real load: 40 shows the bar at 40, and
        // 100 hides it.
        shadowOf(page.getWebView()).getWebChromeClient().onProgressChanged(page.getWebView(), 40);
        assertEquals(View.VISIBLE, page.getProgressBar().getVisibility());
        assertEquals(40, page.getProgressBar().getProgress());
        shadowOf(page.getWebView()).getWebChromeClient().onProgressChanged(page.getWebView(), 100);
        assertEquals(View.GONE, page.getProgressBar().getVisibility());
    }

    @Test
    public void failedAddressShowsTheErrorPanelAndItsButtonRecovers() throws Exception {
        int port = server.getPort();
        server.stop();
        final IndexEditorSayFragment page = openTab();
        // With the server down from the start, the error panel appears and the progress bar is
        // hidden.
        waitFor(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getProgressBar().getVisibility());

        server = ApiServer.start(port);
        page.getReloadButton().performClick();
        waitFor(() -> loaded(page) != null);
        // The reload button retries, and after a successful load the panel is gone again.
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void failedPageStopsThePullAndTheButtonReloadsIt() throws Exception {
        final IndexEditorSayFragment page = openTab();
        waitFor(() -> loaded(page) != null);
        int port = server.getPort();
        server.stop();
        page.getSwipeToLoadLayout().setRefreshing(true);
        waitFor(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        // A failed load must also end the pull that started it.
        assertFalse(page.getSwipeToLoadLayout().isRefreshing());

        server = ApiServer.start(port);
        // The record from before the click is kept, so the wait below ends only when the button
        // causes a new load.
        final Object failed = loaded(page);
        page.getReloadButton().performClick();
        waitFor(() -> loaded(page) != failed);
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
    }
}
