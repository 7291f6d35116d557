/*
 * Read-only full order: receiver contact and address, timestamps, payment type and status, the
 * money breakdown, express details and the bought items. It repeats the order fields of
 * NativeOrderBean but adds the receiver, dates and charges, and its items carry lastMoney instead
 * of salePrice.
 */
package com.ixmerex.norrerix.bean;

import java.util.List;

/**
 * Order detail (rest_order_show).
 */
public class OrderDetailBean {
    private String id;
    private String shopName;
    private String receiverFullname;
    private String receiverTel;
    private String receiverProvince;
    private String receiverCity;
    private String receiverAddr;
    /**
     * createTime and expressDate are longs, 0 when absent, and no unit is applied here.
     */
    private long createTime;
    /**
     * payType and orderStatus are int codes that this class does not name.
     */
    private int payType;
    private int orderStatus;
    /**
     * orderMoney, expressMoney and discountMoney are separate doubles; this class does not combine
     * them, so any total is left to the caller.
     */
    private double orderMoney;
    private double expressMoney;
    private double discountMoney;
    /**
     * Points paid, as an int, kept apart from the money fields.
     */
    private int jifunpayMoney;
    private String expressNum;
    private String expressCompany;
    private long expressDate;
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getReceiverFullname() {
        return receiverFullname;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverAddr() {
        return receiverAddr;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPayType() {
        return payType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getExpressMoney() {
        return expressMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public int getJifunpayMoney() {
        return jifunpayMoney;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public long getExpressDate() {
        return expressDate;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String productName;
        private String productImg;
        /**
         * lastMoney is a double per item, 0 when absent; buyNum is the int quantity.
         */
        private double lastMoney;
        private int buyNum;

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public double getLastMoney() {
            return lastMoney;
        }

        public int getBuyNum() {
            return buyNum;
        }
    }
}
