/*
 * Plain data holder for one news entry with a title, tag, link, image, note and praise count; each
 * field has a getter and setter that store and return the value unchanged, with no checks.
 */
package com.ixmerex.norrerix.bean;

public class SunFlowerBean {

    private String id;
    private String title;
    private String tag;
    private String newsUrl;
    /**
     * An int, so it starts at 0 and tops out at Integer.MAX_VALUE; the setter accepts negatives,
     * and adding 1 to the maximum wraps to Integer.MIN_VALUE.
     */
    private int praiseNum;
    private String addAdmin;
    private String addAdminLogo;
    private String newsImg;
    private String note;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getAddAdmin() {
        return addAdmin;
    }

    public void setAddAdmin(String addAdmin) {
        this.addAdmin = addAdmin;
    }

    public String getAddAdminLogo() {
        return addAdminLogo;
    }

    public void setAddAdminLogo(String addAdminLogo) {
        this.addAdminLogo = addAdminLogo;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public void setNewsImg(String newsImg) {
        this.newsImg = newsImg;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
