/*
 * Holds one pay way as read: code, name and image have no setters, while checked starts false and
 * changes only through setChecked.
 */
package com.ixmerex.norrerix.bean;

/**
 * A pay way (rest_order_payType). checked is only the local selection.
 */
public class PayWayBean {
    private String payCode;
    private String payName;
    private String payImg;
    private boolean checked;

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayImg() {
        return payImg;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
