/*
 * Read-only prize record with no setters; prizeTime is a long value and state an int code.
 */
package com.ixmerex.norrerix.bean;

/**
 * One of my prizes (rest_game_lottoMyPrizeList); state 0 means not claimed.
 */
public class PrizeRecordBean {
    private String gameName;
    private String prizeName;
    private long prizeTime;
    /**
     * Nothing here gives a meaning to values other than 0.
     */
    private int state;

    public String getGameName() {
        return gameName;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public long getPrizeTime() {
        return prizeTime;
    }

    public int getState() {
        return state;
    }
}
