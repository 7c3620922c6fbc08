package com.galvator.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * What the 九块九 page loads: the navigation entries above its tabs and its categories, one tab each.
 */
public class NineHomeBean {
    private List<Navigation> navigation;
    private List<Category> categories;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public static class Navigation {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Category {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
