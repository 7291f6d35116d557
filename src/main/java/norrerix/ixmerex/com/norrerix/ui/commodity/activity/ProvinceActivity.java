/*
 * Lists provinces and opens the city picker for the one tapped. initView wires the back button and
 * title and attaches an empty list. It then calls loadAddress, which shows a loading dialog and
 * subscribes to the area list. Each list the subscription emits replaces the adapter and layout
 * manager. Tapping a row starts CityActivity with that row's code and name in the extras
 * "areaCode" and "areaName". chooseSuccess finishes the activity whenever it is delivered an
 * AreaBean event.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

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

import java.util.ArrayList;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.bean.AreaBean;
import norrerix.ixmerex.com.norrerix.util.AddressUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 省、市、区
 */
public class ProvinceActivity extends BaseActivity {
    /**
     * Assigned by ProvinceActivity_ViewBinding from R.id.area_rv. It is null until that binding
     * runs and again after unbind.
     */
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
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setTitle(getString(R.string.choose_province));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // An empty adapter is attached first, so the list has something to render before the data
        // arrives.
        mAdapter = new ProvinceAdapter();
        mRecyclerView.setAdapter(mAdapter);

        loadAddress();
    }

    private void loadAddress() {
        // The dialog is dismissed in both onCompleted and onError, so it does not stay up when
        // loading fails.
        showLoadingDialog();

        AddressUtil.getAreaList().subscribe(new Subscriber<ArrayList<AreaBean>>() {
            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }

            @Override
            public void onNext(ArrayList<AreaBean> areaBeen) {
                // Each emission builds a fresh adapter and layout manager rather than updating the
                // current ones. This matters because setData alone does not notify the view.
                mAdapter = new ProvinceAdapter();
                mAdapter.setData(areaBeen);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(ProvinceActivity.this, RecyclerView.VERTICAL, false));
                mRecyclerView.setAdapter(mAdapter);
            }
        });
    }

    /**
     * Any AreaBean delivered here ends the activity whatever its contents, and delivery is on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseSuccess(AreaBean areaBean) {
        finish();
    }

    private class ProvinceAdapter extends RecyclerView.Adapter<ProvinceHolder> {

        private ArrayList<AreaBean> data;

        ProvinceAdapter() {
            data = new ArrayList<>();
        }

        @Override
        public ProvinceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ProvinceActivity.this).inflate(R.layout.item_area, parent, false);
            return new ProvinceHolder(view);
        }

        @Override
        public void onBindViewHolder(ProvinceHolder holder, final int position) {
            holder.tvArea.setText(data.get(position).getAreaName());

            // position is captured at bind time and data is read again when the click happens, so
            // both the code and the name come from the same entry.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ProvinceActivity.this, CityActivity.class);
                    intent.putExtra("areaCode", data.get(position).getAreaCode());
                    intent.putExtra("areaName", data.get(position).getAreaName());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * This replaces the list without notifyDataSetChanged. A caller must attach the adapter
         * afresh or notify it; loadAddress does the former.
         */
        public void setData(ArrayList<AreaBean> data) {
            this.data = data;
        }
    }

    private class ProvinceHolder extends RecyclerView.ViewHolder {
        TextView tvArea;
        RelativeLayout rl;

        /**
         * Both views are looked up once per holder, so binding only sets the text and the
         * listener.
         */
        ProvinceHolder(View itemView) {
            super(itemView);
            tvArea = (TextView) itemView.findViewById(R.id.item_area_tv);
            rl = (RelativeLayout) itemView.findViewById(R.id.item_area_rl);
        }
    }
}
