package com.ixmerex.norrerix.bean;

/**
 * One of my invites (rest_sharp_List); status 1 = points promised, 2 = given.
 */
public class SharedBean {
    private String sharpUser;
    private String sharpUserHead;
    private int status;
    private int getJifun;

    public String getSharpUser() {
        return sharpUser;
    }

    public String getSharpUserHead() {
        return sharpUserHead;
    }

    public int getStatus() {
        return status;
    }

    public int getGetJifun() {
        return getJifun;
    }
}
