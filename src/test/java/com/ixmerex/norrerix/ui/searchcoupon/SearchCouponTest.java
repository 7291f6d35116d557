/*
 * This test hosts SearchCouponFragment in MainActivity's content frame after seeding two history
 * words for this device. It checks the seven hot words and the history, newest first. It then
 * checks that an empty confirm starts nothing and that tapping a hot word opens SearchActivity on
 * the coupon tab with that keyword.
 */
package com.ixmerex.norrerix.ui.searchcoupon;

import static com.ixmerex.norrerix.ui.search.SearchTest.click;
import static com.ixmerex.norrerix.ui.search.SearchTest.page;
import static com.ixmerex.norrerix.ui.search.SearchTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.bean.SearchHistoryBean;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.ui.searchcoupon.fragment.SearchCouponFragment;
import com.norrerix.ixmerex.baselib.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchCouponTest {

    /** The coupon search entry (a tab of MainActivity in the older version, hosted there directly). */
    @Test
    public void hotCouponWordsAndHistoryOpenACouponSearch() {
        TestApp.server();
        // History is inserted before the fragment is added, so the fragment finds both words when
        // it loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NorreRixApp) main.getApplication()).getDaoSession().getSearchHistoryBeanDao()
                .insert(new SearchHistoryBean(null, "耳机", 1, App.imei));
        ((NorreRixApp) main.getApplication()).getDaoSession().getSearchHistoryBeanDao()
                .insert(new SearchHistoryBean(null, "连衣裙", 2, App.imei));
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, new SearchCouponFragment()).commitNow();
        View hot = main.findViewById(R.id.search_coupon_hot_rv);
        // The hot list is awaited at its full size of 7 before its contents are checked.
        TestApp.waitFor(() -> shown(hot, R.id.search_keyword_tv).size() == 7);
        assertTrue(shown(hot, R.id.search_keyword_tv).containsAll(Arrays.asList("连衣裙", "键盘", "保温杯")));
        assertTrue(!shown(hot, R.id.search_keyword_tv).contains("抱枕"));
        // 连衣裙 was inserted with value 2 and 耳机 with 1, so 连衣裙 is listed first.
        assertEquals(Arrays.asList("连衣裙", "耳机"), shown(main.findViewById(R.id.search_coupon_hisotry_rv), R.id.search_keyword_tv));

        // Confirming with an empty input must start no activity.
        main.findViewById(R.id.search_coupon_confirm).performClick();
        TestApp.waitFor(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());

        click(hot, "键盘");
        Intent next = shadowOf(main).getNextStartedActivity();
        // The tapped hot word travels to SearchActivity in the "content" extra.
        assertEquals("键盘", next.getStringExtra("content"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        ViewPager pager = search.findViewById(R.id.view_pager);
        // A search started from here opens on pager page 1, the coupon tab.
        assertEquals(1, pager.getCurrentItem());
        TestApp.waitFor(() -> shown(page(pager, 1), R.id.home_list_description).equals(Arrays.asList("机械键盘 青轴")));
    }
}
