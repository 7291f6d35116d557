/*
 * Read-only WeChat pay request fields as Gson reads them, all kept as strings, including the time
 * stamp.
 */
package com.ixmerex.norrerix.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters (rest_order_wx_pay).
 */
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword and cannot name a field, so Gson maps the JSON key "package" to
     * packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
