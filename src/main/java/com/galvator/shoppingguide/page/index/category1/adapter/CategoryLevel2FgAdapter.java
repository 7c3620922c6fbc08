package com.galvator.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvator.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.galvator.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * The pages of 超级分类: one CategoryLevel2Fragment per top-level category.
 */
public class CategoryLevel2FgAdapter extends FragmentPagerAdapter {
    private List<CategoryLevel2Base> pages;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> pages) {
        super(fm);
        this.pages = pages;
    }

    /**
     * Replaces the pages.
     */
    public void setData(List<CategoryLevel2Base> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(pages.get(position));
    }

    /**
     * After setData no page is kept, so every page is made again from the new data.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
