/*
 * Interface a vertical tab layout queries for its tabs and groups: the total tab count, the size
 * and offset of each group, and the tab item or group at a position.
 */
package com.galvator.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * 为竖向TabLayout提供Tab项与分组
 */
public interface TabProvider {
    /**
     * 获取Tab总个数
     */
    int getCount();
    /**
     * 获取分组内Tab的个数
     */
    int getGroupSize(int groupPos);
    /**
     * 获取对应位置的tab项
     */
    TabModel.TabItem getItem(int position);
    /**
     * 获取对应位置的分组
     */
    TabModel.TabGroup getGroup(int position);

    int getGroupOffset(int groupPos);
}
