/*
 * Shows a commodity list with pull-to-refresh and load-more, topped by a banner header and, once
 * data arrives, a bargain-list header. initView runs initRecyclerView first because initHeader
 * adds its header to the adapter that method creates. The presenter sends the first page to
 * loadCommodityList and later pages to addCommodityList. It sends banners to showBanner and the
 * bargain list to loadBargainList, which it requests again on every onResume. dismissLoading ends
 * the refresh spinner.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.bean.RandomBargainListBean;
import com.ixmerex.norrerix.ui.commodity.activity.BarginCommodityDetailActivity;
import com.ixmerex.norrerix.ui.commodity.activity.RandomBargainActivity;
import com.ixmerex.norrerix.ui.commodity.adapter.NativeCommodityAdapter;
import com.ixmerex.norrerix.ui.commodity.adapter.RandomBargainAdapter;
import com.ixmerex.norrerix.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.norrerix.ui.main.contract.CommodityListFragmentContract;
import com.ixmerex.norrerix.ui.main.model.CommodityListFragmentModel;
import com.ixmerex.norrerix.ui.main.presenter.CommodityListFragmentPresenter;
import com.ixmerex.norrerix.util.LoginUtil;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

public class NativeCommodityListFragment extends BaseFragment<CommodityListFragmentModel, CommodityListFragmentPresenter> implements
        CommodityListFragmentContract.View {


    NativeCommodityAdapter adapter;
    @BindView(R.id.commodity_list_rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This field and viewPager are found inside the banner header in initHeader, not bound by
     * Butter Knife; showBanner needs both.
     */
    LinearLayout llViewPagerSelector;
    ViewPager viewPager;
    private View headerView;
    /**
     * The bargain header is created on the first loadBargainList call and reused, so repeated
     * onResume requests don't stack extra headers.
     */
    private View headerView1;
    private MainTopBannerAdapter bannerAdapter;
    /**
     * Set to an empty string in initRecyclerView and passed unchanged to every list request in
     * this class.
     */
    private String pid;
    RandomBargainAdapter randomBargainAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity_list, container, false);
    }

    @Override
    public void initView() {
        initRecyclerView();
        initHeader();

    }

    private void initHeader() {
        // Inflated with no parent view because the adapter, not a layout, becomes its container.
        headerView = activity.getLayoutInflater().inflate(R.layout.item_news_header, null);
        llViewPagerSelector = headerView.findViewById(R.id.ll_view_pager_selector);
        viewPager = headerView.findViewById(R.id.newsflash_pager);
        adapter.addHeaderView(headerView);
        // The banner request is sent only after the header views exist, since showBanner writes
        // into viewPager and llViewPagerSelector.
        presenter.getBanner();
    }

    @Override
    public void onResume() {
        // The bargain list is requested before super.onResume on every resume, so its header
        // reflects the latest data each time.
        presenter.getRandomBargain();
        super.onResume();
    }

    private void initRecyclerView() {
        presenter.attachView(model, this);
        ((LinearLayout.LayoutParams) swipeRefreshLayout.getLayoutParams()).setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), 0, 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));

        pid = "";
        // true requests a fresh first page; the spinner is turned on by hand here and turned off
        // in dismissLoading.
        presenter.getCommodityList("", pid, "", true);
        swipeRefreshLayout.setRefreshing(true);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh repeats the first-page request with the same arguments.
                presenter.getCommodityList("", pid, "", true);
            }
        });
        adapter = new NativeCommodityAdapter(null);
        recyclerView.setAdapter(adapter);
        // Load-more is tied to recyclerView so scrolling near the end triggers it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page; its rows come back through addCommodityList.
                presenter.getCommodityList("", pid, "", false);
            }
        }, recyclerView);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void noData(boolean off) {

    }

    @Override
    public void loadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void loadCommodityList(List<NativeCommodityListBean> data) {
        // Replaces all rows, as used for a first page or a refresh.
        adapter.setNewData(data);
    }

    @Override
    public void addCommodityList(List<NativeCommodityListBean> data) {
        // Appends rows after the existing ones for a later page.
        adapter.addData(data);
    }

    @Override
    public void showBanner(List<MainBannerBean.RedataBean> redataBeanList) {
        // The first call builds the pager adapter around viewPager and its indicator; later calls
        // only swap the data in that same adapter.
        if (bannerAdapter == null) {
            bannerAdapter = new MainTopBannerAdapter(getActivity(), redataBeanList, viewPager, llViewPagerSelector);
            viewPager.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.setData(redataBeanList);
        }
    }

    @Override
    public void loadBargainList(List<RandomBargainListBean> datas) {
        if (headerView1 == null) {
            headerView1 = activity.getLayoutInflater().inflate(R.layout.item_discovery_header, null);
            adapter.addHeaderView(headerView1);
            randomBargainAdapter = new RandomBargainAdapter(null);
            RecyclerView rv = headerView1.findViewById(R.id.rv_discovery_header);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(randomBargainAdapter);
            // The nested list inside the header gets its own layout manager and divider, separate
            // from the outer list.
            rv.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
            randomBargainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RandomBargainListBean commodityeBean = (RandomBargainListBean) adapter.getItem(position);
                    Intent intent = new Intent(activity, BarginCommodityDetailActivity.class);
                    intent.putExtra("description", commodityeBean.getDescription());
                    // The "id" extra prefers ctid when it is non-empty and falls back to the item
                    // id; e.g. an empty ctid sends getId(). ctid and the item id are also passed
                    // on their own keys.
                    if (!EmptyUtil.isEmpty(commodityeBean.getCtid())) {
                        intent.putExtra("id", commodityeBean.getCtid());
                    } else {
                        intent.putExtra("id", commodityeBean.getId());
                    }
                    intent.putExtra("ctid", commodityeBean.getCtid());
                    intent.putExtra("nowprice", commodityeBean.getNowprice());
                    intent.putExtra("product_bean", commodityeBean.getId());
                    startActivity(intent);
                }
            });
        }
        // Set on every call, outside the first-time block, so each call replaces the previous
        // child-click listener.
        randomBargainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RandomBargainListBean commodityeBean = (RandomBargainListBean) adapter.getItem(position);
                Intent intent = new Intent(activity, RandomBargainActivity.class);
                // hasContinue is added only when ctid is non-empty; the intent goes to
                // LoginUtil.checkLogin instead of being started directly.
                if (!EmptyUtil.isEmpty(commodityeBean.getCtid())) {
                    intent.putExtra("id", commodityeBean.getCtid());
                    intent.putExtra("hasContinue", true);
                } else {
                    intent.putExtra("id", commodityeBean.getId());
                }
                LoginUtil.checkLogin(activity, intent);
            }
        });
        // Replaces the header's rows on every call.
        randomBargainAdapter.setNewData(datas);

    }


}
