// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade): set-up always succeeds.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        // Succeeds at once, unlike the real SDK's asynchronous set-up, which can fail.
        callback.onSuccess();
    }

    public static void setTaokeParams(AlibcTaokeParams params) {
    }

    public static void setForceH5(boolean forceH5) {
    }
}
