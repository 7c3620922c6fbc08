/*
 * Describes a top-level category by its id and title. CategoryTabAdapter uses the title as the tab
 * label.
 */
package com.galvator.shoppingguide.page.index.category1.bean;

/**
 * A top-level category: one tab of 超级分类.
 */
public class CategoryLevel1 {
    private int c_id;
    private String title;

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
