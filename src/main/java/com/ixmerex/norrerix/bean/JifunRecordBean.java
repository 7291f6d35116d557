/*
 * Read-only points ledger row: a title, the int amount jifunMoney, the direction flag jifunZf and
 * a long createTime. The numbers are 0 when absent.
 */
package com.ixmerex.norrerix.bean;

/**
 * A points record (rest_jifun_list); jifunZf 1 means income.
 */
public class JifunRecordBean {
    private String jifunTitle;
    private int jifunMoney;
    private int jifunZf;
    private long createTime;

    public String getJifunTitle() {
        return jifunTitle;
    }

    public int getJifunMoney() {
        return jifunMoney;
    }

    public int getJifunZf() {
        return jifunZf;
    }

    public long getCreateTime() {
        return createTime;
    }
}
