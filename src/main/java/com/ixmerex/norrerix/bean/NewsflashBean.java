package com.ixmerex.norrerix.bean;

/**
 * A news-flash article (rest_news_list_bulletin / rest_news_digest_search): the same fields as NewsListBean.
 */
public class NewsflashBean extends NewsListBean {
}
