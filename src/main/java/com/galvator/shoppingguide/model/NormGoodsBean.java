package com.galvator.shoppingguide.model;

/**
 * One goods of a list, as the API answers it. Prices and coupon values are texts such as "19.90".
 */
public class NormGoodsBean {
    private int id;
    private int expired;
    private String goods_id;
    private String title;
    private String pic;
    private String price;
    private String original_price;
    private String coupon_value;
    private int sell_num;
    private int cid;
    private long create_time;

    /**
     * A goods shown in a goods list that comes from another answer, such as a round of 咚咚抢.
     */
    public NormGoodsBean(String title, String price, String coupon_value, int sell_num) {
        this.title = title;
        this.price = price;
        this.coupon_value = coupon_value;
        this.sell_num = sell_num;
    }

    public int getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public int getSell_num() {
        return sell_num;
    }

    public int getCid() {
        return cid;
    }

    public long getCreate_time() {
        return create_time;
    }

    /**
     * Only favourites carry it: 1 when the goods is no longer offered.
     */
    public boolean isExpired() {
        return expired == 1;
    }
}
