/*
 * Turns a list of top-level categories into the tab data that VerticalTabLayout reads through
 * TabProvider. Each tab is labelled with its category's title. Every position reports the same
 * single group with an empty title, starting at offset 0 and sized to the whole list.
 */
package com.galvator.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.galvator.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.galvator.shoppingguide.page.index.category1.widget.verticaltablayout.TabModel;
import com.galvator.shoppingguide.page.index.category1.widget.verticaltablayout.TabProvider;

import java.util.List;

/**
 * The tabs of 超级分类: one per top-level category, titled with its name, all in one group.
 */
public class CategoryTabAdapter implements TabProvider {
    /**
     * Read on every call rather than copied, so each count and title comes from this list as it
     * currently stands.
     */
    private final List<CategoryLevel1> categories;

    public CategoryTabAdapter(Context context, List<CategoryLevel1> categories) {
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public int getGroupSize(int groupPos) {
        // groupPos is ignored, since the one group holds every category.
        return categories.size();
    }

    @Override
    public TabModel.TabItem getItem(int position) {
        // A new TabItem is built on each call, taking its title from the category at that
        // position.
        return new TabModel.TabItem(categories.get(position).getTitle());
    }

    @Override
    public TabModel.TabGroup getGroup(int position) {
        // The same empty-titled group is returned for any position.
        return new TabModel.TabGroup("");
    }

    @Override
    public int getGroupOffset(int groupPos) {
        return 0;
    }
}
