/*
 * Read-only entry for one product offered for bargaining, with its prices, sales count and a ctid
 * tied to the user's own bargain.
 */
package com.ixmerex.norrerix.bean;

/**
 * A product open for bargaining (rest_bargain_goods_list); a non-empty ctid is my running bargain.
 */
public class RandomBargainListBean {
    private String id;
    /**
     * Null and empty must both be read as no running bargain, since only a non-empty value carries
     * one.
     */
    private String ctid;
    private String productName;
    private String imgs;
    private String description;
    private double minSalePrice;
    private double nowprice;
    private int saleCounts;

    public String getId() {
        return id;
    }

    public String getCtid() {
        return ctid;
    }

    public String getProductName() {
        return productName;
    }

    public String getImgs() {
        return imgs;
    }

    public String getDescription() {
        return description;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public double getNowprice() {
        return nowprice;
    }

    public int getSaleCounts() {
        return saleCounts;
    }
}
