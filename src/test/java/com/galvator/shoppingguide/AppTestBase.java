/*
 * Gives each Robolectric test its own ApiServer, started before and stopped after the test, plus
 * helpers that pump the main looper until a condition holds and that collect the text a view tree
 * shows.
 */
package com.galvator.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvator.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Starts the API stand-in on a free port for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; getPort then gives the one in use, which the
        // base URL is built from.
        server = ApiServer.start(0);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected IndexActivity startApp() {
        return Robolectric.buildActivity(IndexActivity.class).setup().visible().get();
    }

    /**
     * Runs the main looper until the condition holds, while requests answer on other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // The looper is idled before each check, so work posted by answered requests runs
            // first; the next check comes only after a 10ms sleep, and still failing past five
            // seconds fails the test.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The texts of the shown TextViews under view, one per line.
     */
    public static String shownTexts(View view) {
        // A hidden or gone view adds nothing, nor does anything under it, and a TextView or
        // subclass such as Button adds its own text: a LinearLayout holding TextViews "A" and gone
        // "B" yields "A\n".
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(shownTexts(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
