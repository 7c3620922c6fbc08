/*
 * Holds a RecyclerView row that stands in for an empty list. showEmpty either stretches the row to
 * fill the list and shows a tip, or collapses it to zero height and hides its content. The view
 * fields are filled by ButterKnife.bind in the constructor, so showEmpty works only on a
 * constructed holder.
 */
package com.galvator.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;

import java.util.List;

/**
 * @desc 空数据统一处理 ViewHolder
 */
public class EmptyNormalVH extends RecyclerView.ViewHolder
{
    @Bind(R.id.sy)
    RelativeLayout relative_empty_base;
    @Bind(R.id.fg)
    ImageView img_empty_reminder;
    @Bind(R.id.x8)
    TextView tv_empty_reminder;
    private Context context;
    private Activity activity;

    /**
     * activity must be non-null, because its application context is read straight away.
     */
    public EmptyNormalVH(View itemView, Activity activity)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity=activity;
        context=this.activity.getApplicationContext();
    }

    /**
     * data must be non-null. Only its size is checked, so any element type is accepted.
     */
    public void showEmpty(List<?> data,String tip_txt)
    {
        // 判断 data 是否有数据
        if (data.size() == 0)
        {
            // 没有数据时将Empty布局显示出来
            relative_empty_base.setVisibility(View.VISIBLE);
            // 设置Empty View 显示屏幕，不然不显示Empty
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // New layout params are set on every call, so a recycled holder can switch between the
            // full-size and zero-height forms.
            itemView.setLayoutParams(layoutParams);
            tv_empty_reminder.setText(tip_txt);
        }
        else
        {
            // 有数据时将Empty布局隐藏,不然会看到一条空白行
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            // For example, with 3 items the row stays in the adapter, but its height is 0 and its
            // content is GONE, so it takes no space.
            itemView.setLayoutParams(layoutParams);
            relative_empty_base.setVisibility(View.GONE);
        }
    }
}
