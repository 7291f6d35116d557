/*
 * Lists the cities under the area code passed in, then returns the chosen city together with the
 * incoming area. loadAddress reads the areaCode and areaName extras, subscribes to
 * AddressUtil.getCityList and gives each emitted list to the inner adapter. Tapping a row builds
 * an AreaBean holding both the area and the city, posts it on the default EventBus and finishes
 * the screen.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.bean.AreaBean;
import norrerix.ixmerex.com.norrerix.bean.CityCode;
import norrerix.ixmerex.com.norrerix.util.AddressUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class CityActivity extends BaseActivity {

    @BindView(R.id.area_rv)
    RecyclerView mRecyclerView;
    private CityAdapter mAdapter;
    /**
     * These are kept in fields because every row's click handler copies them into the AreaBean it
     * posts.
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(CityActivity.this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CityAdapter();
        mRecyclerView.setAdapter(mAdapter);
        loadAddress();
    }

    private void loadAddress() {
        // Both onCompleted and onError dismiss the dialog, so it closes whether the city lookup
        // succeeds or fails.
        showLoadingDialog();
        areaCode = getIntent().getStringExtra("areaCode");
        areaName = getIntent().getStringExtra("areaName");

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
            public void onNext(ArrayList<CityCode.SubBean> areaBeen) {
                // Each emission replaces the whole list instead of appending to it, then redraws
                // every row.
                mAdapter.setData(areaBeen);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private class CityAdapter extends RecyclerView.Adapter<CityHolder> {
        private ArrayList<CityCode.SubBean> data = new ArrayList<>();

        CityAdapter() {
        }

        @Override
        public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_area, parent, false);
            return new CityHolder(view);
        }

        @Override
        public void onBindViewHolder(CityHolder holder, final int position) {
            holder.tvArea.setText(data.get(position).getName());
            // The listener captures the bound position and reads the code and name from data only
            // when the row is clicked.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AreaBean areaBean = new AreaBean();
                    areaBean.setAreaCode(areaCode);
                    areaBean.setAreaName(areaName);
                    areaBean.setCityCode(data.get(position).getCode());
                    areaBean.setCityName(data.get(position).getName());
                    EventBus.getDefault().post(areaBean);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Only the reference is swapped, so the caller must notify the adapter, as onNext does.
         */
        public void setData(ArrayList<CityCode.SubBean> data) {
            this.data = data;
        }
    }

    /**
     * Holds the row's text view and its clickable container, looked up once for each inflated row.
     */
    private class CityHolder extends RecyclerView.ViewHolder {
        TextView tvArea;
        RelativeLayout rl;

        CityHolder(View itemView) {
            super(itemView);
            tvArea = (TextView) itemView.findViewById(R.id.item_area_tv);
            rl = (RelativeLayout) itemView.findViewById(R.id.item_area_rl);
        }
    }

}
