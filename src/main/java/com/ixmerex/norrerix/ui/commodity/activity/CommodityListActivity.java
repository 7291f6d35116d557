/*
 * Shows a read-only vertical list of the items passed in the "shopping_list" intent extra, under a
 * title with a back button.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.commodity.adapter.CommodityListAdapter;

import java.util.ArrayList;

public class CommodityListActivity extends BaseActivity {

    @BindView(R.id.commodity_list_rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    CommodityListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
    }

    @Override
    public void initView() {
        // The refresh layout is switched off because the list comes only from the intent and
        // nothing reloads it.
        swipeRefreshLayout.setEnabled(false);
        initTitle();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The extra is cast to a raw ArrayList and handed to the adapter as is.
        ArrayList list = (ArrayList) getIntent().getSerializableExtra("shopping_list");
        adapter = new CommodityListAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    private void initTitle() {
        // setBack returns the back view, and a click on it finishes the screen.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.commodity_list));
    }
}
