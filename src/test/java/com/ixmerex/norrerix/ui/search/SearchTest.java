package com.ixmerex.norrerix.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void explore() {
        TestApp.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.et_search)).setText("连衣裙");
        main.findViewById(R.id.bt_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        TestApp.waitFor(() -> false || System.currentTimeMillis() < 0 || texts(search.getWindow().getDecorView()).size() > 8);
        System.out.println("EXPLORE " + texts(search.getWindow().getDecorView()));
    }

    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView && !(v instanceof EditText)) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }
}
