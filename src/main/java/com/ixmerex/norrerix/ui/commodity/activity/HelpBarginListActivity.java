/*
 * Lists bargain-help requests with pull-to-refresh and paging. Rows offer ignore and help buttons,
 * which pass the row's order id to presenter.noBargin or presenter.helpBargin. When either
 * succeeds, the list is reloaded from its first page. The presenter reports results back through
 * the data, empty and loadMore methods, and it drives the refresh spinner through showLoading and
 * dismissLoading.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.BarginHelperListBean;
import com.ixmerex.norrerix.ui.commodity.adapter.BarginHelperAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.BarginHelperContract;
import com.ixmerex.norrerix.ui.commodity.model.BarginHelperModel;
import com.ixmerex.norrerix.ui.commodity.presenter.BarginHelperPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

public class HelpBarginListActivity extends BaseActivity<BarginHelperModel, BarginHelperPresenter> implements BarginHelperContract.View {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView rvContent;

    private BarginHelperAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_activity_help_bargin_list);
    }

    @Override
    public void initView() {
        // The presenter needs the model and this view before the first getBarginHelperData call.
        presenter.attachView(model, this);
        rlTitleBack.setVisibility(View.VISIBLE);
        rlTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("帮砍列表");

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        // The adapter must exist before setCallBack and the load-more listener, which both call
        // into mAdapter.
        mAdapter = new BarginHelperAdapter(null);
        rvContent.setAdapter(mAdapter);
        setCallBack();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true requests the first page again; false, below, requests the next page.
                presenter.getBarginHelperData(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getBarginHelperData(false);
            }
        }, rvContent);
        presenter.getBarginHelperData(true);
    }

    
    /**
     * Three views are wired to this handler, but only the back arrow acts; clicks on the two
     * titles match no case and do nothing.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_title, R.id.tv_title_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    public void setCallBack() {
        mAdapter.setClick(new BarginHelperAdapter.Click() {
            @Override
            public void ignoreClick(int position, String orderId) {
                // The position is not used; the presenter only receives the order id.
                presenter.noBargin(orderId);
            }

            @Override
            public void barginClick(int position, String orderId) {
                presenter.helpBargin(orderId);
            }
        });
    }

    @Override
    public void showBarginHelpNewData(List<BarginHelperListBean> barginHelperList) {
        mAdapter.setNewData(barginHelperList);
    }

    @Override
    public void showBarginHelpAddData(List<BarginHelperListBean> barginHelperList) {
        // Only appends rows; the load-more state is ended separately through loadMoreComplete,
        // loadMoreFail or loadMoreEnd.
        mAdapter.addData(barginHelperList);
    }

    @Override
    public void noData(boolean isNew) {
        // Runs the same way whether or not isNew is set.
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.bg_def_blank, 0);
        // Clearing the data makes the adapter show the blank view set on the next line in place of
        // old rows.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(blankView);
    }

    @Override
    public void noBarginSuccess() {
        // Reloads from the first page so the ignored row disappears from the list.
        presenter.getBarginHelperData(true);
    }

    @Override
    public void showLoading(@Nullable String message) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        // Stops the spinner only if it is running, so extra dismiss calls are harmless.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Failure leaves the list and spinner as they are.
     */
    @Override
    public void noBarginFauilure() {

    }

    @Override
    public void helpBarginSuccess() {
        // Reloads the first page so the row reflects the completed help.
        presenter.getBarginHelperData(true);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void helpBarginFailure() {

    }
}
