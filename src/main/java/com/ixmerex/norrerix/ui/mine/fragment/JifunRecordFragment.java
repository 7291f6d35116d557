/*
 * Shows a pull-to-refresh, load-more list of JifunRecordBean rows, filtered by a string passed in
 * through newInstance. Every load goes through presenter.loadData with that string and a flag:
 * true from initView and from a swipe refresh, false from the adapter's load-more callback. The
 * presenter answers through showJifunRecord, which replaces or appends rows by the same flag. It
 * also answers through the loading, load-more and noData callbacks, which drive the refresh
 * spinner, the adapter's footer state and a blank view.
 */
package com.ixmerex.norrerix.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.JifunRecordBean;
import com.ixmerex.norrerix.ui.mine.adapter.JifunRecordAdapter;
import com.ixmerex.norrerix.ui.mine.contract.JifunRecordContract;
import com.ixmerex.norrerix.ui.mine.model.JifunRecordModel;
import com.ixmerex.norrerix.ui.mine.presenter.JifunRecordPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class JifunRecordFragment extends BaseFragment<JifunRecordModel,JifunRecordPresenter> implements JifunRecordContract.View {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BlankView mBlankView;
    private JifunRecordAdapter mAdapter;
    private String mJifunZf;

    /**
     * The argument key "jifunZf" must match the one read in initView, and a fragment built without
     * this factory has no arguments to read there.
     */
    public static JifunRecordFragment newInstance(String type) {
        JifunRecordFragment fragment=new JifunRecordFragment();
        Bundle bundle=new Bundle();
        bundle.putString("jifunZf",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        // Read before the listeners are set up, since both the refresh and load-more callbacks
        // pass mJifunZf on to the presenter.
        mJifunZf = getArguments().getString("jifunZf");
        initSwipeRefreshLayout();
        initRv();
        initEmptyView();
        // The presenter is attached to the model and to this view before the first loadData call,
        // so its results have a view to reach.
        presenter.attachView(model,this);
        presenter.loadData(mJifunZf,true);
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(mJifunZf,true);
            }
        });
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        // Starts with no data; rows arrive only through showJifunRecord.
        mAdapter = new JifunRecordAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // Passing recyclerView lets the adapter watch scrolling and fire this listener near the
        // end of the list, where false asks for the next page instead of a reload.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadData(mJifunZf,false);
            }
        },recyclerView);
    }

    private void initEmptyView() {
        mBlankView = new BlankView(getActivity());
        mBlankView.setRes(R.string.blank_record, R.mipmap.ic_no_collect,0);
        mBlankView.getButton().setVisibility(View.GONE);
    }

    @Override
    public void showJifunRecord(List<JifunRecordBean> list, boolean isRefresh) {
        // A refresh, such as a pull-down, swaps the whole list, while a load-more result is added
        // after the rows already shown.
        if (isRefresh){
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void showLoading(String text) {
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
    public void noData(boolean isNoData) {
        // isNoData is not read: the blank view is attached on every call, and the adapter shows it
        // only while its list is empty.
        mAdapter.setEmptyView(mBlankView);
    }


}
