// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.page): a trade page with its URL.
package com.alibaba.baichuan.android.trade.page;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeTaokeParam;

public abstract class AlibcBasePage {

    /** The address AlibcTrade.show loads. */
    public abstract String getUrl();

    public void needTaoke(AlibcTradeTaokeParam param) {
    }
}
