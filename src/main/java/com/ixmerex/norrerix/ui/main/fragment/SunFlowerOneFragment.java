/*
 * Shows a paged two-column list of items for one showIndex and newsClass pair, which come in
 * through newInstance. initView attaches the presenter and asks it for data with true on start and
 * on pull-to-refresh, and with false when the list reaches its end. The presenter answers through
 * the view callbacks: showNewData replaces the list, showData appends a page, the loadMore methods
 * report the paging state, and noData swaps in an empty view. Tapping an item opens its newsUrl in
 * H5Activity.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.SunFlowerBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.adapter.SunFlowerOneFragmentRvAdpter;
import com.ixmerex.norrerix.ui.main.contract.SunFlowerContract;
import com.ixmerex.norrerix.ui.main.model.SunFlowerModel;
import com.ixmerex.norrerix.ui.main.presenter.SunFlowerPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;

import java.util.List;

public class SunFlowerOneFragment extends BaseFragment<SunFlowerModel,SunFlowerPresenter> implements SunFlowerContract.View{


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SunFlowerOneFragmentRvAdpter mAdapter;
    /**
     * Overwritten in initView from the arguments, so every request uses the values given to
     * newInstance.
     */
    String showIndex="";
    String newsClass="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    public static SunFlowerOneFragment newInstance(String showIndex,String newsClass) {
        SunFlowerOneFragment simpleFragment = new SunFlowerOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("showIndex",showIndex);
        bundle.putString("newsClass",newsClass);
        simpleFragment.setArguments(bundle);
        return simpleFragment;
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Starts with no data; the first request fills the list through showNewData.
        mAdapter = new SunFlowerOneFragmentRvAdpter(null);
        recyclerView.setAdapter(mAdapter);
        showIndex=getArguments().getString("showIndex");
        newsClass=getArguments().getString("newsClass");
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.requestSunFlower(true,showIndex,newsClass);
        });
        // The adapter calls this when the list is scrolled near its end. The presenter must then
        // call one of the loadMore methods so the adapter leaves its loading state.
        mAdapter.setOnLoadMoreListener(() -> {
            presenter.requestSunFlower(false,showIndex,newsClass);


        }, recyclerView);
        //条目点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Items are taken from the adapter's data by position, so they must be SunFlowerBean
            // instances.
            SunFlowerBean bean= (SunFlowerBean) adapter.getData().get(position);
            Intent intent=new Intent(getContext(), H5Activity.class);
            intent.putExtra("h5_url",bean.getNewsUrl());
            startActivity(intent);
        });


        presenter.requestSunFlower(true,showIndex,newsClass);



    }

    @Override
    public void showNewData(List<SunFlowerBean> results) {
        mAdapter.setNewData(results);
    }

    @Override
    public void showData(List<SunFlowerBean> results) {

        mAdapter.addData(results);
    }

    /**
     * The pull-to-refresh spinner serves as the loading indicator, and msg is not shown.
     */
    @Override
    public void showLoading(@Nullable String msg) {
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
    public void noData(boolean isNoNetwork) {

        BlankView blankView = new BlankView(activity);
        blankView.setRes(0,R.mipmap.bg_def_blank,0);
        blankView.getButton().setVisibility(View.GONE);
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(blankView);
    }
}
