/*
 * Plain data holder for one entry of the list in DdqNewDataBean, plus a nested ListBean type for
 * the entries of that entry's own list. Each field is reached only through a matching getter and
 * setter, and none of them checks, converts or copies its value. Most values, including price,
 * sell_num and coupon_value, are kept as String. Any comparison or arithmetic on them therefore
 * needs the caller to parse them first.
 */
package com.galvator.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {


    /**
     * String fields that were never set stay null, so callers reading id, title, image or price
     * must be ready for null.
     */
    private String id;
    private String goods_id;
    private String title;
    private String image;
    private String sell_num;
    private String quan_num;
    private String new_words;
    private String quan_over;
    private String coupon_value;
    private String price;
    /**
     * This is the only long field; like the int fields below, it reads 0 when never set, and
     * callers cannot tell that from a real 0.
     */
    private long start_time;
    private int tag;
    private int type;
    /**
     * Entries of this list are ListBean, not DdqNewListBean. ListBean has no list field, so
     * nesting stops one level below this object.
     */
    private List<ListBean> list;

    /**
     * Unlike overdue and is_video below, this flag is kept as a String, so its values are compared
     * as text rather than as numbers.
     */
    private String huodong_type; // 是否有活动

    private int overdue;// 是否过期

    private int is_video; // 是否有视频

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getQuan_num() {
        return quan_num;
    }

    public void setQuan_num(String quan_num) {
        this.quan_num = quan_num;
    }

    public String getNew_words() {
        return new_words;
    }

    public void setNew_words(String new_words) {
        this.new_words = new_words;
    }

    public String getQuan_over() {
        return quan_over;
    }

    public void setQuan_over(String quan_over) {
        this.quan_over = quan_over;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list reference, not a copy, so edits through it change this object; it is
     * null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Repeats the outer class's fields except type and list, so a ListBean cannot hold children of
     * its own. It is static, so it can be created without an outer instance.
     */
    public static class ListBean {

        private String id;
        private String goods_id;
        private String title;
        private String image;
        private String sell_num;
        private String quan_num;
        private String new_words;
        private String quan_over;
        private String coupon_value;
        private String price;
        private String huodong_type;
        private long start_time;
        /**
         * As in the outer class, overdue, tag and is_video default to 0 and start_time to 0 when
         * absent.
         */
        private int overdue;
       private int tag;


        private int is_video;

        public String getId() {
            return id;
        }

        public String getHuodong_type() {
            return huodong_type;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }

        public String getImage() {
            return image;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getSell_num() {
            return sell_num;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public String getNew_words() {
            return new_words;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public String getQuan_over() {
            return quan_over;
        }

        public int getIs_video() {
            return is_video;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public void setQuan_over(String quan_over) {
            this.quan_over = quan_over;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public int getTag() {
            return tag;
        }

        public int getOverdue() {
            return overdue;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
