/*
 * Read-only brand topic record with text fields, two images and a click target. Every field is a
 * String and stays null when the answer omits it.
 */
package com.ixmerex.norrerix.bean;

/**
 * One brand topic (rest_topic_list).
 */
public class BrandListBean {
    private String titles;
    private String introduce;
    private String listImg;
    /**
     * clickType picks the action and clickParameter is its argument, as in the other beans that
     * carry a click target.
     */
    private String clickType;
    private String clickParameter;
    private String contentImg;
    private String content;

    public String getTitles() {
        return titles;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getListImg() {
        return listImg;
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickParameter() {
        return clickParameter;
    }

    public String getContentImg() {
        return contentImg;
    }

    public String getContent() {
        return content;
    }
}
