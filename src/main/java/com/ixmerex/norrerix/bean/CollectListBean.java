/*
 * Read-only favourite product row with a price, a points price and a sales count, plus one mutable
 * delete flag that an edit mode can toggle for each row. Only delete has a setter; every other
 * field comes from the answer.
 */
package com.ixmerex.norrerix.bean;

/**
 * A favourite product (rest_favorites_list_1). delete is only the local edit mark.
 */
public class CollectListBean {
    private String id;
    private String categoryId;
    private String imagePath;
    private String productName;
    private String shopName;
    /**
     * minSalePrice is a money amount and minSaleJifun is the points price; both default to 0 when
     * absent.
     */
    private double minSalePrice;
    private int minSaleJifun;
    private int saleCounts;
    /**
     * Starts false, so a freshly loaded row is unmarked.
     */
    private boolean delete;

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getProductName() {
        return productName;
    }

    public String getShopName() {
        return shopName;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public int getMinSaleJifun() {
        return minSaleJifun;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
