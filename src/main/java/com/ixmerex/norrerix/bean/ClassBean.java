/*
 * Read-only category record: id, display name, logo image and metaKeywords. All are Strings and
 * stay null when the answer omits them.
 */
package com.ixmerex.norrerix.bean;

/**
 * A Taobao category (taobao_category_list).
 */
public class ClassBean {
    private String id;
    private String categoryName;
    private String logoImg;
    private String metaKeywords;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public String getMetaKeywords() {
        return metaKeywords;
    }
}
