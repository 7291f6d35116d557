/*
 * Builds the game list screen: a banner pager sits as a header above a RecyclerView list, and the
 * list reloads on pull-to-refresh. initView attaches the presenter, requests the banner, builds
 * the header and adapter, then starts the first list load with the refresh spinner showing. The
 * presenter reports back through loadGameList, showBanner, noData and dismissLoading. Tapping a
 * list item turns that item's click fields into an IntentBean and hands it to IntentUtil for
 * navigation.
 */
package com.ixmerex.norrerix.ui.game.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.game.adapter.GameListAdapter;
import com.ixmerex.norrerix.ui.game.constact.GameListContract;
import com.ixmerex.norrerix.ui.game.model.GameListModel;
import com.ixmerex.norrerix.ui.game.presenter.GameListPresenter;
import com.ixmerex.norrerix.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.norrerix.util.IntentUtil;
import com.ixmerex.norrerix.view.widget.BlankView;

import java.util.List;

/**
 * Describe: 游戏Activity（还有更多游戏）
 */
public class GameListActivity extends BaseActivity<GameListModel, GameListPresenter> implements GameListContract.View {

    @BindView(R.id.rv_game_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The pager and its dot selector live inside headerView, not the activity layout, so
     * initHeader looks them up by hand instead of binding them.
     */
    ViewPager viewPager;
    LinearLayout llViewPagerSelector;
    private View headerView;
    GameListAdapter gameListAdapter;

    private BlankView blankView;

    private MainTopBannerAdapter bannerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
    }

    private void initHeader() {
        // The header is inflated without a parent because the list adapter attaches it later
        // through addHeaderView.
        headerView = getLayoutInflater().inflate(R.layout.item_game_top_page, null);
        llViewPagerSelector = headerView.findViewById(R.id.ll_view_pager_selector);
        viewPager = headerView.findViewById(R.id.vp_top_banner);
    }

    @Override
    public void initView() {
        // The view is attached before any presenter request, so getBanner and getGameList have a
        // view to report their results to.
        presenter.attachView(model, this);
        presenter.getBanner();
        initHeader();
        // The adapter starts with no data; loadGameList fills it later through setNewData.
        gameListAdapter = new GameListAdapter(null);
        gameListAdapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(gameListAdapter);

        // Pull-to-refresh makes the same getGameList(true) call as the first load, so a refresh
        // replaces the whole list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getGameList(true);
            }
        });
        // The spinner is switched on by hand because a load started in code does not fire the
        // refresh listener; dismissLoading turns it off again.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getGameList(true);

        setBack();
        setTitle(getString(R.string.title_game_list));
        gameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is a LayoutBean. Its click type chooses the builder, and its
                // URL, parameter and title are copied into the IntentBean.
                LayoutBean layoutBean = (LayoutBean) adapter.getItem(position);
                IntentUtil.intentToPage(activity, new IntentBean.Builder(layoutBean.getClickType())
                        .setClickUrl(layoutBean.getClickUrl())
                        .setParam(layoutBean.getClickParameter())
                        .setTitle(layoutBean.getShowTitle()).build());
            }
        });

    }

    @OnClick({R.id.rl_title_back})
    void onClick(View view) {
        // rl_title_back is the only view the binding class routes here, so any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
        }
    }

    @Override
    public void noData(boolean isLoad) {
        // The blank view is built once and reused for later empty results. Its button is hidden
        // because no retry action is attached to it.
        if (blankView == null) {
            blankView = new BlankView(activity);
            blankView.setRes(0, R.mipmap.bg_def_blank, 0);
            blankView.getButton().setVisibility(View.GONE);
        }
        // The adapter shows this view whenever it holds no items.
        gameListAdapter.setEmptyView(blankView);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The load-more callbacks do nothing; this screen reloads only through pull-to-refresh.
     */
    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void loadMoreFail() {

    }

    /**
     * Progress is shown by the swipe spinner, so no separate loading dialog is opened.
     */
    @Override
    public void showLoading(@Nullable String loadingMsg) {

    }

    @Override
    public void loadGameList(List<LayoutBean> layoutBeenList) {
        // setNewData replaces the whole list, both for the first load and for each refresh.
        gameListAdapter.setNewData(layoutBeenList);
    }

    @Override
    public void showBanner(List<MainBannerBean.RedataBean> mainBannerBeans) {
        // The first banner result creates the adapter with the pager and the dot container. Later
        // results only swap the data into that adapter, so the pager is not reset.
        if (bannerAdapter == null) {
            bannerAdapter = new MainTopBannerAdapter(this, mainBannerBeans, viewPager, llViewPagerSelector);
            viewPager.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.setData(mainBannerBeans);
        }

    }
}
