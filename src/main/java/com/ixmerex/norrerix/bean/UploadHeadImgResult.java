package com.ixmerex.norrerix.bean;

/**
 * Avatar upload answer: the CommonBean envelope plus the image path.
 */
public class UploadHeadImgResult extends CommonBean {
    private String path;

    public String getPath() {
        return path;
    }
}
