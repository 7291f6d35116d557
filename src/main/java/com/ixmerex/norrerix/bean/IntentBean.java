/*
 * Immutable page request. The private constructor copies every field from a Builder, so the only
 * way to make one is new Builder(clickType), then any setters, then build(). It is Serializable
 * and holds only String fields, so it can be put in an Intent extra. Getters return the values as
 * set, and null for anything left unset.
 */
package com.ixmerex.norrerix.bean;

import java.io.Serializable;

/**
 * A page to open, handed to IntentUtil.intentToPage. Built with Builder and immutable afterwards:
 * clickType picks the page, the other fields are its parameters.
 */
public class IntentBean implements Serializable {
    private final String clickType;
    private final String clickUrl;
    private final String param;
    private final String title;
    private final String extra;
    private final String imgURL;
    private final String intro;
    private final String content;

    /**
     * Copies the builder's fields at build time, so changing the builder afterwards does not alter
     * this bean.
     */
    private IntentBean(Builder b) {
        clickType = b.clickType;
        clickUrl = b.clickUrl;
        param = b.param;
        title = b.title;
        extra = b.extra;
        imgURL = b.imgURL;
        intro = b.intro;
        content = b.content;
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public String getExtra() {
        return extra;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getIntro() {
        return intro;
    }

    public String getContent() {
        return content;
    }

    public static class Builder {
        private final String clickType;
        private String clickUrl;
        private String param;
        private String title;
        private String extra;
        private String imgURL;
        private String intro;
        private String content;

        /**
         * clickType is the only required value and is final, so a builder cannot switch to another
         * page kind.
         */
        public Builder(String clickType) {
            this.clickType = clickType;
        }

        /**
         * Each setter returns this for chaining; calling the same setter twice keeps the last
         * value.
         */
        public Builder setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
            return this;
        }

        public Builder setParam(String param) {
            this.param = param;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setImgURL(String imgURL) {
            this.imgURL = imgURL;
            return this;
        }

        public Builder setIntro(String intro) {
            this.intro = intro;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Each call makes a new bean, so one builder can produce several, for example two beans of
         * the same type with different params.
         */
        public IntentBean build() {
            return new IntentBean(this);
        }
    }
}
