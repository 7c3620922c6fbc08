/*
 * Lets the user drag the view around its parent and treats a touch that never leaves the slop as a
 * click; the touch handler keeps the last finger position between events and consumes the whole
 * gesture.
 */
package com.galvator.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A floating view the user can drag around inside its parent. A tap without moving is a click.
 */
public class DragFloatView extends RelativeLayout {

    private final int touchSlop;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates, so moving the view does not shift the frame the finger is
        // measured in.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                // Until a drag starts, lastX and lastY stay at the DOWN point, so the slop is
                // measured from where the finger went down; once dragging, every move applies.
                if (!dragging && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    break;
                }
                dragging = true;
                // Move with the finger but keep the whole view inside the parent.
                View parent = (View) getParent();
                // Clamped to 0 through parent width minus view width: a 1080px parent and a 200px
                // view keep x in 0..880. The parent must be a View for the cast.
                setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                break;
        }
        return true;
    }
}
