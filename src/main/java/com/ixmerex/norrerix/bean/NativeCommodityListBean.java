/*
 * Read-only own-shop product row. minSalePrice is a double, while saleCounts arrives as a String,
 * unlike the int count in the detail bean.
 */
package com.ixmerex.norrerix.bean;

/**
 * An own-shop product (rest_product_list).
 */
public class NativeCommodityListBean {
    private String id;
    private String productName;
    private String imagePath;
    /**
     * priceName is a text label kept apart from the numeric price.
     */
    private String priceName;
    private double minSalePrice;
    private String saleCounts;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPriceName() {
        return priceName;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public String getSaleCounts() {
        return saleCounts;
    }
}
