/*
 * Read-only points-shop product. marketPrice is a double money amount, minSaleJifun is the int
 * points price and saleCounts is the int sales count. The numbers default to 0 when missing.
 */
package com.ixmerex.norrerix.bean;

/**
 * A points product (rest_product_jifunList).
 */
public class JifunListBean {
    private String id;
    private String productName;
    private String imagePath;
    private double marketPrice;
    private int minSaleJifun;
    private int saleCounts;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getMinSaleJifun() {
        return minSaleJifun;
    }

    public int getSaleCounts() {
        return saleCounts;
    }
}
