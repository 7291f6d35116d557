/*
 * Read-only user points profile. jifun is kept as a String here, unlike the int in JifunBean, so
 * it needs parsing before arithmetic.
 */
package com.ixmerex.norrerix.bean;

/**
 * User points (rest_user_jifunSeller).
 */
public class IntegralBean {
    private String account;
    private String nick;
    private String headImg;
    private String jifun;

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getJifun() {
        return jifun;
    }
}
