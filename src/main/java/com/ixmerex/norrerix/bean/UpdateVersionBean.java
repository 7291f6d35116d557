package com.ixmerex.norrerix.bean;

/**
 * Update info (rest_version_update): showTxt is HTML, note is the download URL.
 */
public class UpdateVersionBean {
    private int versionMun;
    private String showTxt;
    private String note;

    public int getVersionMun() {
        return versionMun;
    }

    public String getShowTxt() {
        return showTxt;
    }

    public String getNote() {
        return note;
    }
}
