/*
 * Shows shipment tracking for one order: the carrier name, the tracking number and a vertical list
 * of tracking entries. initView sets up the list with an empty adapter, attaches the presenter and
 * asks it to load using the "id" and "type" intent extras. The presenter answers through
 * showLogisticsInfo, which fills the two labels and swaps the list contents.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.LogisticsBean;
import com.ixmerex.norrerix.ui.mine.adapter.LogisticsAdapter;
import com.ixmerex.norrerix.ui.mine.contract.LogisticsContract;
import com.ixmerex.norrerix.ui.mine.model.LogisticsModel;
import com.ixmerex.norrerix.ui.mine.presenter.LogisticsPresenter;

import java.util.Collections;

public class LogisticsActivity extends BaseActivity<LogisticsModel, LogisticsPresenter>
        implements LogisticsContract.View {

    @BindView(R.id.logistics_type)
    TextView tvType;
    @BindView(R.id.logistics_id)
    TextView tvId;
    @BindView(R.id.logistics_rv)
    RecyclerView recyclerView;

    private LogisticsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
    }

    @Override
    public void initView() {
        initTitle();
        initRecyclerView();

        // Attaching must happen before loadData, because the presenter reports its results back to
        // this view.
        presenter.attachView(model, this);
        presenter.loadData(getIntent().getStringExtra("id"), getIntent().getStringExtra("type"));
    }

    private void initTitle() {
        setTitle(getString(R.string.logistics_detail));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Starts with no data; the list stays empty until showLogisticsInfo replaces it.
        mAdapter = new LogisticsAdapter(null);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLogisticsInfo(LogisticsBean bean) {
        // A null bean changes nothing on screen.
        if (bean != null) {
            tvType.setText(getString(R.string.delivery_format, EmptyUtil.checkString(bean.getShipperName())));
            tvId.setText(getString(R.string.delivery_id_format, EmptyUtil.checkString(bean.getLogisticCode())));

            // newest entries first
            Collections.reverse(bean.getRedata());
            // reverse works in place on the bean's own list, so entries A, B, C become C, B, A in
            // that same list before the adapter receives it.
            mAdapter.replaceData(bean.getRedata());
        }
    }

    /**
     * Both loading callbacks do nothing, so no progress indicator appears while data loads.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void dismissLoading() {
    }
}
