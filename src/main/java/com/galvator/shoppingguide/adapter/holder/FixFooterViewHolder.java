/*
 * Holds a footer row that binds a progress bar and a prompt text, then sets its own height from 0
 * dp so it takes no space. It has no state methods of its own, so any change to its size or
 * content must come from other code.
 */
package com.galvator.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.util.display.DensityUtil;

public class FixFooterViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Public, static and non-final, so any class can read or reassign it.
     */
    public static int FOOTER_TYPE = 1;
    /**
     * 加载中
     */
    @Bind(R.id.s4)
    ProgressBar progress;
    /**
     * 加载中
     */
    @Bind(R.id.ym)
    TextView tv_load_prompt;
    private Context context;
    private Activity activity;

    public FixFooterViewHolder(View itemView, Activity activity)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // activity must be non-null, since its application context is read here. The height below
        // is whatever DensityUtil returns for 0 dp.
        this.context = this.activity.getApplicationContext();
        /**
         * item布局高度设为 0, 默认不显示
         */
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0.0)));
    }
}
