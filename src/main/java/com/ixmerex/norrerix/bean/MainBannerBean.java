/*
 * Home-list row that holds all the banners: redata is the banner list, and each RedataBean pairs
 * an image with a click target.
 */
package com.ixmerex.norrerix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Banner answer (rest_banners_list), with its own envelope of which only redata is read;
 * item type 0 of the home list.
 */
public class MainBannerBean implements MultiItemEntity {
    /**
     * Null when the answer has no redata array, so check it before iterating.
     */
    private List<RedataBean> redata;

    public List<RedataBean> getRedata() {
        return redata;
    }

    /**
     * Always 0, so every banner row shares one view type; a MainItemBean left without setItemType
     * also reports 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public static class RedataBean {
        private String bannersImg;
        private String clickType;
        private String clickUrl;
        private String clickParameter;
        private String showTitle;

        public String getBannersImg() {
            return bannersImg;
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
}
