package com.galvator.shoppingguide.model;

import java.util.List;

/**
 * One page of a goods list: status 0 on success, the page (from 1) and the total count.
 */
public class ResponseGoodsList {
    private int status;
    private String msg;
    private List<NormGoodsBean> data;
    private int page;
    private int total;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }
}
