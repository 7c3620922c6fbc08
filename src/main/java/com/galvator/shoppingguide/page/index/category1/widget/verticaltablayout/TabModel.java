/*
 * Groups two holders, each wrapping only a title. VerticalTabLayout labels each tab with its
 * TabItem title. CategoryTabAdapter gives every group an empty title.
 */
package com.galvator.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * The tab items and groups a TabProvider hands to VerticalTabLayout.
 */
public class TabModel {

    public static class TabItem {
        private String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TabGroup {
        private String title;

        public TabGroup(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
