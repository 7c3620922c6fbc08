package com.galvator.shoppingguide.model;

import java.io.Serializable;

/**
 * One round of 咚咚抢.
 */
public class RushBuyRoundBean implements Serializable {
    private String round_show;

    public String getRound_show() {
        return round_show;
    }

    public void setRound_show(String round_show) {
        this.round_show = round_show;
    }
}
