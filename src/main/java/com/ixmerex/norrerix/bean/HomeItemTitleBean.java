/*
 * Plain data holder for one home-page layout entry: private fields with one getter and one setter
 * each, and no validation, defaults or other logic. Each setter stores its argument unchanged,
 * null included, and each getter returns the field as stored. Numeric fields are double, so until
 * set they read 0.0, and string fields read null.
 */
package com.ixmerex.norrerix.bean;

public class HomeItemTitleBean {

    private String id;
    /**
     * Held as a double; a double represents every whole number up to 2^53 exactly, so a
     * whole-number time value in that range survives without rounding.
     */
    private double createTime;
    private double updateTime;
    private String systemName;
    private String mark;
    /**
     * A numeric flag rather than a boolean, so any test on it compares doubles; 0.0 is also what
     * it reads when nothing was ever set.
     */
    private double deleteFlag;
    private String title;
    private String layoutArea;
    private String layoutGroup;
    private String layoutFrame;
    private String layoutImg;
    private String layoutImg2;
    private String layoutImg4;
    private String layoutImg3;
    private String showTitle;
    /**
     * showMsg through showMsg4 are independent fields; nothing ties them together or requires the
     * numbered ones to be filled after the first.
     */
    private String showMsg;
    private String showMsg2;
    private String showMsg3;
    private String showMsg4;
    private String clickUrl;
    private String clickType;
    private String clickParameter;
    /**
     * A double, so fractional values such as 1.5 are kept; any ordering that uses it compares
     * doubles, where 1.5 falls between 1 and 2.
     */
    private double sort;
    private String adminName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getCreateTime() {
        return createTime;
    }

    public void setCreateTime(double createTime) {
        this.createTime = createTime;
    }

    public double getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(double updateTime) {
        this.updateTime = updateTime;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public double getDeleteFlag() {
        return deleteFlag;
    }

    /**
     * Accepts any double, including NaN; NaN never equals itself, so a later equality test against
     * a NaN flag is always false.
     */
    public void setDeleteFlag(double deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLayoutArea() {
        return layoutArea;
    }

    public void setLayoutArea(String layoutArea) {
        this.layoutArea = layoutArea;
    }

    public String getLayoutGroup() {
        return layoutGroup;
    }

    public void setLayoutGroup(String layoutGroup) {
        this.layoutGroup = layoutGroup;
    }

    public String getLayoutFrame() {
        return layoutFrame;
    }

    public void setLayoutFrame(String layoutFrame) {
        this.layoutFrame = layoutFrame;
    }

    public String getLayoutImg() {
        return layoutImg;
    }

    public void setLayoutImg(String layoutImg) {
        this.layoutImg = layoutImg;
    }

    public String getLayoutImg2() {
        return layoutImg2;
    }

    public void setLayoutImg2(String layoutImg2) {
        this.layoutImg2 = layoutImg2;
    }

    public String getLayoutImg4() {
        return layoutImg4;
    }

    public void setLayoutImg4(String layoutImg4) {
        this.layoutImg4 = layoutImg4;
    }

    public String getLayoutImg3() {
        return layoutImg3;
    }

    public void setLayoutImg3(String layoutImg3) {
        this.layoutImg3 = layoutImg3;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    public String getShowMsg2() {
        return showMsg2;
    }

    public void setShowMsg2(String showMsg2) {
        this.showMsg2 = showMsg2;
    }

    public String getShowMsg3() {
        return showMsg3;
    }

    public void setShowMsg3(String showMsg3) {
        this.showMsg3 = showMsg3;
    }

    public String getShowMsg4() {
        return showMsg4;
    }

    public void setShowMsg4(String showMsg4) {
        this.showMsg4 = showMsg4;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public String getClickParameter() {
        return clickParameter;
    }

    public void setClickParameter(String clickParameter) {
        this.clickParameter = clickParameter;
    }

    /**
     * Returns 0.0 both when sort was never set and when it was set to zero, so the two cases
     * cannot be told apart here.
     */
    public double getSort() {
        return sort;
    }

    public void setSort(double sort) {
        this.sort = sort;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }
}
