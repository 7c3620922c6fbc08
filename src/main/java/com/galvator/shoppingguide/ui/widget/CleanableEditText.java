/*
 * Shows a clear control at the right end while the field has text and clears the field when it is
 * tapped; a text watcher keeps the control in step with the text and the touch handler owns taps
 * on its area.
 */
package com.galvator.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear control on its right while it holds text; tapping the control clears
 * the text.
 */
public class CleanableEditText extends EditText {

    private final Drawable clearDrawable;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A small grey circle stands for the clear button.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.LTGRAY);
        // 16dp rounded to a pixel: at density 2.0, 16 * 2.0 + 0.5 = 32.5, truncated to 32;
        // setCompoundDrawables draws with these bounds, so they must be set.
        int size = (int) (16 * getResources().getDisplayMetrics().density + 0.5F);
        circle.setBounds(0, 0, size, size);
        clearDrawable = circle;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearDrawable();
            }
        });
        // Text from layout attributes is set in super's constructor, before the watcher exists, so
        // this call covers it.
        updateClearDrawable();
    }

    private void updateClearDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = length() > 0 ? clearDrawable : null;
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event in the control's area is consumed so the UP still arrives here; clearing
        // fires afterTextChanged, which removes the control.
        if (getCompoundDrawables()[2] == clearDrawable
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
