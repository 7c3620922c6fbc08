/*
 * Robolectric tests for GoodsSearchProActivity, opened with a Goods_Search_Hot_New word whose name
 * becomes the input hint. They check the lists loaded from the server, related words while typing,
 * searching by the keyboard action, a blank keyword, search history kept across openings, the
 * no-match tip, and related words that answer after a search.
 */
package com.galvator.shoppingguide.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.AppTestBase;
import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galvator.shoppingguide.page.search.GoodsSearchProActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTestBase {

    /**
     * Each call builds a new activity; earlier ones stay open unless a test finishes them.
     */
    private GoodsSearchProActivity open() {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName("运动鞋");
        Intent intent = new Intent().putExtra("intent_search_data_from", word);
        return Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().visible().get();
    }

    private static String texts(GoodsSearchProActivity activity, int id) {
        return shownTexts(activity.findViewById(id));
    }

    /**
     * Sets the text, then fires IME_ACTION_SEARCH as the keyboard's search key would.
     */
    private static void search(GoodsSearchProActivity activity, String keyword) {
        EditText box = activity.findViewById(R.id.cr);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchesTypedAndSuggestedWordsThenGoesBack() {
        startApp();
        final GoodsSearchProActivity activity = open();
        assertEquals("运动鞋", ((EditText) activity.findViewById(R.id.cr)).getHint().toString());
        waitFor(() -> texts(activity, R.id.di).contains("蓝牙耳机") && texts(activity, R.id.dg).contains("半身裙"));
        assertFalse(activity.findViewById(R.id.mx).isShown());

        ((EditText) activity.findViewById(R.id.cr)).setText("连衣");
        final ListView related = activity.findViewById(R.id.rh);
        // Typing alone, without searching, asks for related words; two come back.
        waitFor(() -> related.isShown() && related.getCount() == 2);
        assertEquals("连衣裙", related.getItemAtPosition(0));
        assertEquals("夏季碎花雪纺连衣裙", related.getItemAtPosition(1));
        // Position 0 is "连衣裙", so the results list a dress that contains it.
        related.performItemClick(null, 0, 0);
        waitFor(() -> texts(activity, R.id.search_result).contains("夏季碎花雪纺连衣裙"));
        assertFalse(activity.findViewById(R.id.uh).isShown());

        search(activity, "坚果");
        waitFor(() -> texts(activity, R.id.search_result).contains("每日坚果混合装30包"));
        assertFalse(texts(activity, R.id.search_result).contains("连衣裙"));
        activity.findViewById(R.id.nq).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyKeywordSearchesNothing() {
        GoodsSearchProActivity activity = open();
        ((EditText) activity.findViewById(R.id.cr)).setText("  ");
        // A keyword of only spaces shows neither results nor mx.
        activity.findViewById(R.id.pk).performClick();
        assertFalse(activity.findViewById(R.id.search_result).isShown());
        assertFalse(activity.findViewById(R.id.mx).isShown());
    }

    @Test
    public void historyIsNewestFirstOnceEachKeptAndCleared() {
        GoodsSearchProActivity activity = open();
        // Three searches build the history as [坚果], [衬衫, 坚果], [坚果, 衬衫]: the repeat moves to the
        // front instead of adding a copy. Clicking child 1 later reorders it to 衬衫 then 坚果.
        search(activity, "坚果");
        search(activity, "衬衫");
        search(activity, "坚果");
        activity.finish();

        activity = open();
        assertEquals("坚果\n衬衫\n", texts(activity, R.id.dh));
        ((android.view.ViewGroup) activity.findViewById(R.id.dh)).getChildAt(1).performClick();
        assertEquals("衬衫\n坚果\n", texts(activity, R.id.dh));
        activity.findViewById(R.id.lh).performClick();
        assertFalse(activity.findViewById(R.id.mx).isShown());
        // A fresh activity after the clear shows an empty history, so clearing is kept too.
        assertEquals("", texts(open(), R.id.dh));
    }

    @Test
    public void noMatchShowsTheTip() {
        final GoodsSearchProActivity activity = open();
        search(activity, "火星");
        waitFor(() -> texts(activity, R.id.search_result).contains("没有找到相关的宝贝"));
    }

    @Test
    public void relatedWordsAnsweringAfterASearchStayHidden() {
        final GoodsSearchProActivity activity = open();
        ((EditText) activity.findViewById(R.id.cr)).setText("连衣");
        // The search starts before the related words for the typed text answer, and kt must stay
        // GONE once results show.
        activity.findViewById(R.id.pk).performClick();
        waitFor(() -> texts(activity, R.id.search_result).contains("连衣裙"));
        assertEquals(View.GONE, activity.findViewById(R.id.kt).getVisibility());
    }
}
