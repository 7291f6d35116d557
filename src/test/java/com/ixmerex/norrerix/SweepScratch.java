package com.ixmerex.norrerix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.ixmerex.norrerix.bean.*;
import com.ixmerex.norrerix.ui.commodity.fragment.*;
import com.ixmerex.norrerix.ui.common.activity.AliH5Fragment;
import com.ixmerex.norrerix.ui.login.fragment.*;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.fragment.*;
import com.ixmerex.norrerix.ui.mine.fragment.*;
import com.ixmerex.norrerix.ui.newsearch.fragment.*;
import com.ixmerex.norrerix.ui.newsflash.fragment.NewsflashFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.*;
import com.ixmerex.norrerix.ui.search.fragment.*;
import com.ixmerex.norrerix.ui.searchcoupon.fragment.SearchCouponFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.*;
import java.util.*;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class SweepScratch {
    static final String P = "com.ixmerex.norrerix.ui.";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> names() throws Exception {
        List<Object[]> l = new ArrayList<>();
        String only = System.getProperty("sweep.only", "");
        BufferedReader r = new BufferedReader(new FileReader("src/main/AndroidManifest.xml"));
        String s;
        while ((s = r.readLine()) != null) {
            int i = s.indexOf("<activity android:name=\".");
            if (i >= 0) {
                String n = s.substring(i + 24, s.indexOf('"', i + 25));
                l.add(new Object[]{"A " + n});
            }
        }
        for (String f : ("CommodityDetailFragment CommodityEvaluateFragment CommodityImgFragment CouponFragment ShoppingCartFragment "
                + "AliH5Fragment LoginFragment NewLoginFragment NewRegisterFragment RegisterFragment ClassifyFragment EarnMoneyFragment "
                + "HomeItemFragment JifunFragment MainBrandFragment MainCommodityFragment MainFragment MainNewsFragment "
                + "NativeCommodityListFragment SearchMainFragment SpecialOfferFragment SunFlowerOneFragment SunflowerFragment "
                + "JifunRecordFragment MineFragment NativeOrderContentFragment NativeOrderEmptyFragment NativeOrderFragment "
                + "NewSearchAllFragment NewSearchFragment NewSearchNoAbstractFragment SearchPaperFragment SearchPaperListFragment "
                + "NewsflashFragment OnsaleContentFragment OnsaleTitleFragment SearchAllFragment SearchContentFragment SearchFragment "
                + "SearchCouponFragment").split(" ")) {
            l.add(new Object[]{"F " + f});
        }
        for (String v : new String[]{
                ".ui.main.activity.MagicActivity clickUrl=native:TbkCouponLst;extra=;param=1",
                ".ui.main.activity.MagicActivity clickUrl=native:TbkCouponLst;extra=brand;param=1;title=T;introduce=I;img=http://127.0.0.1/x.png;content=<b>c</b>",
                ".ui.main.activity.MagicActivity clickUrl=native:TOP20;param=",
                ".ui.main.activity.MagicActivity clickUrl=native:TbTop9k9List;param=",
                ".ui.main.activity.MagicActivity clickUrl=native:MyJiFunProList;param=",
                ".ui.main.activity.MagicActivity clickUrl=native:Invitation;param=",
                ".ui.main.activity.MagicActivity clickUrl=native:MyProShow;param=",
                ".ui.main.activity.MagicActivity clickUrl=native:SpecialPrice;extra=;param=",
                ".ui.main.activity.MagicActivity clickUrl=native:SpecialPrice;extra=brand;param=1;title=T;introduce=I;img=http://127.0.0.1/x.png;content=<b>c</b>",
                ".ui.commodity.activity.NativeCommodityListActivity extra=brand;pid=1;title=T;introduce=I;img=http://127.0.0.1/x.png;content=<b>c</b>",
                ".ui.common.activity.AliH5Activity type=orderList",
                ".ui.common.activity.AliH5Activity type=shoppingCart",
                ".ui.common.activity.H5Activity title=t;param=http://127.0.0.1/m/faq;showShare=1;introduce=i",
                ".ui.commodity.activity.ChooseAddressActivity addressId=a1;isManage=1",
                ".ui.commodity.activity.OrderActivity isBargain=1;cid=g1",
                ".ui.commodity.activity.RandomBargainActivity id=g1;hasContinue=1",
                ".ui.commodity.activity.PayResultActivity coupon=1",
                ".ui.commodity.activity.PaymentActivity title=自营店满99减10"}) {
            l.add(new Object[]{"V " + v});
        }
        int size = l.size();
        for (int j = 0; j < size; j++) l.add(new Object[]{l.get(j)[0] + "|out"});
        if (!only.isEmpty()) {
            List<Object[]> k = new ArrayList<>();
            for (Object[] o : l) if (Arrays.asList(only.split(",")).contains(((String) o[0]).substring(2))) k.add(o);
            return k;
        }
        return l;
    }

    private final String name;

    public SweepScratch(String name) {
        this.name = name;
    }

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle b) {
            setTheme(R.style.AppTheme);
            super.onCreate(b);
            FrameLayout f = new FrameLayout(this);
            f.setId(android.R.id.custom);
            setContentView(f);
        }
    }

    static <T> T json(String j, Class<T> c) {
        return new Gson().fromJson(j, c);
    }

    Intent extras(String n) {
        Intent i = new Intent();
        switch (n) {
            case "BarginCommodityDetailActivity":
                i.putExtra("ctid", "g1"); i.putExtra("product_bean", "p3"); i.putExtra("nowprice", 99.0);
                i.putExtra("description", "d"); i.putExtra("id", "g1"); break;
            case "CommodityActivity": i.putExtra("id", "p1"); break;
            case "CommodityListActivity": {
                ArrayList<OrderInfo.GlistBean> l = new ArrayList<>();
                l.add(json("{\"productName\":\"T\",\"num\":1,\"jifen\":0}", OrderInfo.GlistBean.class));
                i.putExtra("shopping_list", l); break;
            }
            case "CouponDetailActivity":
                i.putExtra("bean", json("{\"id\":\"c1\",\"titles\":\"自营店满99减10\",\"moneys\":10,\"buyMoney\":1}", CouponListBean.class)); break;
            case "InputAddressActivity":
                i.putExtra("address", json("{\"id\":\"a1\",\"shipTo\":\"张三\",\"phone\":\"13800000001\",\"province\":\"广东省\",\"city\":\"深圳市\",\"addr\":\"x\"}", AddressBean.class)); break;
            case "InvoiceActivity":
                i.putExtra("invoice", json("{\"head\":\"个人\",\"content\":\"明细\",\"invoiceType\":\"1\"}", InvoiceBean.class)); break;
            case "OldOrderActivity": case "OrderActivity":
                i.putExtra("order_type", "order_now"); i.putExtra("product_bean", "p1-0"); i.putExtra("product_count", "1"); break;
            case "PaymentActivity":
                i.putExtra("orderToPayBean", json("{\"id\":\"x\",\"orderId\":\"x\",\"payMoney\":59}", OrderToPayBean.class)); i.putExtra("jifen", 10); break;
            case "RandomBargainActivity": i.putExtra("id", "g1"); break;
            case "AliH5Activity": i.putExtra("type", "url"); i.putExtra("url", TestApp.server() == null ? "" : "http://127.0.0.1/m/faq"); i.putExtra("title", "t"); break;
            case "H5Activity": i.putExtra("title", "t"); i.putExtra("h5_url", "http://127.0.0.1/m/faq"); break;
            case "MagicActivity": i.putExtra("clickUrl", "native:TOP9k9"); i.putExtra("param", ""); break;
            case "LogisticsActivity": i.putExtra("id", "o1"); i.putExtra("type", "1"); break;
            case "ModificationNickActivity": i.putExtra("nick", "小诺"); break;
            case "OrderDetailActivity": i.putExtra("id", "o1"); break;
            case "RankActivity": i.putExtra("param", "1"); break;
            case "SearchActivity": case "SearchActivityNoAtract": i.putExtra("content", "连衣裙"); break;
            case "CityActivity": i.putExtra("areaCode", "440000"); i.putExtra("areaName", "广东省"); break;
        }
        return i;
    }

    Fragment frag(String n) {
        Bundle b = new Bundle();
        switch (n) {
            case "CommodityDetailFragment": { Fragment f = new CommodityDetailFragment(); b.putString("h5Content", "<p>x</p>"); f.setArguments(b); return f; }
            case "CommodityEvaluateFragment": return new CommodityEvaluateFragment();
            case "CommodityImgFragment": { Fragment f = new CommodityImgFragment(); b.putString("imgUrl", "http://127.0.0.1/x.png"); f.setArguments(b); return f; }
            case "CouponFragment": return CouponFragment.newInstance("0");
            case "ShoppingCartFragment": return new ShoppingCartFragment();
            case "AliH5Fragment": return AliH5Fragment.newInstance("url", "http://127.0.0.1/m/faq", 0);
            case "LoginFragment": return new LoginFragment();
            case "NewLoginFragment": return new NewLoginFragment();
            case "NewRegisterFragment": return new NewRegisterFragment();
            case "RegisterFragment": return new RegisterFragment();
            case "ClassifyFragment": return new ClassifyFragment();
            case "EarnMoneyFragment": return new EarnMoneyFragment();
            case "HomeItemFragment": return HomeItemFragment.newInstance("精选");
            case "JifunFragment": return new JifunFragment();
            case "MainBrandFragment": return MainBrandFragment.newInstance("女装品牌周", "brand", "", "1");
            case "MainCommodityFragment": return MainCommodityFragment.newInstance("连衣裙", "search_all", null, null);
            case "MainFragment": return new MainFragment();
            case "MainNewsFragment": return MainNewsFragment.newInstance("", "", "", "");
            case "NativeCommodityListFragment": return new NativeCommodityListFragment();
            case "SearchMainFragment": return new SearchMainFragment();
            case "SpecialOfferFragment": return SpecialOfferFragment.newInstance("top9k9_layout_proclass");
            case "SunFlowerOneFragment": return SunFlowerOneFragment.newInstance("1", "");
            case "SunflowerFragment": return new SunflowerFragment();
            case "JifunRecordFragment": return JifunRecordFragment.newInstance("");
            case "MineFragment": return new MineFragment();
            case "NativeOrderContentFragment": return NativeOrderContentFragment.newInstance("");
            case "NativeOrderEmptyFragment": return new NativeOrderEmptyFragment();
            case "NativeOrderFragment": return new NativeOrderFragment();
            case "NewSearchAllFragment": return NewSearchAllFragment.newInstance("连衣裙");
            case "NewSearchFragment": return NewSearchFragment.newInstance("连衣裙");
            case "NewSearchNoAbstractFragment": return NewSearchNoAbstractFragment.newInstance("连衣裙");
            case "SearchPaperFragment": return SearchPaperFragment.newInstance("穿搭");
            case "SearchPaperListFragment": return SearchPaperListFragment.newInstance("穿搭", "");
            case "NewsflashFragment": return new NewsflashFragment();
            case "OnsaleContentFragment": return OnsaleContentFragment.newInstance("1", false);
            case "OnsaleTitleFragment": return OnsaleTitleFragment.newInstance("top9k9_layout_proclass");
            case "SearchAllFragment": return SearchAllFragment.newInstance("连衣裙", "search_all");
            case "SearchContentFragment": return SearchContentFragment.newInstance("连衣裙");
            case "SearchFragment": return new SearchFragment();
            case "SearchCouponFragment": return new SearchCouponFragment();
        }
        throw new IllegalArgumentException(n);
    }

    static void settle() {
        final long end = System.currentTimeMillis() + 1500;
        TestApp.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void open() throws Exception {
        TestApp.server();
        boolean out = name.endsWith("|out");
        if (!out) TestApp.login();
        String n = name.substring(2).replace("|out", "");
        try {
            if (name.startsWith("V")) {
                String[] p = n.split(" ", 2);
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(RuntimeEnvironment.getApplication().getPackageName() + p[0]);
                Intent i = extras(p[0].substring(p[0].lastIndexOf('.') + 1));
                for (String kv : p[1].split(";")) {
                    String[] e = kv.split("=", 2);
                    if (e[1].equals("1") && (e[0].startsWith("is") || e[0].startsWith("has") || e[0].startsWith("show"))) i.putExtra(e[0], true);
                    else i.putExtra(e[0], e[1]);
                }
                i.setClass(RuntimeEnvironment.getApplication(), c);
                Robolectric.buildActivity(c, i).setup();
            } else if (name.startsWith("A")) {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(RuntimeEnvironment.getApplication().getPackageName() + n);
                Intent i = extras(n.substring(n.lastIndexOf('.') + 1));
                i.setClass(RuntimeEnvironment.getApplication(), c);
                Robolectric.buildActivity(c, i).setup();
            } else {
                Fragment f = frag(n);
                boolean main = n.equals("SearchCouponFragment") || n.equals("MainFragment") || n.equals("SearchMainFragment");
                AppCompatActivity a = main ? Robolectric.buildActivity(MainActivity.class).setup().get()
                        : Robolectric.buildActivity(Host.class).setup().get();
                settle();
                int id = main ? android.R.id.content : android.R.id.custom;
                a.getSupportFragmentManager().beginTransaction().add(id, f).commitNow();
                f.setUserVisibleHint(true);
            }
            settle();
            for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) {
                if (li.type >= android.util.Log.WARN) System.out.println("SWEEP LOG " + name + " " + li.tag + ": " + li.msg + (li.throwable == null ? "" : " " + li.throwable));
            }
            if (org.robolectric.shadows.ShadowToast.shownToastCount() > 0)
                System.out.println("SWEEP TOAST " + name + " " + org.robolectric.shadows.ShadowToast.shownToastCount() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            System.out.println("SWEEP OK " + name);
        } catch (Throwable t) {
            StringWriter w = new StringWriter();
            t.printStackTrace(new PrintWriter(w));
            StringBuilder sb = new StringBuilder();
            int k = 0;
            for (String line : w.toString().split("\n")) {
                if (!line.trim().startsWith("at ") || (line.contains("ixmerex") && k++ < 6) || line.contains("Caused")) sb.append(line).append('\n');
            }
            System.out.println("SWEEP FAIL " + name + "\n" + sb);
            throw t;
        }
    }
}
