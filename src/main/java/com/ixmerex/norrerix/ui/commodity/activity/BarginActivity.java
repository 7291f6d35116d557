/*
 * Shows the user's bargain list in a pull-to-refresh RecyclerView with paging, acting as the View
 * side of BarginContract. initView attaches the presenter, sets up the title bar and asks for the
 * first page. A swipe asks for a fresh first page (true), and reaching the end of the list asks
 * for the next page (false). The presenter answers through newData, addData, the three loadMore
 * callbacks and noData, which all go to the one BarginAdapter, while showLoading and
 * dismissLoading turn the swipe spinner on and off. The right-hand title text opens
 * HelpBarginListActivity.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.BarginBean;
import com.ixmerex.norrerix.ui.commodity.adapter.BarginAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.BarginContract;
import com.ixmerex.norrerix.ui.commodity.model.BarginModel;
import com.ixmerex.norrerix.ui.commodity.presenter.BarginPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

/**
 * 我的砍价界面
 */

public class BarginActivity extends BaseActivity<BarginModel, BarginPresenter> implements BarginContract.View {
    @BindView(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;


    @BindView(R.id.recycler_view)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initView with no items, and every presenter callback below goes through it, so
     * none of those callbacks can run before initView.
     */
    BarginAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any bound field is used, because the title bar, list and
        // swipe layout all come from it.
        setContentView(R.layout.commodity_activity_bargin);


    }

    @Override
    public void initView() {
        // The presenter is attached first so it can call back into this view, and the page request
        // at the end of this method depends on that.
        presenter.attachView(model, this);
        tvTitle.setVisibility(View.VISIBLE);
        rlTitleBack.setVisibility(View.VISIBLE);
        rlTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitleRight.setVisibility(View.VISIBLE);

        tvTitle.setText("我的砍价");
        tvTitleRight.setText("帮砍列表");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, HelpBarginListActivity.class));
            }
        });



        rvContent.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        rvContent.addItemDecoration(new RecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL));

        // Passing null starts the adapter with an empty list, and the first page arrives later
        // through newData.
        rvContent.setAdapter(mAdapter = new BarginAdapter(null));

        // This has to come after the adapter is assigned, because setCallback uses mAdapter.
        setCallback();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getMyBarginList(true);

            }
        });
        // BaseQuickAdapter calls this when the user scrolls to the last item of rvContent, and
        // false asks for the next page instead of a reload.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getMyBarginList(false);

            }
        }, rvContent);
        // Loads the first page once when the screen opens, which is the same request a swipe
        // refresh makes.
        presenter.getMyBarginList(true);
    }

    /**
     * Sends the adapter's item button events back here: connectBargin closes this screen and
     * nowPriceBuy does nothing.
     */
    public void setCallback() {
        mAdapter.setClick(new BarginAdapter.Click() {
            @Override
            public void connectBargin() {
                finish();
            }

            @Override
            public void nowPriceBuy() {

            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title, R.id.tv_title_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * Replaces the whole list with a first page or a refresh result.
     */
    @Override
    public void newData(List<BarginBean> data) {
        mAdapter.setNewData(data);
    }

    @Override
    public void addData(List<BarginBean> data) {
        // Adds a further page after the items already shown.
        mAdapter.addData(data);
    }

    /**
     * The content text is not shown, so loading appears only as the swipe spinner.
     */
    @Override
    public void showLoading(@Nullable String content) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * These three calls tell the adapter's load-more footer that the page request finished,
     * failed, or that no more pages exist.
     */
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
     * Builds a new BlankView on each call and sets it as the adapter's empty view, which
     * BaseQuickAdapter shows only while the list has no items. The toast listener is on the whole
     * blank view, not just its button.
     */
    @Override
    public void noData(boolean ifLogin) {
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.no_bargin, 0);
        blankView.getButton().setVisibility(View.VISIBLE);
        blankView.getButton().setBackgroundResource(R.drawable.bg_pink_red_round);
        blankView.getButton().setText("去砍价");
        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showCenterSingleMsg("去砍价");
            }
        });
        mAdapter.setEmptyView(blankView);
    }
}
