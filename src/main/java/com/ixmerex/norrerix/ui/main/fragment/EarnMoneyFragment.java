/*
 * Shows a paged list of items that open as web pages. initView sets the top margin, a vertical
 * list with dividers and the listeners, and requests the first page. getData(true), used at start
 * and on pull-to-refresh, answers through showList, which replaces the data. getData(false), fired
 * by load-more, answers through addList, which appends. The presenter drives the refresh spinner
 * through showLoading and dismissLoading, and the load-more footer through the three loadMore
 * methods.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.EarnMoneyBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.adapter.EarnMoneyAdapter;
import com.ixmerex.norrerix.ui.main.contract.EarnMoneyContract;
import com.ixmerex.norrerix.ui.main.model.EarnMoneyModel;
import com.ixmerex.norrerix.ui.main.presenter.EarnMoneyPresenter;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.util.List;

public class EarnMoneyFragment extends BaseFragment<EarnMoneyModel, EarnMoneyPresenter> implements EarnMoneyContract.View {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private EarnMoneyAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        mAdapter = new EarnMoneyAdapter(null);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        int statusHeight = ScreenUtil.getStatusHeight(activity);
        // Top margin is the status bar height plus 46dp, e.g. 72px + 138px = 210px on a 3x density
        // screen.
        params.setMargins(0, statusHeight + ScreenUtil.dp2px(activity, 46), 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearLayoutDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.bg_light_gray_line));
        recyclerView.setAdapter(mAdapter);
        presenter.getData(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data list; no header is added to this adapter.
                EarnMoneyBean bean = mAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), H5Activity.class);
                // H5Activity receives the item's url, title and introduction, with showShare set
                // to true.
                intent.putExtra("h5_url", bean.getNewsUrl());
                intent.putExtra("title", bean.getTitles());
                intent.putExtra("introduce", bean.getIntroduce());
                intent.putExtra("showShare", true);
                startActivity(intent);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData(true);
            }
        });
        //-------------- 加载更多 ---------
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false marks a load-more request, in contrast to the true used at start
                // and on refresh.
                presenter.getData(false);
            }
        }, recyclerView);
    }

    @Override
    public void showList(List<EarnMoneyBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void addList(List<EarnMoneyBean> list) {
        // Ending the load-more state before appending lets the adapter request another page once
        // the new rows scroll into view.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public void showLoading(String content) {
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

    /**
     * Empty results get no special display here.
     */
    @Override
    public void noData(boolean b) {

    }
}
