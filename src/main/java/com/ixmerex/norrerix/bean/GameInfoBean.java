/*
 * Read-only draw state: nums holds the chance count, jifun the points, and prizeName with
 * prizeCode describe the drawn prize. The ints default to 0 when absent.
 */
package com.ixmerex.norrerix.bean;

/**
 * Prize wheel chances and draw result (rest_game_lottoPrize).
 */
public class GameInfoBean {
    private int nums;
    private int jifun;
    private String prizeName;
    private int prizeCode;

    public int getNums() {
        return nums;
    }

    public int getJifun() {
        return jifun;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getPrizeCode() {
        return prizeCode;
    }
}
