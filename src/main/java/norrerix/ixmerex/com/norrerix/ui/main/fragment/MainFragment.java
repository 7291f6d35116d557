/*
 * Home screen fragment. It asks the presenter for the home data when it starts and again on each
 * pull-to-refresh, then builds the page into a ScrollLinearLayout through a HomeAdapter. While the
 * page scrolls, it fades in the owning MainActivity's title bar: the opacity comes from how far
 * the first child, the banner, has scrolled past. It stores that opacity in MainActivity.alpha so
 * the activity can share the current value.
 */
package norrerix.ixmerex.com.norrerix.ui.main.fragment;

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

import java.math.BigDecimal;
import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.ui.main.activity.MainActivity;
import norrerix.ixmerex.com.norrerix.ui.main.adapter.HomeAdapter;
import norrerix.ixmerex.com.norrerix.ui.main.contract.MainFragmentContract;
import norrerix.ixmerex.com.norrerix.ui.main.model.MainFragmentModel;
import norrerix.ixmerex.com.norrerix.ui.main.presenter.MainCommodityPresenter;
import norrerix.ixmerex.com.norrerix.view.widget.ScrollLinearLayout;

public class MainFragment extends BaseFragment<MainFragmentModel, MainCommodityPresenter> implements MainFragmentContract.View,
        NestedScrollView.OnScrollChangeListener {

    /**
     * Last title bar opacity computed in onScrollChange, from 10 to 255 while the banner is in
     * view.
     */
    private int alpha;

    MainActivity mainActivity;

    @BindView(R.id.ll_content)
    ScrollLinearLayout llContent;
    @BindView(R.id.sv_main_content)
    NestedScrollView svMainContent;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;

    private HomeAdapter homeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void initView() {
        // Casting here means this fragment works only inside MainActivity, whose title view and
        // alpha field it uses while scrolling.
        mainActivity = (MainActivity) activity;

        ScreenUtil.transparencyBar(activity); // 透明状态栏

        presenter.attachView(model, this);
        presenter.getMainData();


        // Moves the refresh spinner down by the status bar height plus 10dp. Both the start and
        // end offsets shift by the same amount, so the drag distance is unchanged.
        int hei = ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 10.0F);
        swipeRefreshLayout.setProgressViewOffset(true, hei, swipeRefreshLayout.getProgressViewEndOffset() + hei);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                presenter.getMainData();
            }
        });

        svMainContent.setOnScrollChangeListener(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {
        // Stops the refresh spinner after both the first load and each pull-to-refresh, since both
        // go through presenter.getMainData.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMainData(List<MultiItemEntity> list) {
        // 避免重复加载
        if (homeAdapter == null) {
            // The first list creates the adapter. A later pull-to-refresh replaces it below.
            homeAdapter = new HomeAdapter(this, activity, list);
            llContent.setBaseAdapter(homeAdapter);
        } else {
            homeAdapter = new HomeAdapter(this, activity, list);
            // Clears the rows built from the previous list before the new adapter is attached.
            llContent.removeAllViews();
            llContent.setBaseAdapter(homeAdapter);
        }
    }


    @Override
    public void setNoMore(boolean isNoMore) {

    }

    @Override
    public void refreshFinish() {

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The first child is taken to be the banner; until it has been laid out, the title colour
        // is left unchanged.
        View top = llContent.getChildAt(0);
        if (top != null) {
            // The fade finishes once the banner has scrolled up behind the title bar, so the
            // title's own height is subtracted.
            int bannerHeight = top.getHeight() - mainActivity.title.getHeight();
            if (scrollY < bannerHeight) {
                // The ratio is rounded up to two decimals and then scaled to 0–255. For example,
                // scrollY 100 with bannerHeight 500 gives 0.20, which becomes 51. scrollY 1 gives
                // 0.01, which becomes 2.55 and is then raised to the floor of 10 below.
                double rate = BigDecimal.valueOf(scrollY).divide(BigDecimal.valueOf(bannerHeight), 2, BigDecimal.ROUND_UP)
                        .multiply(BigDecimal.valueOf(255)).doubleValue();

                // 让banner部分的渐变起始透明度为10
                if (!(rate > 10)) {
                    rate = 10;
                }

                // A value of 255 or more means fully opaque, so it is capped there.
                if (rate < 255) {
                    alpha = (int) rate;
                } else {
                    alpha = 255;
                }
            } else {
                alpha = 255;
            }
            mainActivity.title.setBackgroundColor(Color.argb(alpha, 255, 66, 0));
            mainActivity.alpha = alpha;
        }
    }
}
