/*
 * Keeps a list of {time, state} rounds and one selected index that the adapter draws from; every
 * change of selection, from a tap, a caller or a bound pager, goes through setSelected, which
 * rebinds all items and scrolls to the round. A tap also moves the bound pager and tells the
 * listener, while a page change in the pager only reselects.
 */
package com.galvator.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;

import java.util.List;

/**
 * A horizontal strip of rounds, each showing its time over its state. The selected round is
 * highlighted as a white box; it can follow a ViewPager with one page per round.
 */
public class RecyclerIndicatorView extends RecyclerView {

    /**
     * Held as given, not copied, and read on every bind, so changes to the list show after the
     * next rebind.
     */
    private List<String[]> rounds;
    private int selected;
    private OnItemSelectedListener listener;
    private ViewPager pager;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each entry is {time, state}.
     */
    public void setRounds(List<String[]> rounds) {
        this.rounds = rounds;
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A new layout manager and adapter on each call; selected is not reset here.
        setAdapter(new RoundAdapter());
    }

    public void setSelected(int position) {
        selected = position;
        // Rebinding every item clears the highlight on the old round and sets it on the new one.
        // Needs setRounds first, since the adapter is set only there.
        getAdapter().notifyDataSetChanged();
        smoothScrollToPosition(position);
    }

    public int getSelected() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A tap turns the pager to the round's page; a page selected in the pager selects its round.
     */
    public void bindViewPager(ViewPager viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                setSelected(position);
            }
        });
    }

    private void onItemClick(int position) {
        setSelected(position);
        // If this changes the pager's page, its onPageSelected calls setSelected again with the
        // same position.
        if (pager != null) {
            pager.setCurrentItem(position);
        }
        // The listener hears only taps; selections that come from the pager or from setSelected do
        // not reach it.
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    static class RoundHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvState;

        RoundHolder(View itemView, TextView tvTime, TextView tvState) {
            super(itemView);
            this.tvTime = tvTime;
            this.tvState = tvState;
        }
    }

    private class RoundAdapter extends RecyclerView.Adapter<RoundHolder> {

        @Override
        public RoundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            // 75dp rounded to pixels: at density 3.0, 75 * 3.0 + 0.5 = 225.5, so each round is
            // 225px wide, and its height fills the strip.
            int width = (int) (75 * getResources().getDisplayMetrics().density + 0.5F);
            item.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView tvTime = new TextView(getContext());
            TextView tvState = new TextView(getContext());
            tvTime.setGravity(Gravity.CENTER);
            tvState.setGravity(Gravity.CENTER);
            item.addView(tvTime);
            item.addView(tvState);
            final RoundHolder holder = new RoundHolder(item, tvTime, tvState);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, because a holder is
                    // reused for other rounds.
                    onItemClick(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RoundHolder holder, int position) {
            String[] round = rounds.get(position);
            // on the red bar: the selected round in red on white, the others in white
            int color = getResources().getColor(position == selected ? R.color.bl : R.color.title_text);
            holder.itemView.setBackgroundColor(position == selected ? getResources().getColor(R.color.white) : Color.TRANSPARENT);
            holder.tvTime.setText(round[0]);
            holder.tvState.setText(round[1]);
            holder.tvTime.setTextColor(color);
            holder.tvState.setTextColor(color);
        }

        @Override
        public int getItemCount() {
            return rounds.size();
        }
    }
}
