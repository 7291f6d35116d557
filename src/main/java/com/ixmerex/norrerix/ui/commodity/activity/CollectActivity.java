/*
 * Shows the user's collected items in a paged, pull-to-refresh list, and lets them be flagged and
 * deleted in an edit mode. The presenter is attached in initView and asked for data through
 * getCouponList, with true on refresh and false when the adapter asks for more. It delivers a
 * first page through loadCollectList, later pages through addCollectList, and paging state through
 * the loadMore and noData callbacks. Edit mode is toggled by the title's right-hand text. While it
 * is on, item taps flip each bean's delete flag and the data-change listener keeps the select-all
 * icon in step.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CollectListBean;
import com.ixmerex.norrerix.ui.commodity.adapter.CollectAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.CollectContract;
import com.ixmerex.norrerix.ui.commodity.model.CollectModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CollectPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectActivity extends BaseActivity<CollectModel, CollectPresenter> implements CollectContract.View {
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.srl_collect)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_delete_action)
    RelativeLayout rlDeleteAction;
    @BindView(R.id.iv_delete_all_select)
    ImageView ivAllSelect;

    private CollectAdapter collectAdapter;
    /**
     * Decides whether an item tap flips that item's delete flag or opens CommodityActivity.
     */
    boolean isEdit;
    /**
     * True only when every loaded bean is flagged; the select-all icon also flips it directly.
     */
    boolean isAllDelete;
    /**
     * Built once in initView and handed to the adapter as its empty view when a load returns
     * nothing.
     */
    BlankView noData;
    TextView rightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
    }

    @Override
    public void initView() {
        setBack();
        setTitle(this.getString(R.string.my_collect));
        presenter.attachView(model, this);
        collectAdapter = new CollectAdapter(new ArrayList<>(), false);
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectListBean clickBean = collectAdapter.getData().get(position);
                if (CollectActivity.this.isEdit) {
                    clickBean.setDelete(!clickBean.isDelete());
                    collectAdapter.notifyDataSetChanged();
                    // Calling the stored listener directly recomputes the select-all icon after a
                    // single flag changes.
                    collectAdapter.getDataChangeListener().onDataChangeListener();
                } else {
                    Intent intent = new Intent(CollectActivity.this, CommodityActivity.class);
                    intent.putExtra("id", clickBean.getId());
                    startActivity(intent);
                }

            }
        });
        collectAdapter.setDataChangeListener(new CollectAdapter.DataChangeListener() {
            @Override
            public void onDataChangeListener() {
                // Starts true and drops to false at the first unflagged bean, so an empty list
                // counts as all selected; e.g. flags [true, false, true] stop the scan at the
                // second bean.
                CollectActivity.this.isAllDelete = true;
                Iterator<CollectListBean> iterator = CollectActivity.this.collectAdapter.getData().iterator();

                while (iterator.hasNext()) {
                    CollectListBean bean = iterator.next();
                    if (!bean.isDelete()) {
                        CollectActivity.this.isAllDelete = false;
                        break;
                    }
                }

                if (CollectActivity.this.isAllDelete) {
                    CollectActivity.this.ivAllSelect.setImageResource(R.mipmap.shoppingcart_icons_payment_select);
                } else {
                    CollectActivity.this.ivAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment);
                }

            }
        });
        rvCollect.setLayoutManager(new LinearLayoutManager(this));
        rvCollect.setAdapter(collectAdapter);
        collectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page, while pull-to-refresh below passes true to start
                // over.
                presenter.getCouponList(false);
            }
        }, rvCollect);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCouponList(true);
            }
        });

        // setRightText returns a View, cast here to the TextView whose label the edit toggle
        // swaps.
        rightView = (TextView) setRightText(this.getString(R.string.edit));
        noData = new BlankView(this);
        noData.setRes(R.string.blank_collect, R.mipmap.ic_no_collect , 0);
        // The blank view's button is hidden, leaving only its text and image.
        noData.getButton().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is shown by hand because setRefreshing does not fire onRefresh;
        // dismissLoading stops it once the presenter finishes.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getCouponList(true);
    }

    @OnClick({R.id.iv_delete_all_select, R.id.rl_title_back, R.id.tv_title_right, R.id.tv_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_all_select:
                // Select-all flips the current state and writes it to every bean, so tapping it
                // when all are flagged clears them all.
                isAllDelete = !isAllDelete;
                if (isAllDelete) {
                    ivAllSelect.setImageResource(R.mipmap.shoppingcart_icons_payment_select);
                } else {
                    ivAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment);
                }
                allDelete();
                break;
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Leaving edit mode keeps the beans' delete flags; only the adapter's edit state
                // and the bottom bar change.
                isEdit = !isEdit;
                if (isEdit) {
                    rightView.setText(R.string.finish);
                    rlDeleteAction.setVisibility(View.VISIBLE);
                } else {
                    rightView.setText(R.string.edit);
                    rlDeleteAction.setVisibility(View.GONE);
                }
                collectAdapter.setEdit(isEdit);
                break;
            case R.id.tv_delete:
                // The whole list goes to the presenter with its flags intact; loadDeleteResult
                // only redraws afterwards.
                presenter.delete(collectAdapter.getData());
                break;
        }
    }


    public void allDelete() {
        for (CollectListBean bean : collectAdapter.getData()) {
            bean.setDelete(isAllDelete);
        }
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        // Also ends the pull-to-refresh spinner, whether the load came from a swipe or from
        // onResume.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();
    }

    @Override
    public void loadMoreComplete() {
        collectAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        collectAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        collectAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {
        // Only the empty case changes views; a non-empty result leaves the delete bar and the
        // right-hand text as they were.
        if (isNoData) {
            rlDeleteAction.setVisibility(View.GONE);
            collectAdapter.setEmptyView(noData);
            rightView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadCollectList(List<CollectListBean> list) {
        // setNewData replaces the list, so the flags from the previous load go away with their
        // beans.
        collectAdapter.setNewData(list);
        noData(collectAdapter.getData().isEmpty());
    }

    @Override
    public void addCollectList(List<CollectListBean> list) {
        // Appends the next page after the current items without touching their flags.
        collectAdapter.addData(list);
    }

    @Override
    public void loadDeleteResult() {
        collectAdapter.notifyDataSetChanged();
    }
}
