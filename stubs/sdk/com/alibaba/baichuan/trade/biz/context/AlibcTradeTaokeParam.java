// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.trade.biz.context): a page's affiliate ids.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeTaokeParam {
    public String pid;
    public String adzoneid;
}
