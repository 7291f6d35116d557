/*
 * Read-only points balance as an int; it is 0 when the answer omits it.
 */
package com.ixmerex.norrerix.bean;

/**
 * Points balance (rest_user_jifunSeller).
 */
public class JifunBean {
    private int jifun;

    public int getJifun() {
        return jifun;
    }
}
