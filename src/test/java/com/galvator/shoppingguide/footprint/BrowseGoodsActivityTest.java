/*
 * Tests the 我的足迹 screen, which lists browsed goods. It checks that the home screen's qg button
 * opens the screen and that the list shows newest first and the back button finishes the screen.
 * It checks that an empty footprint list shows a tip, and that a failed request shows an error
 * panel whose button reloads. One test restarts the inherited server on the same port with its own
 * data folder.
 */
package com.galvator.shoppingguide.footprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.AppTestBase;
import com.galvator.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.galvator.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import apistub.ApiServer;

public class BrowseGoodsActivityTest extends AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BrowseGoodsActivity open() {
        return Robolectric.buildActivity(BrowseGoodsActivity.class).setup().visible().get();
    }

    @Test
    public void footOnHomeShowsTheBrowsedGoodsNewestFirst() {
        IndexActivity index = startApp();
        index.findViewById(R.id.qg).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(BrowseGoodsActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the screen is built from that intent by
        // hand.
        BrowseGoodsActivity activity = Robolectric.buildActivity(BrowseGoodsActivity.class, intent).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> shownTexts(screen).contains("已售"));
        // The shown text is the failure message, and the pattern requires the back label and
        // title, then the three goods in this order.
        assertTrue(shownTexts(screen), shownTexts(screen).matches("(?s)返回\n我的足迹\n海苔脆片夹心零食.*连帽加绒卫衣男.*针织开衫薄款外套.*"));
        activity.findViewById(R.id.footprint_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noFootprintsShowTheTip() throws Exception {
        File dir = folder.getRoot();
        // The folder gets a copy of the goods data and an empty footprint array, so the server has
        // goods but no footprints.
        Files.copy(Paths.get("stubs/data/goods.json"), dir.toPath().resolve("goods.json"));
        Files.write(dir.toPath().resolve("footprints.json"), "[]".getBytes());
        int port = server.getPort();
        server.stop();
        // The property is set only around the restart and cleared in finally, so it cannot leak
        // into later server starts, even if start throws.
        System.setProperty("api.data.dir", dir.getPath());
        try {
            server = ApiServer.start(port);
        } finally {
            System.clearProperty("api.data.dir");
        }
        View screen = open().getWindow().getDecorView();
        waitFor(() -> shownTexts(screen).contains("还没有浏览过的宝贝"));
        // With no footprints, no item shows a sold count.
        assertFalse(shownTexts(screen).contains("已售"));
    }

    @Test
    public void aFailedRequestShowsTheErrorPanelWhoseButtonReloads() throws Exception {
        int port = server.getPort();
        server.stop();
        BrowseGoodsActivity activity = open();
        View error = activity.findViewById(R.id.ly);
        waitFor(error::isShown);
        server = ApiServer.start(port);
        activity.findViewById(R.id.ah).performClick();
        // Recovery means the list shows the first item again and the error panel hides.
        waitFor(() -> shownTexts(activity.findViewById(R.id.footprint_list)).contains("海苔脆片夹心零食"));
        assertFalse(error.isShown());
    }
}
