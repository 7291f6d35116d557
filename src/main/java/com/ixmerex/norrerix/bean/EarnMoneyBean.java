package com.ixmerex.norrerix.bean;

/**
 * An earn-money article (rest_news_make_money); showSort 9 marks a pinned row.
 */
public class EarnMoneyBean {
    private int showSort;
    private String titles;
    private String introduce;
    private int praiseNum;
    private int clickNum;
    private String newsImg;
    private String newsUrl;

    public int getShowSort() {
        return showSort;
    }

    public String getTitles() {
        return titles;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getClickNum() {
        return clickNum;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public String getNewsUrl() {
        return newsUrl;
    }
}
