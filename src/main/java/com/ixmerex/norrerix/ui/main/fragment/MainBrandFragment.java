/*
 * Shows a paged, vertically divided list of brands and opens the page each brand points to when
 * tapped. initView builds the adapter and its listeners, lazyLoad asks the presenter for the first
 * page, and reaching the end of the list asks for the next. The presenter answers through
 * loadBrandList and the load-more, noData and dismissLoading callbacks. Page 1 replaces the list
 * and any other page is appended, so the page number the presenter reports decides whether the
 * data is reset.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.BrandListBean;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.ui.main.adapter.MainBrandsFragmentAdapter;
import com.ixmerex.norrerix.ui.main.contract.MainBrandFragmentContract;
import com.ixmerex.norrerix.ui.main.listener.RefreshFinishedListener;
import com.ixmerex.norrerix.ui.main.model.MainBrandModel;
import com.ixmerex.norrerix.ui.main.presenter.MainBrandFragmentPresenter;
import com.ixmerex.norrerix.util.IntentUtil;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

public class MainBrandFragment extends BaseFragment<MainBrandModel, MainBrandFragmentPresenter> implements MainBrandFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.pb_progress)
    ProgressBar progressBar;

    @BindView(R.id.rv_main_content)
    RecyclerView lRecyclerView;

    private MainBrandsFragmentAdapter mDataAdapter;
    private RefreshFinishedListener finishedListener;

    public static MainBrandFragment newInstance(String title, String layoutType, String sort, String id) {
        MainBrandFragment fragment = new MainBrandFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("layout_type", layoutType);
        args.putString("sort", sort);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity_main, container, false);
    }

    @Override
    public void initView() {
        // The presenter must be attached before any request, because lazyLoad and
        // onLoadMoreRequested call it directly.
        presenter.attachView(model, this);
        getArguments();
        // The adapter starts with no data and lives for the whole view, so the load-more callbacks
        // only need to guard against calls that arrive before initView.
        mDataAdapter = new MainBrandsFragmentAdapter(null);
        lRecyclerView.setAdapter(mDataAdapter);
        // Binding the listener to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the user scrolls to the end of the list.
        mDataAdapter.setOnLoadMoreListener(this, lRecyclerView);
        mDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped position indexes straight into the adapter's data, which holds only
                // the BrandListBean items passed to loadBrandList.
                BrandListBean bean = (BrandListBean) baseQuickAdapter.getData().get(i);
                // The bean's click type picks the destination. The extra "brand" and the title,
                // image, intro and content travel with it to that page.
                IntentBean.Builder builder = new IntentBean.Builder(bean.getClickType())
                        .setParam(bean.getClickParameter())
                        .setExtra("brand")
                        .setTitle(bean.getTitles())
                        .setImgURL(bean.getContentImg())
                        .setIntro(bean.getIntroduce())
                        .setContent(bean.getContent());
                IntentUtil.intentToPage(activity, builder.build());
            }
        });
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        lRecyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        // The host is notified of finished loads only if it implements RefreshFinishedListener.
        // Otherwise finishedListener stays null and dismissLoading skips it.
        if (activity instanceof RefreshFinishedListener) {
            finishedListener = (RefreshFinishedListener) activity;
        }
    }

    @Override
    public void lazyLoad() {
        // true requests the first page; onLoadMoreRequested passes false for the following one.
        presenter.getBrandList(true);
    }

    @Override
    public void refreshFinish() {

    }

    @Override
    public void setNoMore(boolean noMore) {

    }

    @Override
    public void dismissLoading() {
        // The progress bar is hidden on the first dismiss; later calls find it already gone and
        // only notify the listener.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (finishedListener != null) {
            finishedListener.onRefreshFinishedListener();
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void loadMoreComplete() {
        if (mDataAdapter != null)
            mDataAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        if (mDataAdapter != null) {
            mDataAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreEnd() {
        if (mDataAdapter != null)
            mDataAdapter.loadMoreEnd();
    }

    /**
     * Built on the first noData call and reused afterwards, so repeated empty results don't create
     * new views.
     */
    BlankView blankView;

    @Override
    public void noData(boolean enable) {
        if (blankView == null) {
            blankView = new BlankView(activity);
            blankView.setRes(0, R.mipmap.bg_def_blank, 0);
            blankView.getButton().setVisibility(View.GONE);
        }
        // The adapter shows this view whenever its data list is empty.
        mDataAdapter.setEmptyView(blankView);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.getBrandList(false);
    }

    @Override
    public void loadBrandList(List<BrandListBean> list, int startPage) {
        // Example: pages 1, 2 and 3 arriving in order give page 1's items, then pages 1+2, then
        // 1+2+3. A new page 1, such as after a refresh, throws away everything before it.
        if (startPage == 1) {
            mDataAdapter.setNewData(list);
        } else {
            mDataAdapter.addData(list);
        }
    }
}
