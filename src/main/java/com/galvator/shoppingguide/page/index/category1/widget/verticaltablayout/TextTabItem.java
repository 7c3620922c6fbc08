/*
 * Draws a tab as a centred title that fills the tab and keeps the checked flag itself. Every
 * change of the flag goes through setChecked, which updates the background and text colours
 * together. The tab therefore always looks the way isChecked reports.
 */
package com.galvator.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;

/**
 * A tab of VerticalTabLayout showing its title; checked it has a white background and the
 * highlight text colour.
 */
public class TextTabItem extends CheckableTabItem {

    private final TextView titleView;
    /**
     * The state that isChecked reports. Only setChecked writes it.
     */
    private boolean checked;

    public TextTabItem(Context context, String title) {
        super(context);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A new tab starts unchecked, so it already has colour eq behind text coloured aj.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            setBackgroundColor(Color.WHITE);
            titleView.setTextColor(getResources().getColor(R.color.bl));
        } else {
            setBackgroundColor(getResources().getColor(R.color.eq));
            titleView.setTextColor(getResources().getColor(R.color.aj));
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Flips the state through setChecked so the colours change with it.
        setChecked(!checked);
    }
}
