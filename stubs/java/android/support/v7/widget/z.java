/*
 * Stand-in for the renamed support-library class (z) whose nested a_2 is RecyclerView's item
 * LayoutParams. RecyclerView reads only the width and height of an item's params.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class z {

    public static class a_2 extends ViewGroup.MarginLayoutParams {
        public a_2(int width, int height) {
            super(width, height);
        }

        public a_2(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public a_2(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
