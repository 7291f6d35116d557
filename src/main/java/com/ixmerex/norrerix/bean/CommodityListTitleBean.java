/*
 * Response envelope for a list of configured layout entries. It carries a result code and message,
 * and isSucceed checks the code against "200". It implements MultiItemEntity and always reports
 * item type 5, so a multi-type list adapter can give it its own row layout. The nested DataBean
 * describes one entry: titles and display text, up to three image strings, a click URL, type and
 * parameter, a sort number, and bookkeeping fields such as timestamps, a delete flag and an admin
 * name. All fields are plain getter/setter pairs that a JSON mapper can fill.
 */
package com.ixmerex.norrerix.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Being a MultiItemEntity lets this envelope itself sit as one row in an adapter list next to
 * other entity types.
 */
public class CommodityListTitleBean implements MultiItemEntity {


    /**
     * recode : 200
     * remsg : 请求成功
     */

    private String recode;
    private String remsg;
    /**
     * getRedata returns the field as it is, so a response without redata leaves it null and
     * callers must check before iterating.
     */
    private List<DataBean> redata;

    /**
     * TextUtils.equals is null-safe, so a missing recode gives false instead of throwing. Only the
     * exact text "200" passes, so values such as "0200" or "201" fail.
     */
    public boolean isSucceed() {
        return TextUtils.equals(recode, "200");
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getRemsg() {
        return remsg;
    }

    public void setRemsg(String remsg) {
        this.remsg = remsg;
    }

    public List<DataBean> getRedata() {
        return redata;
    }

    public void setRedata(List<DataBean> redata) {
        this.redata = redata;
    }

    @Override
    public int getItemType() {
        // Every instance reports 5. CouponListBean reports 3, so the two can share one adapter
        // only while these numbers stay distinct.
        return 5;
    }

    /**
     * Declared static so Gson can create entries for the redata list without an enclosing
     * CommodityListTitleBean instance.
     */
    public static class DataBean {

        private String id;
        /**
         * createTime and updateTime are longs and are stored as received, with no conversion.
         */
        private long createTime;
        private long updateTime;
        private String mark;
        private String systemName;
        /**
         * deleteFlag is kept as a raw int and is not checked anywhere in this class.
         */
        private int deleteFlag;
        private String title;
        private String layoutArea;
        private String layoutGroup;
        private String layoutFrame;
        /**
         * The three image fields are separate Strings rather than a list, so each entry holds at
         * most three image values.
         */
        private String layoutImg;
        private String layoutImg2;
        private String layoutImg3;
        private String showTitle;
        private String showMsg;
        private String clickUrl;
        /**
         * clickType is a String, so any comparison against it must be done on text, not on
         * numbers.
         */
        private String clickType;
        private String clickParameter;
        /**
         * sort is stored only. This class never orders entries by it, so any ordering must happen
         * in the caller.
         */
        private int sort;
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
}
