package com.ixmerex.norrerix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.NewsListBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.adapter.MainNewsFragmentAdapter;
import com.ixmerex.norrerix.ui.main.contract.MainNewsFragmentContract;
import com.ixmerex.norrerix.ui.main.listener.RefreshFinishedListener;
import com.ixmerex.norrerix.ui.main.model.MainNewsFragmentModel;
import com.ixmerex.norrerix.ui.main.presenter.MainNewsFragmentPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

public class MainNewsFragment extends BaseFragment<MainNewsFragmentModel, MainNewsFragmentPresenter> implements
        MainNewsFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set in initView only when the host activity implements RefreshFinishedListener; otherwise it
     * stays null, which is why dismissLoading checks it.
     */
    private RefreshFinishedListener finishedListener;
    @BindView(R.id.rv_main_content)
    RecyclerView lRecyclerView;
    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    private MainNewsFragmentAdapter mDataAdapter;
    /**
     * Built on the first noData call and reused after that, so repeated calls don't create new
     * views.
     */
    BlankView blankView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity_main, container, false);
    }

    /**
     * The four strings go under differently named keys: key under "title", entrance under
     * "layout_type", articleSource under "sort" and mainPageSort under "id".
     */
    public static MainNewsFragment newInstance(String key, String entrance, String articleSource, String mainPageSort) {
        MainNewsFragment mainCommodityFragment = new MainNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", key);
        bundle.putString("layout_type", entrance);
        bundle.putString("sort", articleSource);
        bundle.putString("id", mainPageSort);
        mainCommodityFragment.setArguments(bundle);
        return mainCommodityFragment;
    }

    @Override
    public void initView() {
        // Attaches the model and this view before any presenter request, so results can reach the
        // callbacks below.
        presenter.attachView(model, this);
        // The adapter starts with no rows; every row arrives through loadNewsList.
        mDataAdapter = new MainNewsFragmentAdapter(null);
        lRecyclerView.setAdapter(mDataAdapter);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        lRecyclerView.addItemDecoration(new RecyclerViewDivider(activity,
                LinearLayoutManager.VERTICAL));
        mDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, H5Activity.class);
                // The row is read from the adapter's current data at the tapped position and cast
                // to NewsListBean; these extras are what H5Activity is given, with sharing
                // switched on.
                NewsListBean dataBean = (NewsListBean) adapter.getData().get(position);
                intent.putExtra("h5_url", dataBean.getNewsUrl());
                intent.putExtra("title", dataBean.getTitles());
                intent.putExtra("introduce", dataBean.getIntroduce());
                intent.putExtra("showShare", true);
                startActivity(intent);
            }
        });

        if (activity instanceof RefreshFinishedListener) {
            finishedListener = (RefreshFinishedListener) activity;
        }

    }

    @Override
    public void lazyLoad() {
        presenter.getNewsList(true);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void dismissLoading() {
        // Hides the spinner only if it is still showing; later calls leave it gone.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (finishedListener != null) {
            finishedListener.onRefreshFinishedListener();
        }
    }

    @Override
    public void loadMoreComplete() {
        if (mDataAdapter != null)
            mDataAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        if (mDataAdapter != null)
            mDataAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        if (mDataAdapter != null)
            mDataAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean off) {
        if (blankView == null) {
            blankView = new BlankView(activity);
            blankView.setRes(0, R.mipmap.bg_def_blank, 0);
            blankView.getButton().setVisibility(View.GONE);
        }
        // The off flag is ignored: every call installs the same blank view as the adapter's empty
        // view.
        mDataAdapter.setEmptyView(blankView);
    }

    @Override
    public void onLoadMoreRequested() {
        // false asks the presenter for the next page rather than a fresh first page.
        presenter.getNewsList(false);
    }

    @Override
    public void loadNewsList(List<NewsListBean> data, int curPage) {
        // Page 1 replaces all rows and registers load-more only then, so paging starts after the
        // first page lands; e.g. curPage 1 sets the list, curPage 2 adds its rows after them.
        if (curPage == 1) {
            mDataAdapter.setNewData(data);
            mDataAdapter.setOnLoadMoreListener(this, lRecyclerView);
        } else {
            mDataAdapter.addData(data);
        }

    }

    @Override
    public void refreshFinish() {

    }

    @Override
    public void setNoMore(boolean no) {

    }
}
