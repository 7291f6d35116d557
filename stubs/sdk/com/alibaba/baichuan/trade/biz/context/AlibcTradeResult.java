// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.trade.biz.context): a trade's result.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
