/*
 * Shows a list of JifunListBean items under a banner header, loaded through
 * JifunActivityPresenter, with pull-to-refresh and paged loading. initView attaches the presenter
 * and sets up the title bar, header and list before the first loadData call. The presenter then
 * calls back through the JifunView methods to fill the banner, replace or append list pages, and
 * drive the refresh spinner and load-more states. Tapping an item opens CommodityActivity with
 * that item's id.
 */
package com.ixmerex.norrerix.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.JifunListBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.game.activity.GameListActivity;
import com.ixmerex.norrerix.ui.main.adapter.JifunAdapter;
import com.ixmerex.norrerix.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.norrerix.ui.main.contract.JifunContract;
import com.ixmerex.norrerix.ui.main.model.JifunModel;
import com.ixmerex.norrerix.ui.main.presenter.JifunActivityPresenter;
import com.ixmerex.norrerix.util.LoginUtil;

import java.util.List;

public class JifunActivity extends BaseActivity<JifunModel, JifunActivityPresenter> implements JifunContract.JifunView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private View headerView;
    LinearLayout llViewPagerSelector;
    ViewPager viewPager;
    private MainTopBannerAdapter bannerAdapter;
    private JifunAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
    }

    @Override
    public void initView() {
        // Must run before anything that can call the presenter, including the refresh listener and
        // the loadData at the end of this method.
        presenter.attachView(model, this);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.pink_red));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData();
            }
        });

        initTitle();
        // initHeader has to come before initRecyclerView, since the adapter takes headerView as
        // its header. It also supplies the pager and dot row that showBanner later uses.
        initHeader();
        initRecyclerView();

        presenter.loadData();

    }

    private void initTitle() {

        setTitle(getString(R.string.jifun_exchange_gift));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JifunActivity.this.finish();
            }
        });

        setRight(R.mipmap.ic_game_white).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameListActivity.class);
                // The game list intent is handed to LoginUtil.checkLogin rather than started here.
                LoginUtil.checkLogin(activity, intent);
            }
        });
    }

    private void initHeader() {
        // Inflated with no parent because the list adapter, not a layout, holds this header view.
        headerView = getLayoutInflater().inflate(R.layout.item_news_header, null);
        llViewPagerSelector = (LinearLayout) headerView.findViewById(R.id.ll_view_pager_selector);
        viewPager = (ViewPager) headerView.findViewById(R.id.newsflash_pager);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; showJifunList later replaces the list, and addJifunList appends
        // each further page asked for by the load-more listener.
        mAdapter = new JifunAdapter(null);
        mAdapter.setHeaderView(headerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JifunListBean bean = (JifunListBean) adapter.getData().get(position);
                Intent intent = new Intent(activity, CommodityActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadJifunList();
            }
        }, recyclerView);
    }

    @Override
    public void showBanner(List<MainBannerBean.RedataBean> redata) {
        // The first banner result creates the adapter and attaches it to the header pager. Later
        // results, such as after a pull-to-refresh, only swap its data.
        if (bannerAdapter == null) {
            bannerAdapter = new MainTopBannerAdapter(this, redata, viewPager, llViewPagerSelector);
            viewPager.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.setData(redata);
        }
    }

    @Override
    protected void onResume() {
        // The banner adapter exists only after the first showBanner, so resume and pause are
        // forwarded just when it is non-null.
        if (bannerAdapter != null){
            bannerAdapter.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (bannerAdapter != null){
            bannerAdapter.onPause();
        }
        super.onPause();
    }

    @Override
    public void showJifunList(List<JifunListBean> listBeans) {
        mAdapter.setNewData(listBeans);
    }

    @Override
    public void addJifunList(List<JifunListBean> listBeans) {
        mAdapter.addData(listBeans);
    }

    @Override
    public void showLoading(String msg) {
        // The swipe layout's spinner serves as the loading indicator; the message is not shown.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void noData(boolean data) {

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
}
