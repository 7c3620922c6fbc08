/*
 * Builds one text tab per page of a pager's adapter inside a horizontal LinearLayout and keeps one
 * selected position in step with the pager. A tab tap turns the pager, the pager's onPageSelected
 * calls selectTab, and selectTab restyles every tab through updateTabs and scrolls the chosen tab
 * into place. The size and padding setters restyle at once; scrollOffset applies from the next
 * selection.
 */
package com.galvator.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app501499.R;

/**
 * A scrollable row of text tabs, one per page of a ViewPager, kept in step with the pager.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private int selectedPosition;
    /**
     * Sizes in sp; both start equal, so the selected tab differs only in colour until
     * setTabTextSize is called.
     */
    private float selectedTextSize = 14.0F;
    private float normalTextSize = 14.0F;
    private int scrollOffset;
    private int tabPaddingLeft;
    private int tabPaddingRight;

    /**
     * A single listener instance, so the check in setupWithViewPager can keep it from being added
     * to the same pager twice.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        tabPaddingLeft = dp2px(12.0F);
        tabPaddingRight = tabPaddingLeft;
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager's selection.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        // Rebuilding drops the old tabs, so calling this again after the adapter changes matches
        // the new page count; the pager must already have its adapter.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // addOnPageChangeListener, since pages may replace the pager's single listener.
        if (pager != viewPager) {
            viewPager.addOnPageChangeListener(pageListener);
            pager = viewPager;
        }
        // The new tabs have no layout yet, so getLeft is 0 and this first scroll goes to the
        // start.
        selectTab(viewPager.getCurrentItem());
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        updateTabs();
    }

    public void setTabTextSizes(float selectedSp, float normalSp) {
        setTabTextSize(selectedSp, normalSp);
    }

    /**
     * The selected tab is scrolled to sit this many pixels from the left edge.
     */
    public void setScrollOffset(int px) {
        scrollOffset = px;
    }

    public void setTabPadding(float leftDp, float rightDp) {
        tabPaddingLeft = dp2px(leftDp);
        tabPaddingRight = dp2px(rightDp);
        updateTabs();
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTabAt(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    private void selectTab(int position) {
        selectedPosition = position;
        updateTabs();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Puts the tab's left edge scrollOffset px from the left: a tab at 600px with an
            // offset of 100 scrolls to 500, and HorizontalScrollView keeps the scroll within its
            // range.
            smoothScrollTo(tab.getLeft() - scrollOffset, 0);
        }
    }

    private void updateTabs() {
        int selectedColor = getResources().getColor(R.color.bl);
        int normalColor = getResources().getColor(R.color.aj);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            // Padding, size and colour are set on every tab each time, so a setter called before
            // or after setup styles all tabs alike.
            tab.setPadding(tabPaddingLeft, 0, tabPaddingRight, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            tab.setTextColor(selected ? selectedColor : normalColor);
        }
    }

    private int dp2px(float dp) {
        // Rounded to the nearest pixel: 12dp at density 2.75 gives 33.5, truncated to 33.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }
}
