/*
 * Checks the categories tab of the main screen. Tapping a first-level name refills the
 * second-level list, and tapping a cell there starts a search for its name. A category with
 * nothing below it leaves the second list with one row holding a BlankView. Rows in both lists
 * keep their name in a TextView with the id tv, which is what text reads.
 */
package com.ixmerex.norrerix.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.Ui;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.view.widget.BlankView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Categories: first-level list, second-level grid of the chosen one, a tap searches; none below shows a blank. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void pickACategoryThenASubCategoryToSearchIt() {
        MainActivity a = Ui.launch();
        ((RadioGroup) a.findViewById(R.id.rg_bottom_btn)).check(R.id.rb_news);
        // Checking the radio button switches tabs, and settling lets the categories fragment lay
        // out before the lists are read.
        Ui.settle();
        RecyclerView one = a.findViewById(R.id.rv1);
        RecyclerView two = a.findViewById(R.id.rv2);
        Ui.rows(one, 5);
        Ui.rows(two, 3);
        assertEquals("男装", text(Ui.row(one, 1)));
        assertEquals("连衣裙", text(Ui.row(two, 0)));

        // The tap goes to the row's tv child, since that child is what is clicked to choose a
        // category.
        Ui.click(Ui.row(one, 1).findViewById(R.id.tv));
        // The second list refills asynchronously, so the test waits until its first cell shows the
        // new category's first name.
        TestApp.waitFor(() -> "衬衫".equals(text(Ui.row(two, 0))));
        assertEquals("夹克", text(Ui.row(two, 1)));
        Ui.click(Ui.row(two, 2));
        Intent search = Ui.next(a);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("袜子", search.getStringExtra("content"));

        Ui.click(Ui.row(one, 4).findViewById(R.id.tv));
        // One item with empty adapter data means the single row is the adapter's empty view, not a
        // category.
        TestApp.waitFor(() -> two.getAdapter().getItemCount() == 1 && ((BaseQuickAdapter<?, ?>) two.getAdapter()).getData().isEmpty());
        assertTrue(((ViewGroup) Ui.row(two, 0)).getChildAt(0) instanceof BlankView);
    }

    /**
     * Shared by both lists, since each row keeps its name under R.id.tv.
     */
    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv)).getText().toString();
    }
}
