/*
 * Read-only pair of the Strings cip and cname from the lookup; each is null when absent.
 */
package com.ixmerex.norrerix.bean;

/**
 * IP lookup answer (cityjson).
 */
public class IPBean {
    private String cip;
    private String cname;

    public String getCip() {
        return cip;
    }

    public String getCname() {
        return cname;
    }
}
