/*
 * Carries one shop's share of an order under confirmation: amounts, goods lines and usable coupons
 * are read-only values, and only the remark and the freight can be written from code. Coupon
 * entries hold a checked flag that code flips to record a choice, while goods entries have no
 * setters at all. The outer class and both nested types implement Serializable, so an instance can
 * be serialized along with its lists.
 */
package com.ixmerex.norrerix.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One shop of the order being confirmed (rest_product_orderGoods): goods glist, usable coupons
 * clist and amounts. beizhu is the remark the user types.
 */
public class OrderInfo implements Serializable {
    private String shopId;
    private String shopName;
    /**
     * One of only two outer fields with a setter, so it can be filled in after the bean is built.
     */
    private String beizhu;
    private double tolPrice;
    private double freight;
    private double beenCut;
    private double discountPrice;
    private int tolJifen;
    /**
     * Neither list is initialized here, so each stays null unless the source data supplies it.
     */
    private List<ClistBean> clist;
    /**
     * Declared as ArrayList rather than List, a concrete type that is itself Serializable.
     */
    private ArrayList<GlistBean> glist;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public double getTolPrice() {
        return tolPrice;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getBeenCut() {
        return beenCut;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public int getTolJifen() {
        return tolJifen;
    }

    public List<ClistBean> getClist() {
        return clist;
    }

    public ArrayList<GlistBean> getGlist() {
        return glist;
    }

    /**
     * checked is only the local selection.
     */
    public static class ClistBean implements Serializable {
        private String id;
        private String titles;
        private double moneys;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getTitles() {
            return titles;
        }

        /**
         * Besides checked, titles is the only ClistBean field code can change; id and moneys stay
         * as read.
         */
        public void setTitles(String titles) {
            this.titles = titles;
        }

        public double getMoneys() {
            return moneys;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class GlistBean implements Serializable {
        private String pid;
        private String productName;
        private String imagePath;
        private String specsStr;
        private double price;
        private int jifen;
        private int num;

        public String getPid() {
            return pid;
        }

        public String getProductName() {
            return productName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getSpecsStr() {
            return specsStr;
        }

        public double getPrice() {
            return price;
        }

        public int getJifen() {
            return jifen;
        }

        public int getNum() {
            return num;
        }
    }
}
