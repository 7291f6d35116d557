/*
 * Home-list row whose view type is chosen by the caller. Fill it from the answer, then call
 * setItemType to choose its layout; redata carries the entries drawn in that layout.
 */
package com.ixmerex.norrerix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Layout answer (rest_layout_list / rest_news_list_index), with its own envelope of which only
 * redata is read. The item type is set by setItemType, not read from JSON.
 */
public class MainItemBean implements MultiItemEntity {
    /**
     * transient keeps it out of the serialized form. It starts at 0 until setItemType runs, which
     * is the same type MainBannerBean always returns.
     */
    private transient int itemType;

    private List<DataBean> redata;

    public List<DataBean> getRedata() {
        return redata;
    }

    /**
     * Returns this, so it can be chained right after parsing; for example, bean.setItemType(2)
     * yields the same bean with type 2.
     */
    public MainItemBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Each entry has two images, a title, two message lines and a click target, and any of them
     * may be null.
     */
    public static class DataBean {
        private String layoutImg;
        private String layoutImg2;
        private String showTitle;
        private String showMsg;
        private String showMsg2;
        private String clickType;
        private String clickUrl;
        private String clickParameter;

        public String getLayoutImg() {
            return layoutImg;
        }

        public String getLayoutImg2() {
            return layoutImg2;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public String getShowMsg() {
            return showMsg;
        }

        public String getShowMsg2() {
            return showMsg2;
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
    }
}
