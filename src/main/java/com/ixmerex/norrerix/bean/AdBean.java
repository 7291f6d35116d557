/*
 * Read-only holder for one ad slot, with an image, a title and a click target. It has no setters,
 * so each field keeps the value it was filled with, or null when the answer omits it.
 */
package com.ixmerex.norrerix.bean;

/**
 * Ad slot of the start ad and the ad popup (rest_layout_list).
 */
public class AdBean {
    private String layoutImg;
    private String clickType;
    private String clickUrl;
    private String clickParameter;
    private String showTitle;

    public String getLayoutImg() {
        return layoutImg;
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getClickParameter() {
        return clickParameter;
    }

    public String getShowTitle() {
        return showTitle;
    }
}
