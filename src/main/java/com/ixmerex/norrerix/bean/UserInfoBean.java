/*
 * Read-only user profile that holds the account, nick, avatar path and level as strings; with no
 * setters, the values stay as read.
 */
package com.ixmerex.norrerix.bean;

/**
 * User profile (rest_user_token).
 */
public class UserInfoBean {
    private String account;
    private String nick;
    private String headImg;
    private String userLevel;

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserLevel() {
        return userLevel;
    }
}
