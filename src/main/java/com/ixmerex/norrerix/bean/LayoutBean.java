package com.ixmerex.norrerix.bean;

/**
 * One layout slot of a page. Fields bind by JSON key name, so declaration order does not matter;
 * keys missing from a response leave strings null and numbers 0.
 */
public class LayoutBean {

    /**
     * layoutArea : 1
     * layoutGroup : 1
     * id : 13
     * showTitle : top
     * layoutFrame : top
     * showMsg : top
     * layoutImg : top
     */

    private String id;
    /**
     * Long, to hold 13-digit timestamp values without overflow.
     */
    private long createTime;
    private long updateTime;
    private String systemName;
    private String mark;
    private int deleteFlag;
    private String title;
    /**
     * Area and group are strings such as "1"; compare them as text.
     */
    private String layoutArea;
    private String layoutGroup;
    private String layoutFrame;
    private String layoutImg;
    private String layoutImg2;
    /**
     * Declared between Img2 and Img3, but binding is by name, so this does not affect parsing.
     */
    private String layoutImg4;
    private String layoutImg3;
    private String showTitle;
    private String showMsg;
    /**
     * Extra message slots beyond showMsg; the sample lists none of them, so they are often null.
     */
    private String showMsg2;
    private String showMsg3;
    private String showMsg4;
    private String clickUrl;
    private String clickType;
    private String clickParameter;
    /**
     * Order of the slot, as an int; a missing key gives 0.
     */
    private int sort;
    /**
     * Not in the sample payload; stays null unless sent.
     */
    private String adminName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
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

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }
}
