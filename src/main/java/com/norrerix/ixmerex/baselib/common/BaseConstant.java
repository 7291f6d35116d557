/*
 * Holds endpoint roots read from system properties, with built-in defaults, once when the class
 * loads. The fields stay mutable, and ApiClient rebuilds its client when BASE_URL changes.
 */
package com.norrerix.ixmerex.baselib.common;

/**
 * 服务器地址等公共常量。BASE_URL 可由系统属性 norrerix.api 设置。
 */
public class BaseConstant {

    public static String BASE_URL = System.getProperty("norrerix.api", "http://127.0.0.1:8990/");

    public static final String SIGN_KEY = "norrerix-sign";

    public static String getUrl(String relPath) {
        // Plain concatenation: a BASE_URL ending in "/" plus "a/b" gives a single slash, so
        // relPath should not start with "/".
        return BASE_URL + relPath;
    }

    /**
     * IP 查询地址，可由系统属性 norrerix.ipUrl 设置
     */
    public static String IP_URL = System.getProperty("norrerix.ipUrl", "http://pv.sohu.com/cityjson?ie=utf-8");

    /**
     * 头像上传的 Retrofit 根地址，可由系统属性 norrerix.uploadUrl 设置
     */
    public static String UPLOAD_URL = System.getProperty("norrerix.uploadUrl", "http://upload.example:98/index.php/");

    public static String getIpUrl() {
        return IP_URL;
    }

    public static String getUploadUrl() {
        return UPLOAD_URL;
    }
}
