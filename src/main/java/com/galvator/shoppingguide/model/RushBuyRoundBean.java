package com.galvator.shoppingguide.model;

import java.io.Serializable;

/**
 * One round of 咚咚抢: its id, its time (round_show), its state text, and is_current 1 for the
 * round now on.
 */
public class RushBuyRoundBean implements Serializable {
    private String id;
    private String round_show;
    private String state;
    private int is_current;

    public String getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }

    public void setRound_show(String round_show) {
        this.round_show = round_show;
    }

    public String getState() {
        return state;
    }

    public int getIs_current() {
        return is_current;
    }
}
