// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.trade.biz.core.taoke): default affiliate ids.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public String pid;
    public String adzoneid;
}
