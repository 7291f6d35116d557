/*
 * Lists provinces from AddressUtil's area data, and tapping one opens CityActivity with that
 * area's code and name. The screen stays on the back stack while CityActivity is open and finishes
 * when any AreaBean is posted on EventBus. The loading dialog shown before the request is
 * dismissed on completion or on error.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AreaBean;
import com.ixmerex.norrerix.util.AddressUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class ProvinceActivity extends BaseActivity {

    @BindView(R.id.area_rv)
    RecyclerView mRecyclerView;

    private ProvinceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
    }

    @Override
    public void initView() {
        // Replaces the back control's click handling with onBackPressed.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle(getString(R.string.choose_province));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // An empty adapter is set first, so the list has an adapter while the data loads.
        mAdapter = new ProvinceAdapter();
        mRecyclerView.setAdapter(mAdapter);
        loadAddress();
    }

    /**
     * 提取地址
     */
    private void loadAddress() {
        showLoadingDialog();
        AddressUtil.getAreaList().subscribe(new Subscriber<ArrayList<AreaBean>>() {
            @Override
            public void onCompleted() {
                // The dialog is dismissed on both completion and error, so it does not stay up
                // when loading fails.
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }

            @Override
            public void onNext(ArrayList<AreaBean> areaBeen) {
                // Each emitted list replaces the adapter with a new one holding that list.
                mAdapter = new ProvinceAdapter();
                mAdapter.setData(areaBeen);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(ProvinceActivity.this,
                        LinearLayoutManager.VERTICAL, false));
                mRecyclerView.setAdapter(mAdapter);
            }
        });
    }

    private class ProvinceAdapter extends RecyclerView.Adapter<ProvinceHolder> {
        private ArrayList<AreaBean> data = new ArrayList<>();

        @Override
        public ProvinceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(ProvinceActivity.this).inflate(R.layout.item_area, parent, false);
            ProvinceHolder holder = new ProvinceHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(ProvinceHolder holder, final int position) {
            // position is captured at bind time and reused later by the click listener.
            holder.tvArea.setText(data.get(position).getAreaName());
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(ProvinceActivity.this, CityActivity.class);
                    // CityActivity receives the tapped area's code and name under "areaCode" and
                    // "areaName".
                    i.putExtra("areaCode", data.get(position).getAreaCode());
                    i.putExtra("areaName", data.get(position).getAreaName());
                    startActivity(i);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Stores the given list itself, and no change notification is sent, so the caller sets the
         * adapter afterwards, as onNext does.
         */
        public void setData(ArrayList<AreaBean> data) {
            this.data = data;
        }
    }

    private class ProvinceHolder extends RecyclerView.ViewHolder {
        TextView tvArea;
        RelativeLayout rl;

        ProvinceHolder(View view) {
            super(view);
            tvArea = (TextView) view.findViewById(R.id.item_area_tv);
            rl = (RelativeLayout) view.findViewById(R.id.item_area_rl);
        }
    }

    /**
     * Finishes on any AreaBean posted to EventBus, delivered on the main thread; the bean itself
     * is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseSuccess(AreaBean bean) {
        finish();
    }
}
