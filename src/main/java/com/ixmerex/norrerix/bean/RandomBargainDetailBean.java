/*
 * Holds one bargain's progress as read-only values: the starter's name, logo and note, price
 * figures, an end time, the product and the list of helpers. There are no setters, so code cannot
 * change any value after the object is built. The outer class and both nested types implement
 * Serializable, so the whole tree can be serialized together; a nested type without it would make
 * that fail.
 */
package com.ixmerex.norrerix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bargain progress (rest_bargain_goods_order / rest_bargain_goods_order_again).
 */
public class RandomBargainDetailBean implements Serializable {
    private String id;
    private String activityCutpriceProductId;
    private String userLogo;
    private String userNick;
    private String cutNote;
    private double cutprice;
    private double nowprice;
    /**
     * A double with no range enforced here.
     */
    private double percentum;
    /**
     * Stored as a long; no unit or time zone is fixed here.
     */
    private long endTime;
    private ProductBean product;
    /**
     * Stays null unless the source data supplies it, so callers must handle null separately from
     * an empty list.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public String getActivityCutpriceProductId() {
        return activityCutpriceProductId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getCutNote() {
        return cutNote;
    }

    public double getCutprice() {
        return cutprice;
    }

    public double getNowprice() {
        return nowprice;
    }

    public double getPercentum() {
        return percentum;
    }

    public long getEndTime() {
        return endTime;
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable like the outer class, which serializing the product field requires.
     */
    public static class ProductBean implements Serializable {
        private String id;
        private String productName;
        private String imgs;
        private String description;
        private double minSalePrice;
        private int saleCounts;

        public String getId() {
            return id;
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

        public int getSaleCounts() {
            return saleCounts;
        }
    }

    /**
     * A friend who helped to cut the price.
     */
    public static class ListBean implements Serializable {
        /**
         * Each entry is one helper, kept in the order the source gave.
         */
        private String userLogo;
        private String userNick;
        private String cutNote;
        private double hasCutPrice;

        public String getUserLogo() {
            return userLogo;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getCutNote() {
            return cutNote;
        }

        public double getHasCutPrice() {
            return hasCutPrice;
        }
    }
}
