// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.android.trade.page): the user's Taobao orders.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {

    public AlibcMyOrdersPage(int status, boolean allOrder) {
    }

    @Override
    public String getUrl() {
        return "https://h5.m.taobao.com/mlapp/olist.html";
    }
}
