// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.trade.biz.login): Taobao sign-in result.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
