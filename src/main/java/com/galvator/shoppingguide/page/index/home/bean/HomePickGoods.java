/*
 * Pairs a long saving figure, which starts at 0, with a list of NormGoodsBean, which stays null
 * until setList is called.
 */
package com.galvator.shoppingguide.page.index.home.bean;

import com.galvator.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private long saving;
    private List<NormGoodsBean> list;

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }




    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }


}
