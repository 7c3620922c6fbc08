/*
 * Abstract frame layout that also implements Checkable, so each concrete tab item must supply its
 * own checked-state handling.
 */
package com.galvator.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

//支持Checkable
public abstract class CheckableTabItem extends FrameLayout implements Checkable {
    public CheckableTabItem(Context context) {
        super(context);
    }
}
