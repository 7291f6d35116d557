/*
 * Tests the mine tab's record screens (melons, invites, prize records and points record) against
 * the test server, opening most of them through MineTest's helpers. inviterOfEleven builds the
 * data: a fresh account plus eleven registrations naming its phone, which fill one page of ten and
 * one more row. layout gives a RecyclerView a fixed 480 by 800 size so it places rows, and pageTo
 * scrolls until the next page arrives. text reads a row's field by binding a fresh view holder.
 * page finds the points record list for a pager position by its fragment's argument.
 */
package com.ixmerex.norrerix.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.ixmerex.norrerix.ui.mine.activity.JifunRecordActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyInviteActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyMelonActivity;
import com.ixmerex.norrerix.ui.mine.activity.PrizeRecordActivity;
import com.ixmerex.norrerix.ui.mine.fragment.JifunRecordFragment;
import com.norrerix.ixmerex.baselib.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My melons (invite history, invite by share) and my invites, prize records, points record by type. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** A fresh account with eleven friends who registered with its invitation, logged in. */
    private static UserBean inviterOfEleven() {
        String phone = TestApp.newPhone();
        TestApp.register(phone, "");
        // Eleven registrations give ten rows on the first page and one on the second, which the
        // tests then page to.
        for (int k = 0; k < 11; k++) {
            TestApp.register(TestApp.newPhone(), phone);
        }
        // The login comes after all the registrations, so later screens see the inviter's account.
        return TestApp.login(phone, TestApp.PASSWORD);
    }

    /** Scrolls to the list's end, which asks for the next page, until the adapter holds {@code size} rows. */
    private static void pageTo(RecyclerView list, int size) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Each check scrolls to the last row the adapter holds and lays out, which asks for the
        // next page. Waiting stops once the data reaches size, and the assert after it fails if a
        // page brought more rows than asked.
        TestApp.waitFor(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            layout(list);
            return adapter.getData().size() >= size;
        });
        assertEquals(size, adapter.getData().size());
    }

    private static void layout(RecyclerView list) {
        // Measures and lays out at an exact 480 by 800, so the list places rows without being
        // attached to a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static String text(RecyclerView list, int position, int id) {
        // A new holder is created and bound for the position instead of reading a laid-out child,
        // so any row can be read even when it is off screen.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void myMelonsPageTheInviteHistoryAndInviteByShare() {
        UserBean user = inviterOfEleven();
        MyMelonActivity melon = MineTest.open(MineTest.mineTab(), R.id.r_melone, MyMelonActivity.class);
        assertEquals(user.getNick(), ((TextView) melon.findViewById(R.id.tv_name)).getText().toString());
        // Eleven invitees show as "11", and "550" matches eleven rows at the 50 points each row's
        // text names.
        assertEquals("11", ((TextView) melon.findViewById(R.id.tv_melone)).getText().toString());
        assertEquals("550", ((TextView) melon.findViewById(R.id.tv_melon_no)).getText().toString());
        RecyclerView list = melon.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 10);
        pageTo(list, 11);
        assertEquals("预送50积分", text(list, 1, R.id.tv_integral));

        // After the invite button is tapped, the test polls the points record through the API
        // until its data contains "分享奖励（qq）".
        melon.findViewById(R.id.bt_invite_friends).performClick();
        TestApp.waitFor(() -> true);
        TestApp.waitFor(() -> {
            CommonBean records = ApiServiceFactory.getApiServiceInstance().getJifunRecord("rest_jifun_list", "", "1", "1", "1")
                    .toBlocking().first();
            return records.getRedata().toString().contains("分享奖励（qq）");
        });

        // MyInviteActivity is built directly, still as the inviter, and lists the same eleven
        // invitees in one adapter. Row 0 reads "预送50积分".
        MyInviteActivity invite = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        RecyclerView all = invite.findViewById(R.id.rv);
        TestApp.waitFor(() -> all.getAdapter().getItemCount() == 11);
        assertEquals("预送50积分", text(all, 0, R.id.state));
    }

    @Test
    public void myInvitesShowWhoHasBought() {
        // The default login account must have at least two invitees, and the first is shown as
        // "已送50积分".
        TestApp.login();
        MyInviteActivity invite = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        RecyclerView all = invite.findViewById(R.id.rv);
        TestApp.waitFor(() -> all.getAdapter().getItemCount() >= 2);
        assertEquals("已送50积分", text(all, 0, R.id.state));
    }

    @Test
    public void prizeRecordsPageToTheEnd() {
        TestApp.login("13800000004", TestApp.PASSWORD);
        PrizeRecordActivity prizes = MineTest.open(MineTest.mineTab(), R.id.mine_win_record, PrizeRecordActivity.class);
        RecyclerView list = prizes.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 10);
        // On this account's first page of ten prizes, row 0 is "未领" and row 1 is "已领". pageTo then
        // reaches twelve rows.
        assertEquals("1积分", text(list, 0, R.id.prize));
        assertEquals("未领", text(list, 0, R.id.state));
        assertEquals("已领", text(list, 1, R.id.state));
        pageTo(list, 12);

        // A user without prizes sees the empty view.
        TestApp.register(TestApp.newPhone(), "");
        // The screen is built after a fresh registration. With no data, the adapter's single item
        // is its empty view.
        PrizeRecordActivity none = Robolectric.buildActivity(PrizeRecordActivity.class).setup().get();
        RecyclerView empty = none.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> empty.getAdapter().getItemCount() == 1);
        assertTrue(((BaseQuickAdapter) empty.getAdapter()).getData().isEmpty());
    }

    @Test
    public void pointsRecordByTypeTabs() {
        inviterOfEleven();
        JifunRecordActivity record = MineTest.open(MineTest.mineTab(), R.id.rl_integral, JifunRecordActivity.class);
        TabLayout tabs = record.findViewById(R.id.jifun_record_tablayout);
        // There are three tabs, the third being "使用". page maps pager position 0 to the type ""
        // and position 2 to "2".
        assertEquals(3, tabs.getTabCount());
        assertEquals("使用", tabs.getTabAt(2).getText().toString());

        RecyclerView all = page(record, 0);
        TestApp.waitFor(() -> ((BaseQuickAdapter) all.getAdapter()).getData().size() == 10);
        // Row 0 of the all-types list is an invite reward of +50, and the eleven invites page out
        // to eleven rows.
        assertEquals("邀请好友注册", text(all, 0, R.id.jifun_record_title));
        assertEquals("+50", text(all, 0, R.id.jifun_record_num));
        pageTo(all, 11);

        ((ViewPager) record.findViewById(R.id.jifun_record_viewpager)).setCurrentItem(2);
        // The third page's fragment is created only after the pager moves to it, so the test waits
        // until page finds it with a view.
        TestApp.waitFor(() -> page(record, 2) != null);
        RecyclerView used = page(record, 2);
        // The list is laid out again on each check until the empty view's tv_blank appears in it.
        TestApp.waitFor(() -> {
            layout(used);
            return used.findViewById(R.id.tv_blank) != null;
        });
        assertTrue(((BaseQuickAdapter) used.getAdapter()).getData().isEmpty());
        assertEquals("暂无积分记录", ((TextView) used.findViewById(R.id.tv_blank)).getText().toString());
    }

    /** The list of the pager's page at the position (its fragment's argument tells the type). */
    private static RecyclerView page(JifunRecordActivity record, int position) {
        // Searches the activity's own fragment manager and skips fragments that have no view yet.
        // Position 0 matches a "jifunZf" of "" and any other position matches its number, so 2
        // matches "2". Returns null while nothing matches.
        for (Fragment f : record.getSupportFragmentManager().getFragments()) {
            if (f instanceof JifunRecordFragment && f.getView() != null
                    && f.getArguments().getString("jifunZf").equals(position == 0 ? "" : String.valueOf(position))) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}
