package com.galvator.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A search word: its name, the text shown for it, its type, whether it is the assigned hint word
 * (assign 1) and whether the user typed it (act 1).
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private String describe;
    private int type;
    private int assign;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
