/*
 * Lists the cities under the area whose code arrives in the "areaCode" extra, fetched through
 * AddressUtil.getCityList. Tapping a city posts an AreaBean on the default EventBus and closes the
 * screen. initView builds an empty adapter and starts the load, and onNext swaps in the received
 * list and redraws. The posted bean combines the area code and name from the intent with the code
 * and name of the tapped city, so the receiver gets both levels of the choice in one event.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.ixmerex.norrerix.bean.CityCode;
import com.ixmerex.norrerix.util.AddressUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class CityActivity extends BaseActivity {

    @BindView(R.id.area_rv)
    RecyclerView mRecyclerView;
    private CityAdapter mAdapter;
    /**
     * Read in loadAddress and copied into every posted AreaBean; null when the caller leaves the
     * extra out.
     */
    private String areaCode;
    private String areaName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
    }

    @Override
    public void initView() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle(getString(R.string.choose_city));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CityAdapter();
        mRecyclerView.setAdapter(mAdapter);
        loadAddress();
    }

    private void loadAddress() {
        // The dialog opens before the request and is closed in onCompleted or onError.
        showLoadingDialog();
        areaCode = getIntent().getStringExtra("areaCode");
        areaName = getIntent().getStringExtra("areaName");
        // On error only the dialog closes; the adapter keeps its empty list and no rows appear.
        AddressUtil.getCityList(areaCode).subscribe(new Subscriber<ArrayList<CityCode.SubBean>>() {
            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }

            @Override
            public void onNext(ArrayList<CityCode.SubBean> list) {
                // setData only swaps the reference, so the explicit notifyDataSetChanged is what
                // makes the rows appear.
                mAdapter.setData(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds one row per city; data starts as an empty list, so getItemCount is 0 before the first
     * onNext.
     */
    private class CityAdapter extends RecyclerView.Adapter<CityHolder> {
        private ArrayList<CityCode.SubBean> data;

        public CityAdapter() {
            data = new ArrayList<>();
        }

        @NonNull
        @Override
        public CityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_area, viewGroup, false);
            return new CityHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CityHolder cityHolder, final int position) {
            cityHolder.tvArea.setText(data.get(position).getName());
            // Each bind installs a fresh listener that closes over this row's position, e.g. the
            // third row posts the code and name of data.get(2).
            cityHolder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //1.返回地址
                    AreaBean bean = new AreaBean();
                    // The area fields come from the intent, not from the list row.
                    bean.setAreaCode(areaCode);
                    bean.setAreaName(areaName);
                    bean.setCityCode(data.get(position).getCode());
                    bean.setCityName(data.get(position).getName());
                    EventBus.getDefault().post(bean);
                    //2.finish当前Activity
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void setData(ArrayList<CityCode.SubBean> data) {
            this.data = data;
        }
    }

    private class CityHolder extends RecyclerView.ViewHolder {
        TextView tvArea;
        RelativeLayout rl;

        /**
         * Looks up the label and the clickable row container once per inflated view.
         */
        public CityHolder(@NonNull View itemView) {
            super(itemView);
            tvArea = (TextView) itemView.findViewById(R.id.item_area_tv);
            rl = (RelativeLayout) itemView.findViewById(R.id.item_area_rl);
        }
    }
}
