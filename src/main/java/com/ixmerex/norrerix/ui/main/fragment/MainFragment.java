/*
 * Runs the home screen: a swipe-to-refresh scroll view whose content layout is filled by a
 * HomeAdapter, while the host's title bar becomes more opaque as the page scrolls. initView starts
 * the first load with the spinner showing, each pull calls presenter.getMainData() again, and
 * dismissLoading stops the spinner. loadMainData(List) creates the adapter once and later passes
 * new lists into it. Resume and pause are forwarded to the adapter's top banner, and
 * onScrollChange writes the computed alpha to both the title bar and MainActivity.alpha.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.HomeItemTitleBean;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.adapter.HomeAdapter;
import com.ixmerex.norrerix.ui.main.contract.MainFragmentContract;
import com.ixmerex.norrerix.ui.main.model.MainFragmentModel;
import com.ixmerex.norrerix.ui.main.presenter.MainCommodityPresenter;
import com.ixmerex.norrerix.view.widget.ScrollLinearLayout;

import java.math.BigDecimal;
import java.util.List;

public class MainFragment extends BaseFragment<MainFragmentModel, MainCommodityPresenter> implements MainFragmentContract.View, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.sv_main_content)
    NestedScrollView svMainContent;
    @BindView(R.id.ll_content)
    ScrollLinearLayout llContent;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    private int alpha;
    private HomeAdapter homeAdapter;
    MainActivity mainActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void initView() {
        // The host must be a MainActivity, or this cast fails; onScrollChange also needs its title
        // view.
        mainActivity = (MainActivity) activity;
        ScreenUtil.transparencyBar(activity);
        presenter.attachView(model, this);
        presenter.getMainData();
        // The spinner's start and end offsets are moved down by the status bar height plus 10dp,
        // so it appears below the status bar after transparencyBar.
        int top = ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 10);
        swipeRefreshLayout.setProgressViewOffset(true, top, swipeRefreshLayout.getProgressViewEndOffset() + top);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getMainData();
            }
        });
        // Shows the spinner for the load started above; dismissLoading turns it off.
        swipeRefreshLayout.setRefreshing(true);
        svMainContent.setOnScrollChangeListener(this);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void loadMainData(MainItemBean bean) {

    }

    @Override
    public void getTitleDataSuccess(List<HomeItemTitleBean> beans) {
    }

    @Override
    public void getTitleDataFauilure() {
    }

    @Override
    public void showHotList(List<String> list) {

    }

    @Override
    public void loadGameData(MainItemBean gameBeans) {

    }

    /**
     * The first call creates the adapter and hands it to the content layout. Later calls, such as
     * after a pull refresh, give the new list to the existing adapter.
     */
    public void loadMainData(List<MultiItemEntity> list) {
        if (homeAdapter == null) {
            homeAdapter = new HomeAdapter(this, activity, list);
            llContent.setBaseAdapter(homeAdapter);
        } else {
            homeAdapter.notifyDataSetChanged(list);
        }
    }

    @Override
    public void refreshFinish() {

    }

    @Override
    public void setNoMore(boolean noMore) {

    }

    @Override
    public void onResume() {
        // The banner adapter exists only after the first data load, hence both null checks.
        if (homeAdapter != null && homeAdapter.mainTopBannerAdapter != null) {
            homeAdapter.mainTopBannerAdapter.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (homeAdapter != null && homeAdapter.mainTopBannerAdapter != null) {
            homeAdapter.mainTopBannerAdapter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The first child's height sets how far the fade runs. Before any content exists there is
        // nothing to measure, so the title is left unchanged.
        View child = llContent.getChildAt(0);
        if (child == null) {
            return;
        }
        int childHeight = child.getHeight();
        // The fade ends when the bottom of that child reaches the bottom of the title bar.
        childHeight = childHeight - mainActivity.title.getHeight();
        // Example: a 1000px child and a 100px title give 900. At scrollY 450, 450/900 = 0.50,
        // times 255 is 127.5, so alpha becomes 127. At scrollY 1, 0.0011 rounds up to 0.01, which
        // gives 2.55 and is raised to 10. A childHeight of 0 or less never enters this branch for
        // non-negative scrollY, so there is no division by zero.
        if (scrollY < childHeight) {
            BigDecimal aBigD = BigDecimal.valueOf(scrollY);
            BigDecimal bBigD = BigDecimal.valueOf(childHeight);
            double f = aBigD.divide(bBigD, 2, BigDecimal.ROUND_UP).multiply(BigDecimal.valueOf(255)).doubleValue();
            // the title bar never becomes fully transparent
            if (!(f > 10)) {
                f = 10;
            }
            if (f < 255) {
                alpha = (int) f;
            } else {
                alpha = 255;
            }
        } else {
            alpha = 255;
        }
        // The same alpha is also stored on the activity.
        mainActivity.title.setBackgroundColor(Color.argb(alpha, 0xff, 0x42, 00));
        mainActivity.alpha = alpha;
    }
}
