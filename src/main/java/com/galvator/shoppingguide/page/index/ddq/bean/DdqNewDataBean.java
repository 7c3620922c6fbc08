/*
 * Plain data holder with a banner list of unspecified element type, the current_round text, the
 * is_started integer and a list of DdqNewListBean entries. Each value is read and written through
 * a plain getter and setter that does no checking.
 */
package com.galvator.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {


    private List<?> banner;
    private String current_round;
    private int is_started;
    /**
     * Getters return the stored list itself, so changes made through it are seen by every holder
     * of this object; it stays null until setList runs.
     */
    private List<DdqNewListBean> list;

    public List<?> getBanner() {
        return banner;
    }

    public String getCurrent_round() {
        return current_round;
    }

    public int getIs_started() {
        return is_started;
    }

    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }
}
