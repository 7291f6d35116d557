// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.model): show options (every page
// opens in the given WebView).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    public AlibcShowParams(OpenType openType, boolean backClose) {
    }
}
