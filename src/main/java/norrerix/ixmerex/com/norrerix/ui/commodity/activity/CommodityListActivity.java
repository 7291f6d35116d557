/*
 * Shows, in a vertical RecyclerView, the OrderInfo list passed in the "shopping_list" serializable
 * extra, under a title bar whose back button calls onBackPressed.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.bean.OrderInfo;
import norrerix.ixmerex.com.norrerix.ui.commodity.adapter.CommodityListAdapter;

public class CommodityListActivity extends BaseActivity {

    @BindView(R.id.commodity_list_rv)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
    }

    @Override
    public void initView() {
        initTitle();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The cast expects the extra to have been put as an ArrayList of OrderInfo; when the extra
        // is absent the adapter receives null.
        ArrayList<OrderInfo> orderInfoList = (ArrayList<OrderInfo>) getIntent().getSerializableExtra("shopping_list");
        // Vertical and not reversed, so items run top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CommodityListAdapter adapter = new CommodityListAdapter(this, orderInfoList);
        recyclerView.setAdapter(adapter);
    }

    private void initTitle() {
        // setBack returns the back view, so its click can be routed to onBackPressed.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle(R.string.edit_receive_address);
    }
}
