/*
 * Serializable so that PreferenceUtil.saveObject can store it for App.getUserBean to read back.
 * Its token feeds App.getUserToken, which ApiClient puts into each signed form POST. Fields are
 * only readable through getters.
 */
package com.norrerix.ixmerex.baselib.bean;

import java.io.Serializable;

/**
 * 登录用户信息，登录/注册接口的 redata。
 */
public class UserBean implements Serializable {

    private String token;
    private String account;
    private String phone;
    private String nick;
    private String headImg;
    private int gznum;
    private String gznum2;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getGznum() {
        return gznum;
    }

    public String getGznum2() {
        return gznum2;
    }
}
