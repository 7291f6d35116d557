/*
 * Lists the user's prize records with pull-to-refresh and paging. initView wires up the list,
 * attaches the presenter and requests the first page. getData(true) reloads from the start, and
 * getData(false) fetches the next page when the adapter asks for more. The presenter reports back
 * through showList for a fresh page, addList for appended pages, the loadMore methods for paging
 * state and noData for an empty result, while the swipe spinner serves as the loading indicator.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.PrizeRecordBean;
import com.ixmerex.norrerix.ui.mine.adapter.PrizeRecordAdapter;
import com.ixmerex.norrerix.ui.mine.contract.PrizeRecordContract;
import com.ixmerex.norrerix.ui.mine.model.PrizeRecordModel;
import com.ixmerex.norrerix.ui.mine.presenter.PrizeRecordPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.util.List;

/**
 * 描述：中奖记录
 */
public class PrizeRecordActivity extends BaseActivity<PrizeRecordModel,PrizeRecordPresenter> implements PrizeRecordContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PrizeRecordAdapter mAdapter;

    /**
     * Set as the adapter's empty view when the presenter reports no data; its button is hidden.
     */
    private BlankView mBlankView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
    }

    @Override
    public void initView() {
        initTitle();
        initEmptyView();
        presenter.attachView(model, this);
        mAdapter = new PrizeRecordAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearLayoutDivider(this, 1, R.drawable.bg_light_gray_line));
        // When the adapter reaches its end, this asks the presenter for the next page rather than
        // a refresh.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(false);
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData(true);
            }
        });
        // The first page loads as a refresh, so the spinner shows and showList replaces the null
        // initial data.
        presenter.getData(true);
    }

    private void initEmptyView() {
        mBlankView = new BlankView(this);
        mBlankView.setRes(0, R.mipmap.ic_no_data, 0);
        mBlankView.getButton().setVisibility(View.GONE);
    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("中奖记录");
    }


    @Override
    public void showList(List<PrizeRecordBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void addList(List<PrizeRecordBean> list) {
        // Ends the current load-more state before appending, so the footer can trigger the next
        // page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public void showLoading(String loadTitle) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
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
    public void noData(boolean refresh) {
        mAdapter.setEmptyView(mBlankView);
    }
}
