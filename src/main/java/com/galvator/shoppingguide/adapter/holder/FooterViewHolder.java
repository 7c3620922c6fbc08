/*
 * Holds a RecyclerView footer row that shows one load-more state: a loading panel, a network error
 * panel, a normal end text, or one of two alternate end panels. Callers pass a state number to
 * setState, which maps it to showLoading, showEndState or showErrorState. Each helper hides the
 * panels it does not show, so at most one is visible. The fields are bound by ButterKnife in the
 * constructor and must exist before setState runs. States 7 and 8 also read the network type to
 * pick a panel.
 */
package com.galvator.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.common.network.NetworkUtil;

public class FooterViewHolder extends RecyclerView.ViewHolder
{
    /**
     * 加载中
     */
    @Bind(R.id.me)
    LinearLayout linear_foot_view_loading;
    /**
     * 加载中 progress
     */
    @Bind(R.id.s4)
    ProgressBar progress;
    /**
     * 加载中文字
     */
    @Bind(R.id.ym)
    TextView tv_load_prompt;
    /**
     * 网络不太顺畅
     */
    @Bind(R.id.md)
    LinearLayout linear_foot_view_error;
    /**
     * 网络不太顺畅  错误图片
     */
    @Bind(R.id.ju)
    ImageView iv_error_net;
    /**
     * 网络不太顺畅  错误文案
     */
    @Bind(R.id.yl)
    TextView tv_load_error;
    /**
     * 加载完成，没有更多了
     */
    @Bind(R.id.mc)
    LinearLayout linear_foot_view_end_normal;
    /**
     * 加载完成，更多文案
     */
    @Bind(R.id.yk)
    TextView tv_load_end_normal;
    @Bind(R.id.ma)
    LinearLayout linear_foot_view_end_every_rush;
    @Bind(R.id.mb)
    LinearLayout linear_foot_view_end_every_rush_new_year;
    private Context context;
    private Activity activity;

    /**
     * activity must be non-null, since its application context is read at once.
     */
    public FooterViewHolder(View itemView, Activity activity)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        /**
         * item布局宽度填满父布局, 高度自适应
         */
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 上拉加载中
     */
    private void showLoading(int code, String loading_txt)
    {
        // Code 101 makes the loading panel and its text INVISIBLE rather than GONE, so the footer
        // keeps their space but shows nothing; any other code shows them. For example, state 3
        // passes 101 and a loading text, so the text is set but not seen.
        if (code == 101)
        {
            linear_foot_view_loading.setVisibility(View.INVISIBLE);
            tv_load_prompt.setVisibility(View.INVISIBLE);
        }
        else
        {
            linear_foot_view_loading.setVisibility(View.VISIBLE);
            tv_load_prompt.setVisibility(View.VISIBLE);
        }
        // The other four panels are hidden whatever the code.
        linear_foot_view_error.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        tv_load_prompt.setText(loading_txt);
    }

    /**
     * 底部加载成功，没有更多的数据了
     */
    private void showEndState(int code, String end_txt)
    {
        // Each handled code shows exactly one panel and hides the rest: 200 shows the normal end
        // text, 201 the first alternate panel and 202 the second. Any other code leaves every view
        // unchanged.
        if (code == 200)
        {
            linear_foot_view_end_normal.setVisibility(View.VISIBLE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
            // Only code 200 uses end_txt. For 201 and 202 the text is ignored, so setState passes
            // empty strings there.
            tv_load_end_normal.setText(end_txt);
        }
        else if (code == 201)
        {
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.VISIBLE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        }
        else if (code == 202)
        {
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 底部加载错误，网络不太顺畅
     */
    private void showErrorState()
    {
        // Shows the error panel with its image and a fixed message. It takes no text, so the
        // caller's loadTip plays no part here.
        linear_foot_view_error.setVisibility(View.VISIBLE);
        linear_foot_view_loading.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        iv_error_net.setVisibility(View.VISIBLE);
        tv_load_error.setText("网络似乎不太顺畅,请检查网络");
    }

    /**
     * 状态设置
     */
    public void setState(int state, String loadTip)
    {
        // loadTip is never read; every message comes from the fixed strings below. States -1, 0
        // and 1 show the visible loading panel, 3, 5 and 6 the hidden one, 4 the error panel, and
        // 2 and 7 to 15 end panels. An unlisted state such as 16 changes nothing.
        switch (state)
        {
            // 正在加载中
            case -1:
                showLoading(100, "正在加载...");
                break;
            case 0:
                showLoading(100, "正在加载...");
                break;
            case 1:
                showLoading(100, "上拉加载更多..");
                break;
            // 已经全部加载完毕,没有更多内容
            case 2:
                showEndState(200, "— 已全部加载 —");
                break;
            // 加载更多
            case 3:
                showLoading(101, "正在加载...");
                break;
            //加载错误
            case 4:
                showErrorState();
                break;
            case 5:
                showLoading(101, "正在加载...");
                break;
            case 6:
                showLoading(101, "正在加载...");
                break;
            case 7:
                String end_bq_txt = "";
                // Network type 1 or 2 shows the second alternate panel with no text. Any other
                // type shows the normal end panel with a message that starts with a carriage
                // return, line feed and tab.
                if (NetworkUtil.getNetworkType() == 1
                        || NetworkUtil.getNetworkType() == 2)
                {
                    showEndState(202, end_bq_txt);
                }
                else
                {
                    end_bq_txt = "\r\n\t都是小编精心挑选的必抢好货哦~";
                    showEndState(200, end_bq_txt);
                }

                break;
            case 8:
                String end_txt = "";
                // Same network split as state 7, with a different message for the normal panel.
                if (NetworkUtil.getNetworkType() == 1
                        || NetworkUtil.getNetworkType() == 2)
                {
                    showEndState(202, end_txt);
                }
                else
                {
                    end_txt = "\r\n\t(\u0e07 \u2022\u0300_\u2022\u0301)\u0e07 \u4eb2\uff01\u672c\u573a\u597d\u8d27\u8fd8\u5728\u7cbe\u5fc3\u6311\u9009\u4e2d";
                    showEndState(200, end_txt);
                }

                break;
            case 9:
                showEndState(200, "没有更多推荐了，明天不见不散哦(๑╹◡╹)ﾉ\"\"\"");
                break;
            // States 10 and 12 show the alternate panels without checking the network type.
            case 10:
                showEndState(201, "");
                break;
            case 11:
                showEndState(200, "请重新刷新~");
                break;
            case 12:
                showEndState(202, "");
                break;
            case 13:
                // Same panel as state 2, with the text preceded by a carriage return, line feed
                // and tab.
                showEndState(200, "\r\n\t— 已全部加载 —");
                break;
            case 14:
                showEndState(200, "\u90fd\u662f\u5c0f\u7f16\u7cbe\u5fc3\u6311\u9009\u7684\u8d85\u503c\u597d\u8d27\u54e6~(\uff61\uff65\u2200\uff65)\uff89\uff9e");
                break;
            case 15:
                // Shows the normal end panel with empty text.
                showEndState(200, "");
                break;
            default:
                break;
        }
    }
}
