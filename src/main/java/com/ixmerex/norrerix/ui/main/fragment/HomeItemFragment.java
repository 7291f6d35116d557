/*
 * Shows one keyword's items as a paged list with load-more but no pull-to-refresh. newInstance
 * stores the keyword in the arguments under "classify", and initView reads it back and passes it
 * to every getItemData call. The first request (true) returns through loadNewData, which replaces
 * the data. Load-more requests (false) return through loadData, which appends. noData swaps the
 * list for a blank view, and tapping an item opens AliH5Activity with its item id, title and a
 * url.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.HomeItemFragmentBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.adapter.HomeItemRecycleviewAdapter;
import com.ixmerex.norrerix.ui.main.contract.HomeItemContract;
import com.ixmerex.norrerix.ui.main.model.HomeItemModel;
import com.ixmerex.norrerix.ui.main.presenter.HomeItemPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

public class HomeItemFragment extends BaseFragment<HomeItemModel, HomeItemPresenter> implements HomeItemContract.View {
    HomeItemRecycleviewAdapter mAdapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Arguments key shared by newInstance and initView.
     */
    private static final String KEY = "classify";

    /**
     * Create instances here: initView calls getArguments() without a null check, so a fragment
     * made with the bare constructor fails there.
     */
    public static HomeItemFragment newInstance(String keyWord) {

        Bundle args = new Bundle();

        args.putString(KEY, keyWord);
        HomeItemFragment fragment = new HomeItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_item_layout, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity,
                LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter = new HomeItemRecycleviewAdapter(null));
        // Read once and captured by the load-more listener, so every page request uses the same
        // keyword.
        final String classify = getArguments().getString(KEY);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getItemData(false, classify);
            }
        }, recyclerView);
        // The pull gesture is off, but showLoading and dismissLoading still toggle this layout's
        // spinner.
        swipeRefreshLayout.setEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeItemFragmentBean bean = (HomeItemFragmentBean) adapter.getData().get(position);
                Intent i = new Intent(activity, AliH5Activity.class);
                // Concatenation with an empty string turns num_iid into a string extra.
                i.putExtra("itemID", bean.getNum_iid() + "");
                i.putExtra("title", bean.getTitle());
                // The url comes from checkString applied to coupon_click_url, with the checked
                // item_url as its second argument.
                i.putExtra("url", EmptyUtil.checkString(bean.getCoupon_click_url(),
                        EmptyUtil.checkString(bean.getItem_url())));
                startActivity(i);
            }
        });
        presenter.getItemData(true, classify);
    }


    @Override
    public void showLoading(@Nullable String content) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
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

    @Override
    public void noData(boolean firstLoad) {
        BlankView blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.bg_def_blank, 0);
        blankView.getButton().setVisibility(View.GONE);
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(blankView);
    }

    @Override
    public void loadNewData(List<HomeItemFragmentBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void loadData(List<HomeItemFragmentBean> list) {
        mAdapter.addData(list);
    }
}
