/*
 * Shows a pageable coupon list under a full-width image header. The first load and every
 * pull-to-refresh call presenter.getList(true), and reaching the list end calls getList(false).
 * The presenter answers through showList or addList and the loadMore methods, and it toggles the
 * swipe spinner through showLoading and dismissLoading. Tapping a row opens CouponDetailActivity
 * and passes the tapped row's bean.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.ui.commodity.adapter.CouponListAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.CouponListContract;
import com.ixmerex.norrerix.ui.commodity.model.CouponListModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CouponListPresenter;

import java.io.Serializable;
import java.util.List;

/**
 * The generic arguments select the model and presenter types that the base activity supplies as
 * model and presenter.
 */
public class CouponListActivity extends BaseActivity<CouponListModel,CouponListPresenter> implements CouponListContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
     RecyclerView recyclerView;

    private CouponListAdapter mAdapter;

    private View headerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
    }

    @Override
    public void initView() {
        setTitle("券品商城");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponListActivity.this.finish();
            }
        });
        // The presenter must have the model and this view before any getList call below, including
        // the refresh listener's.
        presenter.attachView(model,this);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true);
            }
        });
        // The header must exist before initRecyclerView, which hands headerView to the adapter;
        // reversing the calls would pass null.
        initHeader();
        initRecyclerView();
        presenter.getList(true);
    }
    private void initHeader(){
        Drawable dHeader=getResources().getDrawable(R.mipmap.bg_quan);
        // Keeps the drawable's aspect ratio at screen width. For example, a 750×300 image on a
        // 1080 px wide screen gives 300/750×1080 = 432. The float cast stops integer division from
        // truncating 300/750 to 0.
        int imgHeight=(int)((float) dHeader.getMinimumHeight()/ dHeader.getMinimumWidth()* ScreenUtil.getScreenWidth(this));
        ImageView ivHeader=new ImageView(this);
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,imgHeight);
        ivHeader.setLayoutParams(layoutParams);
        // FIT_CENTER with a height computed from the ratio fills the width without cropping.
        ivHeader.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivHeader.setImageDrawable(dHeader);
        headerView=ivHeader;
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts empty; the first presenter response fills it through showList.
        mAdapter=new CouponListAdapter((List)null);
        mAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getList(false);
            }
        },recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CouponListActivity.this,CouponDetailActivity.class);
                 // This putExtra overload needs a Serializable or Parcelable bean. The row is read
                 // from the adapter's current data, so it matches what is on screen.
                 intent.putExtra("bean", mAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void showList(List<CouponListBean> couponListBeanList) {
        // Replaces all rows and is used for a first page or a refresh.
        mAdapter.setNewData(couponListBeanList);
    }

    @Override
    public void addList(List<CouponListBean> couponListBeanList) {
        // Ends the pending load-more state before appending the next page's rows.
        mAdapter.loadMoreComplete();
        mAdapter.addData(couponListBeanList);
    }

    @Override
    public void noData(boolean isNew) {

    }

    @Override
    public void showLoading(String tips) {
        // The refresh spinner doubles as the loading indicator, and the tips text is not shown.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeLayout.setRefreshing(false);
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
