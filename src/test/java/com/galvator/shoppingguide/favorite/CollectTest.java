/*
 * Tests the 我的收藏 tab and its sign-in flow against the inherited server. signIn drives a
 * UserLoginActivity and returns once it either finishes, which means the sign-in worked, or shows
 * a new toast. openTab clicks tab 5 and returns that page's view, and signInScreen reads which
 * activity the index screen last started. The tests check that a signed-out user is sent to sign
 * in once and that each user sees their own favourites. They also cover edit mode with select-all,
 * view ax's selection and deleting at the server, and the error panel's reload.
 */
package com.galvator.shoppingguide.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.AppTestBase;
import com.galvator.shoppingguide.page.index.aindex.IndexActivity;
import com.galvator.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

public class CollectTest extends AppTestBase {
    private static UserLoginActivity signIn(String name) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        // The toast count is read before the click, so only a toast raised by this attempt ends
        // the wait.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login;
    }

    private static View openTab(IndexActivity app) {
        ((ViewGroup) app.findViewById(R.id.index_tab_bar)).getChildAt(5).performClick();
        // Index 1 is used because the home fragment was added first at index 0.
        return app.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String signInScreen(IndexActivity app) {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutUserSignsInAndSeesOwnFavourites() {
        ActivityController<IndexActivity> app = Robolectric.buildActivity(IndexActivity.class).setup().visible();
        View page = openTab(app.get());
        // Opening the tab while signed out starts the sign-in screen.
        assertEquals(UserLoginActivity.class.getName(), signInScreen(app.get()));
        // The index activity is paused while signing in, then resumed, and the page is expected to
        // load alice's favourites after the resume.
        app.pause();
        // A name of one space is rejected: the login screen stays open and shows the toast 请输入用户名.
        assertFalse(signIn(" ").isFinishing());
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn("alice").isFinishing());
        app.resume();
        waitFor(() -> shownTexts(page).contains("男士商务长袖衬衫"));
        // Panel o1, which shows while signed out in the next test, must be hidden once signed in.
        assertFalse(page.findViewById(R.id.o1).isShown());
        assertTrue(shownTexts(page).contains("每日坚果混合装30包"));
        // Each user has their own list: bob's item 连帽加绒卫衣男 must not appear for alice.
        assertFalse(shownTexts(page).contains("连帽加绒卫衣男"));
        assertEquals("2", text(page, R.id.wn));
        // View wn reads 2 and view n_ shows once alice's list has loaded.
        assertTrue(page.findViewById(R.id.n_).isShown());
    }

    @Test
    public void signInOpensOnceThenOnlyByTheButton() {
        IndexActivity app = startApp();
        View page = openTab(app);
        assertEquals(UserLoginActivity.class.getName(), signInScreen(app));
        ((ViewGroup) app.findViewById(R.id.index_tab_bar)).getChildAt(0).performClick();
        openTab(app);
        // Coming back to the tab must not start sign-in again; only the am button on panel o1
        // does.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(page.findViewById(R.id.o1).isShown());
        page.findViewById(R.id.am).performClick();
        assertEquals(UserLoginActivity.class.getName(), signInScreen(app));
    }

    @Test
    public void selectAllInvalidAndDeleteAtTheServer() {
        // Signing in before the app starts means the tab loads alice's list on its first open.
        signIn("alice");
        View page = openTab(startApp());
        waitFor(() -> text(page, R.id.wn).equals("2"));
        assertFalse(page.findViewById(R.id.l9).isShown());
        // Button lj enters edit mode, which changes the wp label to 完成; the l9 view is hidden
        // before that.
        page.findViewById(R.id.lj).performClick();
        assertEquals("完成", text(page, R.id.wp));
        CheckBox all = page.findViewById(R.id.aw);
        all.performClick();
        // Checking aw selects everything, so counter wj reads 5 and checkbox ax is checked as
        // well; a second click clears the counter to 0.
        assertEquals("5", text(page, R.id.wj));
        assertTrue(((CheckBox) page.findViewById(R.id.ax)).isChecked());
        all.performClick();
        assertEquals("0", text(page, R.id.wj));
        ViewGroup list = page.findViewById(R.id.ve);
        list.getChildAt(0).findViewById(R.id.goods_check).performClick();
        page.findViewById(R.id.ax).performClick();
        // Selecting the first item and then ax brings the counter to 3, and aw stays unchecked
        // because not all five are selected.
        assertEquals("3", text(page, R.id.wj));
        assertFalse(all.isChecked());
        // Button li deletes the selection; the wait ends when n_ hides, and the counter returns to
        // 0.
        page.findViewById(R.id.li).performClick();
        waitFor(() -> !page.findViewById(R.id.n_).isShown());
        assertEquals("0", text(page, R.id.wj));
        SwipeToLoadLayout swipe = page.findViewById(R.id.vb);
        swipe.setRefreshing(true);
        // A pull refresh reloads from the server, so the deleted items stay gone and the nut item
        // remains, which shows that the delete reached the server.
        waitFor(() -> !swipe.isRefreshing());
        assertFalse(shownTexts(page).contains("夏季碎花雪纺连衣裙"));
        assertFalse(shownTexts(page).contains("男士商务长袖衬衫"));
        assertTrue(shownTexts(page).contains("每日坚果混合装30包"));
    }

    @Test
    public void failedLoadShowsErrorPanelWhoseButtonRecovers() throws Exception {
        // bob is signed in while the server is still up, so only the tab's own load fails.
        signIn("bob");
        int port = server.getPort();
        server.stop();
        View page = openTab(startApp());
        // The loading panel nt shows first, and the error panel ly then replaces it.
        assertTrue(page.findViewById(R.id.nt).isShown());
        waitFor(() -> page.findViewById(R.id.ly).isShown() && !page.findViewById(R.id.nt).isShown());
        server = ApiServer.start(port);
        // bob is signed in again against the restarted server before the reload.
        signIn("bob");
        page.findViewById(R.id.ah).performClick();
        waitFor(() -> shownTexts(page).contains("连帽加绒卫衣男"));
        assertFalse(page.findViewById(R.id.ly).isShown());
    }
}
