/*
 * Shows a pull-to-refresh news list with a banner pager as its header, driven by the presenter
 * through NewsflashContract.View. initView attaches the presenter, builds the header and requests
 * the first data; a refresh repeats that request, and scrolling to the end requests the next page.
 * The presenter answers with showBanner and showNewsList, which create adapters on first use and
 * replace their data afterwards, and with loadMore, noMore or loadMoreFail for paging. Loading
 * state appears as the swipe layout's spinner.
 */
package norrerix.ixmerex.com.norrerix.ui.newsflash.fragment;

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

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.bean.MainBannerBean;
import norrerix.ixmerex.com.norrerix.bean.NewsflashBean;
import norrerix.ixmerex.com.norrerix.ui.common.H5Activity;
import norrerix.ixmerex.com.norrerix.ui.main.adapter.MainTopBannerAdapter;
import norrerix.ixmerex.com.norrerix.ui.newsflash.adapter.NewsflashAdapter;
import norrerix.ixmerex.com.norrerix.ui.newsflash.contract.NewsflashContract;
import norrerix.ixmerex.com.norrerix.ui.newsflash.model.NewsflashModel;
import norrerix.ixmerex.com.norrerix.ui.newsflash.presenter.NewsflashPresenter;
import norrerix.ixmerex.com.norrerix.view.widget.HorizontalRefreshLayout;

public class NewsflashFragment extends BaseFragment<NewsflashModel, NewsflashPresenter> implements
        NewsflashContract.View {
    @BindView(R.id.newsflash_swipe)
    HorizontalRefreshLayout swipeLayout;
    @BindView(R.id.newsflash_rv)
    RecyclerView recyclerView;

    /**
     * initHeader builds headerView and the two views inside it once; they must exist before
     * showBanner or showNewsList runs.
     */
    private View headerView;
    LinearLayout llViewPagerSelector;
    ViewPager viewPager;

    /**
     * Both adapters are created on the first matching data callback and stay null until then,
     * which the paging callbacks check.
     */
    private MainTopBannerAdapter bannerAdapter;
    private NewsflashAdapter mNewsflashAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_newsflash, container, false);
    }

    @Override
    public void initView() {
        // The cast holds only while the swipe layout's parent is a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) swipeLayout.getLayoutParams();

        linearParams.setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46f), 0, 0);

        //设置刷新时动画的颜色
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.orange));

        ((NewsflashPresenter) presenter).attachView(model, this);

        // The presenter is attached just above and the header is built here, both before loadData,
        // because the answers to loadData use viewPager and headerView.
        initHeader();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));

        // A pull to refresh reruns the same loadData call made at the end of initView;
        // dismissLoading stops the spinner.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData();
            }
        });

        presenter.loadData();
    }


    private void initHeader() {
        // Inflated with no parent; it joins the list only when showNewsList sets it as the adapter
        // header.
        headerView = activity.getLayoutInflater().inflate(R.layout.item_news_header, null);

        llViewPagerSelector = (LinearLayout) headerView.findViewById(R.id.ll_view_pager_selector);
        viewPager = (ViewPager) headerView.findViewById(R.id.newsflash_pager);
    }


    @Override
    public void showBanner(List<MainBannerBean.RedataBean> redata) {
        // The first call builds the pager adapter around the pager and its indicator container;
        // later calls, such as after a refresh, only swap the data.
        if (bannerAdapter == null) {
            bannerAdapter = new MainTopBannerAdapter(getActivity(), redata, viewPager, llViewPagerSelector);
            viewPager.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.setData(redata);
        }
    }

    @Override
    public void showNewsList(final List<NewsflashBean> newsList) {
        if (mNewsflashAdapter == null) {
            mNewsflashAdapter = new NewsflashAdapter(R.layout.item_newsflash, newsList);
            // A newly built adapter has no header yet, so the banner header is added once;
            // refreshes go through the else branch and keep it.
            if (mNewsflashAdapter.getHeaderLayoutCount() == 0) {
                mNewsflashAdapter.setHeaderView(headerView);
            }

            recyclerView.setAdapter(mNewsflashAdapter);

            // Called after setAdapter because it checks the RecyclerView itself; if the first page
            // does not fill the screen, load more is turned off.
            mNewsflashAdapter.disableLoadMoreIfNotFullPage(recyclerView);

            // Scrolling to the end calls loadNews for the next page; the result comes back through
            // loadMore, noMore or loadMoreFail.
            mNewsflashAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.loadNews();

                }
            }, recyclerView);

        } else {
            // On refresh the old items are dropped and the new list becomes the adapter's data, so
            // paging restarts from the first page.
            mNewsflashAdapter.getData().clear();
            mNewsflashAdapter.setNewData(newsList);
        }

        // Set again on each call so that clicks read the newsList from the latest call; position
        // indexes that list to get the URL passed as h5_url.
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
        // Paging callbacks can arrive before the first showNewsList; without an adapter they are
        // ignored.
        if (mNewsflashAdapter != null) {
            mNewsflashAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreFail() {
        if (mNewsflashAdapter != null) {
            mNewsflashAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMore(List<NewsflashBean> newsList) {
        if (mNewsflashAdapter != null) {
            // Appends the page, then loadMoreComplete lets the next scroll to the end fire another
            // request.
            mNewsflashAdapter.addData(newsList);
            mNewsflashAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoading(String msg) {
        // msg is not used; the swipe spinner stands for every load, whether first load or refresh.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeLayout.setRefreshing(false);
    }

}
