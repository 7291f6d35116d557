package com.ixmerex.norrerix.bean;

/**
 * An earn-money article (rest_news_make_money): a news article whose showSort 9 marks a pinned row.
 */
public class EarnMoneyBean extends NewsListBean {
    private int showSort;

    public int getShowSort() {
        return showSort;
    }
}
