package com.galvator.shoppingguide.page.rank.bean;

/**
 * One rank of 榜单: its tab name and the cid its list is loaded with.
 */
public class RankTabBean {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
