/*
 * Read-only order row: one shop's totals and status, the express details, and items as the bought
 * products, each with a name, image, unit price and quantity.
 */
package com.ixmerex.norrerix.bean;

import java.util.List;

/**
 * One of my orders (rest_order_list), one shop per order.
 */
public class NativeOrderBean {
    private String id;
    private String shopName;
    /**
     * orderMoney is a double money total; jifunpayMoney is the int points part, 0 when none.
     */
    private double orderMoney;
    private int jifunpayMoney;
    /**
     * orderStatus is an int code whose meanings are not defined in this class.
     */
    private int orderStatus;
    /**
     * Both express fields are Strings left null when absent.
     */
    private String expressNum;
    private String expressCompany;
    /**
     * Null when the answer has no items array.
     */
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public int getJifunpayMoney() {
        return jifunpayMoney;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String productName;
        private String productImg;
        private double salePrice;
        private int buyNum;

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public int getBuyNum() {
            return buyNum;
        }
    }
}
