package com.ixmerex.norrerix.event;

/**
 * Asks the search screen to search for a keyword; searchTicket limits it to coupon goods.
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

    public void setSearchTicket(boolean searchTicket) {
        this.searchTicket = searchTicket;
    }
}
