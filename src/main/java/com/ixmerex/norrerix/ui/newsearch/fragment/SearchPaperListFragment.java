/*
 * Shows a paged list of articles for one keyword and sort order, with loading delegated to
 * NewSearchPresenter. Each request reads "title" and "orderBy" from the arguments. The first load
 * and swipe-to-refresh call loadData(true), and scrolling to the end calls loadData(false). The
 * presenter answers through the View callbacks: showList replaces the data, addList appends, and
 * the swipe spinner serves as the loading indicator. Tapping a row opens H5Activity with that
 * article's news URL.
 */
package com.ixmerex.norrerix.ui.newsearch.fragment;

import android.content.Intent;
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
import com.ixmerex.norrerix.bean.NewsflashBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.newsearch.adapter.PaperAdapter;
import com.ixmerex.norrerix.ui.newsearch.contract.NewSearchContract;
import com.ixmerex.norrerix.ui.newsearch.model.NewSearchModel;
import com.ixmerex.norrerix.ui.newsearch.presenter.NewSearchPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.util.List;

/**
 * 描述: 文章列表fragment
 */
public class SearchPaperListFragment  extends BaseFragment<NewSearchModel, NewSearchPresenter> implements NewSearchContract.View{
    /**
     * Both values are read from the arguments on every load, so each request uses the keyword and
     * sort this fragment was created with.
     */
    public static SearchPaperListFragment newInstance(String title,String orderBy) {
        SearchPaperListFragment fragment=new SearchPaperListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("orderBy", orderBy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PaperAdapter mAdapter;
    private BlankView mBlankView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        // The blank view is built up front so that noData can attach it at any time.
        initEmptyView();
        // The adapter starts with no data; rows arrive through showList and addList.
        mAdapter = new PaperAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearLayoutDivider(getContext(), 1, R.drawable.bg_light_gray_line));
        recyclerView.setAdapter(mAdapter);

        // This fires when the list is scrolled to its end; it passes false, so the request is for
        // the next page rather than a reload.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadData(false,getArguments().getString("title"),getArguments().getString("orderBy"));
            }
        }, recyclerView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(true,getArguments().getString("title"),getArguments().getString("orderBy"));
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(),H5Activity.class);
                // The position is looked up in the adapter's current data, which holds every page
                // loaded so far.
                intent.putExtra("h5_url",mAdapter.getData().get(position).getNewsUrl());
                startActivity(intent);
            }
        });
        // The model and view must be attached before the first loadData, because the presenter
        // uses both.
        presenter.attachView(model, this);
        // The first load counts as a refresh, so its result goes through showList.
        presenter.loadData(true,getArguments().getString("title"),getArguments().getString("orderBy"));
    }

    @Override
    public void showList(List<NewsflashBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void addList(List<NewsflashBean> list) {
        mAdapter.addData(list);
    }

    @Override
    public void showLoading(String msg) {
        // The message is not used; loading is shown only as the swipe spinner.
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
     * The flag is not read; true and false both attach the same blank view.
     */
    @Override
    public void noData(boolean noData) {
        mAdapter.setEmptyView(mBlankView);

    }

    private void initEmptyView() {
        mBlankView = new BlankView(getContext());
        mBlankView.setRes(0, R.mipmap.ic_no_data, 0);
        // The blank view's button is hidden, so it shows only the no-data image.
        mBlankView.getButton().setVisibility(View.GONE);
    }
}
