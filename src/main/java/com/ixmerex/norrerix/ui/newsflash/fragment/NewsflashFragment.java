/*
 * Shows a news feed as a swipe-to-refresh list whose header holds a paged banner, filled by the
 * presenter. A refresh reloads the banner and the first page together. Scrolling to the end asks
 * for the next page, whose result comes back through loadMore, noMore or loadMoreFail. Both
 * adapters are created on their first data and reused afterwards, which is why the lifecycle and
 * paging callbacks check them for null.
 */
package com.ixmerex.norrerix.ui.newsflash.fragment;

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
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NewsflashBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.norrerix.ui.newsflash.adapter.NewsflashAdapter;
import com.ixmerex.norrerix.ui.newsflash.contract.NewsflashContract;
import com.ixmerex.norrerix.ui.newsflash.model.NewsflashModel;
import com.ixmerex.norrerix.ui.newsflash.presenter.NewsflashPresenter;

import java.util.List;

public class NewsflashFragment extends BaseFragment<NewsflashModel, NewsflashPresenter> implements NewsflashContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private NewsflashAdapter mNewsflashAdapter;
    private View headerView;
    private MainTopBannerAdapter bannerAdapter;
    LinearLayout llViewPagerSelector;
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        // The cast holds only while the refresh layout sits inside a LinearLayout; the top margin
        // is the status bar height plus 46dp converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) swipeLayout.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), 0, 0);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        // The presenter must be attached before either loadData call below.
        presenter.attachView(model, this);
        // The header has to exist before the first showNewsList, which adds it to the new adapter.
        initHeader();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData();
            }
        });
        presenter.loadData();
    }

    private void initHeader() {
        // Inflated without a parent; it becomes the list header in showNewsList.
        headerView = activity.getLayoutInflater().inflate(R.layout.item_news_header, null);
        llViewPagerSelector = (LinearLayout) headerView.findViewById(R.id.ll_view_pager_selector);
        viewPager = (ViewPager) headerView.findViewById(R.id.newsflash_pager);
    }

    @Override
    public void showBanner(List<MainBannerBean.RedataBean> redata) {
        // The first banner data builds the adapter bound to the pager and its indicator row; later
        // refreshes only swap the data.
        if (bannerAdapter == null) {
            bannerAdapter = new MainTopBannerAdapter(getActivity(), redata, viewPager,
                    llViewPagerSelector);
            viewPager.setAdapter(bannerAdapter);
        } else bannerAdapter.setData(redata);
    }

    @Override
    public void onResume() {
        // The banner adapter exists only after banner data has arrived, so an earlier resume skips
        // it.
        if (null != bannerAdapter) {
            bannerAdapter.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (null != bannerAdapter) {
            bannerAdapter.onPause();
        }
        super.onPause();
    }

    @Override
    public void showNewsList(final List<NewsflashBean> newsList) {
        if (mNewsflashAdapter == null) {
            mNewsflashAdapter = new NewsflashAdapter(R.layout.item_newsflash, newsList);
            // A new adapter has no header yet, so this check adds the banner header once.
            if (mNewsflashAdapter.getHeaderLayoutCount() == 0) {
                mNewsflashAdapter.setHeaderView(headerView);
            }
            recyclerView.setAdapter(mNewsflashAdapter);
            // If the first page does not fill the screen, load more is turned off, so the end of
            // the list does not trigger a page request.
            mNewsflashAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            mNewsflashAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.loadNews();
                }
            }, recyclerView);
        } else {
            // On refresh the old rows are cleared and replaced with the new first page.
            mNewsflashAdapter.getData().clear();
            mNewsflashAdapter.setNewData(newsList);
        }
        // Set on every call so that the handler reads from the latest list passed here; the
        // position picks the item whose address goes to the web page activity under the key
        // h5_url.
        mNewsflashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("h5_url", newsList.get(position).getNewsUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void noMore() {
        if (mNewsflashAdapter != null)
            mNewsflashAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail() {
        if (mNewsflashAdapter != null)
            mNewsflashAdapter.loadMoreFail();
    }

    @Override
    public void loadMore(List<NewsflashBean> list) {
        if (mNewsflashAdapter != null) {
            // Appending and then marking the load complete lets the adapter request the next page
            // when the end is reached again.
            mNewsflashAdapter.addData(list);
            mNewsflashAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoading(String loadingMsg) {
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeLayout.setRefreshing(false);
    }

}
