package com.ixmerex.norrerix.event;

/**
 * Asks the search screen to search for a keyword; searchTicket (from the empty coupon tab's 全部商品 button) asks
 * for the 全部 tab of the current search instead.
 */
public class SearchEvent {
    private String keyWord;
    private boolean searchTicket;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public boolean isSearchTicket() {
        return searchTicket;
    }

    public void setSearchTicket(boolean searchTicket) {
        this.searchTicket = searchTicket;
    }
}
