// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.page): the user's Taobao cart.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {

    @Override
    public String getUrl() {
        return "https://h5.m.taobao.com/mlapp/cart.html";
    }
}
