/*
 * These tests cover goods search: searching from home with blank input rejected, the coupon and
 * all-goods tabs with sorting, hot words and history, the clear-history dialog, the 12-entry
 * per-device history, an empty coupon tab, SearchActivityNoAtract and SearchContentFragment. The
 * file also holds view-tree helpers that other tests import. views flattens a tree root-first, and
 * shown keeps the visible views with an id and reads their text. click finds visible text and taps
 * its nearest clickable ancestor, page reads a pager fragment's view, and settle waits out late
 * answers.
 */
package com.ixmerex.norrerix.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.App;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.bean.SearchHistoryBean;
import com.ixmerex.norrerix.bean.SearchHistoryBeanDao;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.ui.search.activity.SearchActivityNoAtract;
import com.ixmerex.norrerix.ui.search.fragment.SearchContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFromHomeShowsCouponAndSortedGoodsAndKeepsHistory() {
        TestApp.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText home = main.findViewById(R.id.et_search);
        // Input made only of spaces must start nothing, which the null from getNextStartedActivity
        // confirms.
        home.setText("  ");
        main.findViewById(R.id.bt_search).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        home.setText("T恤");
        main.findViewById(R.id.bt_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // SearchActivity is built from the intent MainActivity started, so the typed keyword
        // reaches it exactly as in the app.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        View root = search.getWindow().getDecorView();

        // opens on the coupon tab; the history view is hidden behind the results
        ViewPager pager = search.findViewById(R.id.view_pager);
        // Pager page 1 is the coupon tab, and the screen opens there.
        TestApp.waitFor(() -> shown(page(pager, 1), R.id.home_list_description).size() == 1);
        assertEquals(Arrays.asList("宽松纯棉T恤 女"), shown(page(pager, 1), R.id.home_list_description));
        assertEquals(Arrays.asList("5元券"), shown(page(pager, 1), R.id.home_list_coupon));
        assertTrue(shown(root, R.id.search_hot_tv).isEmpty());

        // all goods: default order, then by sales
        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(0).select();
        TestApp.waitFor(() -> shown(page(pager, 0), R.id.home_list_description).size() == 2);
        // settle lets any answer still in flight land, so the order asserted next is not replaced
        // right after the check.
        settle();
        assertEquals(Arrays.asList("宽松纯棉T恤 女", "男士休闲T恤"), shown(page(pager, 0), R.id.home_list_description));
        page(pager, 0).findViewById(R.id.sales).performClick();
        // The sales control reverses the two goods, which the wait detects by exact order.
        TestApp.waitFor(() -> shown(page(pager, 0), R.id.home_list_description).equals(Arrays.asList("男士休闲T恤", "宽松纯棉T恤 女")));

        // clearing the input shows hot words and history; a hot word searches and goes first in history
        EditText input = search.findViewById(R.id.search_input);
        input.setText("");
        // history (T恤) comes from the device, hot words from their own answer
        TestApp.waitFor(() -> shown(root, R.id.search_keyword_tv).containsAll(Arrays.asList("T恤", "充电宝")));
        click(root, "充电宝");
        TestApp.waitFor(() -> shown(page(search.<ViewPager>findViewById(R.id.view_pager), 1), R.id.home_list_description).size() == 1);
        assertEquals("充电宝", input.getText().toString());
        input.setText("");
        // History now holds the hot word, newest first, ahead of the earlier keyword.
        TestApp.waitFor(() -> shown(search.findViewById(R.id.search_hisotry_rv), R.id.search_keyword_tv).size() == 2);
        assertEquals(Arrays.asList("充电宝", "T恤"), shown(search.findViewById(R.id.search_hisotry_rv), R.id.search_keyword_tv));

        // clearing history waits for the dialog's confirm
        search.findViewById(R.id.search_coupon_history_delete).performClick();
        // The left dialog button leaves the history alone, so its two entries remain.
        Ui.dialog(search, AlertDialog.class).findViewById(R.id.view_dialog_common_left).performClick();
        TestApp.waitFor(() -> true);
        assertEquals(2, shown(search.findViewById(R.id.search_hisotry_rv), R.id.search_keyword_tv).size());
        search.findViewById(R.id.search_coupon_history_delete).performClick();
        TestApp.waitFor(() -> true);
        // Only the right button confirms the clear.
        Ui.dialog(search, AlertDialog.class).findViewById(R.id.view_dialog_common_right).performClick();
        assertEquals(8, shown(root, R.id.search_keyword_tv).size());
    }

    @Test
    public void historyShowsTheTwelveNewestOfThisDeviceAndAnEmptyKeywordSearchesNothing() {
        TestApp.server();
        SearchHistoryBeanDao dao = ((NorreRixApp) RuntimeEnvironment.getApplication()).getDaoSession().getSearchHistoryBeanDao();
        // Thirteen entries for this device are inserted with values 1 to 13. Only 12 are expected
        // on screen, from 词13 down to 词2, so 词1 is dropped.
        for (int i = 1; i <= 13; i++) {
            dao.insert(new SearchHistoryBean(null, "词" + i, i, App.imei));
        }
        // This entry belongs to another device and must not appear, even though its value of 99 is
        // the highest.
        dao.insert(new SearchHistoryBean(null, "别的设备", 99, "other-device"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View history = search.findViewById(R.id.search_hisotry_rv);
        TestApp.waitFor(() -> shown(history, R.id.search_keyword_tv).size() == 12);
        assertEquals("词13", shown(history, R.id.search_keyword_tv).get(0));
        assertEquals("词2", shown(history, R.id.search_keyword_tv).get(11));

        // Searching with an empty keyword must add no content fragment. The count stays at 14 (13
        // + 1), so nothing was saved.
        search.findViewById(R.id.search_search).performClick();
        TestApp.waitFor(() -> true);
        assertNull(search.getSupportFragmentManager().findFragmentByTag("content"));
        assertEquals(14, dao.count());
    }

    @Test
    public void anEmptyCouponTabOffersAllGoodsOfTheKeyword() {
        TestApp.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("content", "休闲T恤");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ViewPager pager = search.findViewById(R.id.view_pager);
        // The go-buy button appearing on page 1 marks the empty coupon state.
        TestApp.waitFor(() -> shown(page(pager, 1), R.id.btn_go_buy).size() == 1);
        assertEquals(Arrays.asList("该商品暂无优惠券"), shown(page(pager, 1), R.id.tv_blank));
        // The offer button switches the pager to page 0, where all goods for the keyword load.
        click(page(pager, 1), "全部商品");
        assertEquals(0, pager.getCurrentItem());
        TestApp.waitFor(() -> shown(page(pager, 0), R.id.home_list_description).equals(Arrays.asList("男士休闲T恤")));
    }

    /** SearchActivityNoAtract: nothing starts it; started as SearchActivity is, it searches its "content" at once. */
    @Test
    public void theOtherSearchScreenSearchesItsContentAtOnceAndSavesIt() {
        TestApp.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivityNoAtract.class).putExtra("content", "T恤");
        SearchActivityNoAtract search = Robolectric.buildActivity(SearchActivityNoAtract.class, intent).setup().get();
        ViewPager pager = search.findViewById(R.id.view_pager);
        TestApp.waitFor(() -> shown(page(pager, 1), R.id.home_list_description).equals(Arrays.asList("宽松纯棉T恤 女")));
        assertTrue(shown(search.getWindow().getDecorView(), R.id.search_hot_tv).isEmpty());
        // A count of 1 shows the keyword passed in the intent was saved to history.
        TestApp.waitFor(() -> ((NorreRixApp) search.getApplication()).getDaoSession().getSearchHistoryBeanDao().count() == 1);
    }

    /** SearchContentFragment (never created by the app; hosted directly): all goods in three sorts, or coupon goods. */
    @Test
    public void theSearchShellShowsAllGoodsBySortOrCouponGoods() {
        TestApp.server();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment shell = SearchContentFragment.newInstance("T恤");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shell).commitNow();
        View root = shell.getView();
        // The pager appears only after the fragment builds its content, so it is awaited before
        // being read.
        TestApp.waitFor(() -> root.findViewById(R.id.search_pager) != null);
        ViewPager pager = root.findViewById(R.id.search_pager);
        TestApp.waitFor(() -> shown(page(pager, 0), R.id.home_list_description).size() == 2);
        settle();
        assertEquals(Arrays.asList("宽松纯棉T恤 女", "男士休闲T恤"), shown(page(pager, 0), R.id.home_list_description));
        ((TabLayout) root.findViewById(R.id.search_tab_layout)).getTabAt(1).select();
        TestApp.waitFor(() -> shown(page(pager, 1), R.id.home_list_description).equals(Arrays.asList("男士休闲T恤", "宽松纯棉T恤 女")));

        // The coupon radio button swaps the content to coupon goods, so the texts are read from
        // the whole root.
        root.findViewById(R.id.search_coupon_rb).performClick();
        TestApp.waitFor(() -> shown(root, R.id.home_list_description).equals(Arrays.asList("宽松纯棉T恤 女")));
    }

    /** Lets answers still on their way arrive. */
    public static void settle() {
        try {
            // The fixed 300 ms sleep gives answers on other threads time to arrive, and the
            // always-true waitFor that follows gives them one pass to be handled.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        TestApp.waitFor(() -> true);
    }

    public static View page(ViewPager pager, int i) {
        // The adapter is cast to FragmentStatePagerAdapter, so this helper works only for pagers
        // that use that adapter type.
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Clicks the shown text, or the row holding it. */
    public static void click(View root, String text) {
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
                // The climb goes from the text view through its parents and stops at the first
                // view with a click listener.
                while (!v.hasOnClickListeners()) {
                    v = (View) v.getParent();
                }
                // Only the first match in traversal order is clicked.
                v.performClick();
                TestApp.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Texts of the shown views with this id under root, in layout order. */
    public static List<String> shown(View root, int id) {
        List<String> l = new ArrayList<>();
        for (View v : views(root)) {
            // isShown needs the view and all its ancestors to be visible. Every match with this id
            // must be a TextView, or the cast fails.
            if (v.getId() == id && v.isShown()) {
                l.add(((TextView) v).getText().toString());
            }
        }
        return l;
    }

    public static List<View> views(View v) {
        List<View> l = new ArrayList<>();
        // The root is added before its children, which are added in child order, giving a
        // pre-order list that follows layout order.
        l.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                l.addAll(views(((ViewGroup) v).getChildAt(i)));
            }
        }
        return l;
    }
}
