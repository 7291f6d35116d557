package com.ixmerex.norrerix.ui.rank;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.MagicTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The coupon ranking: sorts, price and sales flips, paging, tap opens the Taobao page. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    static String first(RecyclerView rv) {
        return Ui.text(Ui.row(rv, 0), R.id.home_list_description);
    }

    /** Taps a sort tab and waits for the list to start with the given goods. */
    static void sort(Activity rank, int tab, String top) {
        RecyclerView rv = rank.findViewById(R.id.rv_rank);
        Ui.click(rank.findViewById(tab));
        TestApp.waitFor(() -> top.equals(first(rv)));
    }

    @Test
    public void rankingSortsFlipsPagesAndOpensTheTaobaoPage() throws Exception {
        Activity rank = MagicTest.open(new IntentBean.Builder("rank").build());
        assertEquals("排行榜", Ui.text(rank, R.id.tv_title));
        RecyclerView rv = rank.findViewById(R.id.rv_rank);
        // the 14 goods with a coupon fit one page of 20; the next page is empty and ends the list
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == 15);
        assertEquals("碎花雪纺连衣裙 夏季新款", first(rv));
        Ui.row(rv, 14);
        TestApp.waitFor(() -> "没有更多了".equals(((TextView) Ui.row(rv, 14)).getText().toString()));

        // each step starts the list with other goods, so each wait sees the new order
        sort(rank, R.id.ll_sales_volume, "三合一数据线");
        sort(rank, R.id.ll_sales_volume, "春秋工装夹克");
        sort(rank, R.id.ll_price, "机械键盘 青轴");
        assertEquals(R.mipmap.ic_home_bt_down, rank.findViewById(R.id.iv_price).getTag());
        sort(rank, R.id.ll_price, "三合一数据线");
        assertEquals(R.mipmap.ic_home_bt_up, rank.findViewById(R.id.iv_price).getTag());
        sort(rank, R.id.tv_synthesize, "碎花雪纺连衣裙 夏季新款");

        Ui.click(Ui.row(rv, 1));
        Intent taobao = Ui.next(rank);
        assertEquals(AliH5Activity.class.getName(), taobao.getComponent().getClassName());
        assertEquals("宽松纯棉T恤 女", taobao.getStringExtra("title"));
        assertTrue(taobao.getStringExtra("url").endsWith("/coupon/6000001.html"));
        assertTrue(taobao.getStringExtra("h5_url").endsWith("/item/6000001.html"));
    }
}
