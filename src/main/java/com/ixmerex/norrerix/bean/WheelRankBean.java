/*
 * Read-only winner entry: the winner's user id, the prize name and a long creation time, with no
 * setters.
 */
package com.ixmerex.norrerix.bean;

/**
 * A recent prize wheel winner (rest_game_lottoPrizeList).
 */
public class WheelRankBean {
    private String userId;
    private String prizeName;
    private long createTime;

    public String getUserId() {
        return userId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public long getCreateTime() {
        return createTime;
    }
}
