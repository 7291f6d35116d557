/*
 * Read-only view of one bargain: the running price state plus a nested product summary. The prices
 * are doubles and endTime is a long, and no unit or time zone is applied here.
 */
package com.ixmerex.norrerix.bean;

/**
 * One of my bargains (rest_bargain_order_list).
 */
public class BarginBean {
    private String id;
    private double cutprice;
    private double nowprice;
    private double minSalePrice;
    private long endTime;
    /**
     * Nested ProductBean holding the bargained item's id, name and image string; null when the
     * answer has no product object.
     */
    private ProductBean product;

    public String getId() {
        return id;
    }

    public double getCutprice() {
        return cutprice;
    }

    public double getNowprice() {
        return nowprice;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public long getEndTime() {
        return endTime;
    }

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean {
        private String id;
        private String productName;
        private String imgs;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgs() {
            return imgs;
        }
    }
}
