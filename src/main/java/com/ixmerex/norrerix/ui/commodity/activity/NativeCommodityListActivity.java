/*
 * Shows a paged commodity list for a "pid" taken from the intent, with pull-to-refresh and
 * load-more both driven through CommodityListPresenter. A first load or refresh calls
 * getCommodityList with true, and load-more passes false. The presenter answers through
 * loadCommodityList, which replaces the adapter data, or addCommodityList, which appends to it. It
 * also reports paging state through loadMoreComplete, loadMoreFail and loadMoreEnd. When the
 * "extra" value is "brand", initHeader builds a header from the "img", "introduce" and "content"
 * extras before the adapter exists, so the adapter can attach it.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.ui.commodity.adapter.NativeCommodityAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityListContract;
import com.ixmerex.norrerix.ui.commodity.model.CommodityListModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CommodityListPresenter;

import java.util.List;

/**
 * 原生 商品列表
 */
public class NativeCommodityListActivity extends BaseActivity<CommodityListModel, CommodityListPresenter> implements CommodityListContract.View {

    /**
     * The parent id from the intent, passed through checkString once and reused by every page
     * request.
     */
    private String pid;

    @BindView(R.id.commodity_list_rv)
    RecyclerView recyclerView;

    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;

    NativeCommodityAdapter adapter;

    /**
     * Set only when the "extra" value is "brand"; for any other value it stays null and no header
     * is added.
     */
    private View headerView; // brand 时的头部信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
    }

    @Override
    public void initView() {
        initTitle();
        // initHeader must run before initRecyclerView, because the header is attached only when
        // the adapter is created.
        initHeader(getIntent());
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Attached here so that the presenter is ready before the first request two lines below.
        presenter.attachView(model, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        pid = EmptyUtil.checkString(getIntent().getStringExtra("pid"));
        presenter.getCommodityList("", pid, "", true);
        // The spinner is switched on by hand because the first load is not started by a swipe.
        // dismissLoading switches it off again.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCommodityList("", pid, "", true);
            }
        });

        // The adapter starts with null data and is filled by setNewData or addData when results
        // arrive.
        adapter = new NativeCommodityAdapter(null);
        if (headerView != null) {
            adapter.addHeaderView(headerView);
        }
        recyclerView.setAdapter(adapter);
        // Passing the RecyclerView lets the adapter detect when the list reaches its end and then
        // ask for the next page with false.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getCommodityList("", pid, "", false);
            }
        }, recyclerView);
    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The app name is passed as the second argument to checkString and serves as the fallback
        // when the "title" extra is not usable.
        setTitle(EmptyUtil.checkString(getIntent().getStringExtra("title"), getString(R.string.app_name)));
    }

    /**
     * Left empty because the swipe spinner, started in initRecyclerView, is the only loading
     * indicator.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {
        // Stops the spinner for both refresh and load-more results.
        swipeRefreshLayout.setRefreshing(false);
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
    public void addCommodityList(List<NativeCommodityListBean> beanList) {
        adapter.addData(beanList);
    }

    @Override
    public void loadCommodityList(List<NativeCommodityListBean> beanList) {
        adapter.setNewData(beanList);
    }

    /**
     * Nothing is shown for an empty result; the list just stays empty.
     */
    @Override
    public void noData(boolean isShow) {

    }

    private void initHeader(Intent intent) {
        String extra = intent.getStringExtra("extra");
        if (TextUtils.equals(extra, "brand")) { // brand 头部
            headerView = LayoutInflater.from(this).inflate(R.layout.item_brand_header, null);
            ImageView ivHeader = (ImageView) headerView.findViewById(R.id.iv);
            TextView titleView = (TextView) headerView.findViewById(R.id.title);
            TextView bodyView = (TextView) headerView.findViewById(R.id.body);
            setImageScale(ivHeader);// 图片等比例 放大
            titleView.setText(EmptyUtil.checkString(intent.getStringExtra("introduce")));
            // The "content" extra is treated as HTML, so its tags are rendered rather than shown
            // as text.
            bodyView.setText(Html.fromHtml(EmptyUtil.checkString(intent.getStringExtra("content"))));
        }
    }

    /**
     * 伸缩图片 呈一定比例
     */
    private void setImageScale(final ImageView iv) {
        Glide.with(this).
                load(getIntent().getStringExtra("img"))
                .error(R.mipmap.image_error)
                .placeholder(R.mipmap.image_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .priority(Priority.HIGH)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // The height follows the image's aspect ratio at full screen width. For
                        // example, a 750×300 image on a 1080-pixel-wide screen gives a scale of
                        // 0.4 and a height of 432. The height is written into the existing layout
                        // params before the drawable is set, so the next layout pass uses it.
                        double scale = (double) resource.getMinimumHeight() / resource.getMinimumWidth();
                        int screenWidth = ScreenUtil.getScreenWidth(getApplicationContext());
                        iv.getLayoutParams().height = (int) (scale * screenWidth);
                        iv.setImageDrawable(resource);
                    }
                });
    }
}
