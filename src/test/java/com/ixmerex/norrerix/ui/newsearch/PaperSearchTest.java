/*
 * These tests cover the article search list. Each one builds SearchPaperFragment for a keyword
 * through host and reads the results against the TestApp server with the tree helpers borrowed
 * from SearchTest. Results load asynchronously, so every check first polls with TestApp.waitFor
 * until the expected rows appear. One test cycles the three sort controls and the page a tap
 * opens. Another checks the empty view. The third pages through 25 published articles and undoes
 * the publish in a finally block.
 */
package com.ixmerex.norrerix.ui.newsearch;

import static com.ixmerex.norrerix.ui.search.SearchTest.click;
import static com.ixmerex.norrerix.ui.search.SearchTest.shown;
import static com.ixmerex.norrerix.ui.search.SearchTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.newsearch.fragment.SearchPaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaperSearchTest {

    /** Article search: nothing in the app creates SearchPaperFragment, so it is hosted directly. */
    @Test
    public void articlesSortByNewestViewsAndLikesAndOpenTheirPage() {
        Fragment paper = host("积分");
        View root = paper.getView();
        // Titles arrive asynchronously, so asserting before this wait would read an empty list.
        TestApp.waitFor(() -> shown(root, R.id.title).size() == 2);
        assertEquals(Arrays.asList("积分玩法全解析", "邀请好友赚积分"), shown(root, R.id.title));
        // The sales control orders by view count, so the second article, with 379 views, moves
        // ahead of the first, with 268.
        root.findViewById(R.id.sales).performClick();
        // This waits on the exact order rather than the size, because the size stays at 2 across
        // the re-sort.
        TestApp.waitFor(() -> shown(root, R.id.title).equals(Arrays.asList("邀请好友赚积分", "积分玩法全解析")));
        assertEquals(Arrays.asList("379", "268"), shown(root, R.id.watch));
        root.findViewById(R.id.hot).performClick();
        // The hot control orders by likes, 52 before 19, which this wait checks on the thumb_up
        // texts.
        TestApp.waitFor(() -> shown(root, R.id.thumb_up).equals(Arrays.asList("52", "19")));

        // click climbs from the title text to the nearest ancestor with a click listener, so the
        // whole row receives the tap.
        click(root, "邀请好友赚积分");
        // Robolectric records started activities instead of launching them, and
        // getNextStartedActivity returns the intent the tap produced.
        Intent next = shadowOf(paper.getActivity()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("h5_url").endsWith("/m/news/n7"));
    }

    @Test
    public void aKeywordNoArticleHasShowsTheEmptyView() {
        View root = host("手机壳").getView();
        // shown casts every match to TextView, so the empty view's visibility is checked on the
        // raw list from views instead.
        TestApp.waitFor(() -> views(root).stream().anyMatch(v -> v.getId() == R.id.iv_blank && v.isShown()));
        assertTrue(shown(root, R.id.title).isEmpty());
    }

    @Test
    public void pagingGoesOnPastTheSecondPageUntilTheLast() {
        // The 25 titles are numbered so that the very last one, 分页文章24, proves the final page
        // arrived.
        String[][] news = new String[25][];
        for (int i = 0; i < news.length; i++) {
            news[i] = new String[]{"分页文章" + i, "5", "0", "快讯"};
        }
        // publish returns a Runnable that removes these rows again, and the finally block runs it
        // so later tests see the default data even after a failure.
        Runnable unpublish = TestApp.server().publish(news);
        try {
            View root = host("分页文章").getView();
            TestApp.waitFor(() -> root.findViewById(R.id.recycler_view) != null);
            RecyclerView rv = root.findViewById(R.id.recycler_view);
            // Each poll scrolls to the current last item and lays the list out again, which lets
            // reaching the end request the next page. The loop ends only when title 24 is shown
            // and the last child is the end-of-list footer text.
            TestApp.waitFor(() -> {
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                Ui.layout(rv);
                View last = rv.getChildAt(rv.getChildCount() - 1);
                return shown(root, R.id.title).contains("分页文章24") && last instanceof TextView
                        && "没有更多了".equals(((TextView) last).getText().toString());
            });
            // The count is 25 articles plus the footer row, which makes 26.
            assertEquals(26, rv.getAdapter().getItemCount());
        } finally {
            unpublish.run();
        }
    }

    /**
     * host creates the fragment through newInstance with the keyword and hands it to Ui.host to be
     * attached. The caller then reads its view.
     */
    static Fragment host(String keyword) {
        Fragment paper = SearchPaperFragment.newInstance(keyword);
        Ui.host(paper);
        return paper;
    }
}
