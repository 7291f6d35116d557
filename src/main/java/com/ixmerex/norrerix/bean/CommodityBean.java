package com.ixmerex.norrerix.bean;

/**
 * Answer of the Taobao product lists: the CommonBean envelope plus taoken_url, appended to item links.
 */
public class CommodityBean extends CommonBean {
    private String taoken_url;

    public String getTaoken_url() {
        return taoken_url;
    }
}
