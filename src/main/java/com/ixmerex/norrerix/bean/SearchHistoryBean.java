/*
 * Holds one row of the search history table: a nullable key, the keyword, a timestamp and the
 * owning account, each with a getter and setter so the DAO can fill an instance in place.
 */
package com.ixmerex.norrerix.bean;

/**
 * One search keyword of an account, with the time it was last searched (greenDAO entity).
 */
public class SearchHistoryBean {
    /**
     * Null until the row is inserted; the DAO then writes the new row id back here.
     */
    private Long id;
    private String keyWord;
    private long date;
    private String account;

    public SearchHistoryBean(Long id, String keyWord, long date, String account) {
        this.id = id;
        this.keyWord = keyWord;
        this.date = date;
        this.account = account;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
