package com.ixmerex.norrerix.bean;

/**
 * A news-flash article (rest_news_list_bulletin / rest_news_digest_search).
 */
public class NewsflashBean {
    private String titles;
    private String introduce;
    private int praiseNum;
    private int clickNum;
    private String newsImg;
    private String newsUrl;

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
