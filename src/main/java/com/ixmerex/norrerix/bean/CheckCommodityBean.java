package com.ixmerex.norrerix.bean;

/**
 * My running bargain for a product (rest_bargain_goods_order_exists); an empty id means none.
 */
public class CheckCommodityBean {
    private String id;
    private double nowprice;

    public String getId() {
        return id;
    }

    public double getNowprice() {
        return nowprice;
    }
}
