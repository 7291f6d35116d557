package com.ixmerex.norrerix.bean;

/**
 * Remark of one shop; the list goes as JSON in userNote when the cart is ordered.
 */
public class RemarkCommitBean {
    private String shopId;
    private String note;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
