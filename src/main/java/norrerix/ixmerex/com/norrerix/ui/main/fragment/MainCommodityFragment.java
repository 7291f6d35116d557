/*
 * Shows one paged list of commodities in a RecyclerView, filled by a presenter that it wires to
 * its model in initView. The four query strings arrive through the arguments Bundle written by
 * newInstance and are read back in initView. The first page is requested either at once, for the
 * "search_ticket" layout, or from lazyLoad. Each result comes back through loadMainData: page 1
 * builds a fresh adapter, and later pages are appended to it. The adapter's load-more callback
 * asks the presenter for the next page, and the loadMore* methods report that request's outcome
 * back to the adapter.
 */
package norrerix.ixmerex.com.norrerix.ui.main.fragment;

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
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.norrerix.ixmerex.baselib.view.widget.DividerDecoration;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.bean.CommodityListBean;
import norrerix.ixmerex.com.norrerix.ui.main.adapter.MainFragmentAdapter;
import norrerix.ixmerex.com.norrerix.ui.main.contract.MainCommodityFragmentContract;
import norrerix.ixmerex.com.norrerix.ui.main.model.MainCommodityFragmentModel;
import norrerix.ixmerex.com.norrerix.ui.main.presenter.MainCommodityFragmentPresenter;

public class MainCommodityFragment extends BaseFragment<MainCommodityFragmentModel, MainCommodityFragmentPresenter> implements
        MainCommodityFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(R.id.rv_main_content)
    RecyclerView lRecyclerView;

    private MainFragmentAdapter mDataAdapter;

    /**
     * Filled from the arguments in initView and passed back unchanged on every presenter request,
     * so each page uses the same query.
     */
    String title, id;
    private String sort;
    private String layoutType;

    /**
     * Keys written here must match the keys read in initView. Storing the values as arguments
     * rather than fields lets them be read again wherever getArguments is available.
     */
    public static MainCommodityFragment newInstance(String title, String layout_type, String sort, String id) {
        MainCommodityFragment mainFragment = new MainCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("layout_type", layout_type);
        bundle.putString("sort", sort);
        bundle.putString("id", id);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity_main, container, false);
    }

    @Override
    public void initView() {
        // Attached before any request below, so the presenter has both its model and this view
        // when getMainData runs.
        presenter.attachView(model, this);
        Bundle bundle = getArguments();
        // Each argument goes through EmptyUtil.checkString before use, and layoutType is then
        // compared with equals in the check further down.
        title = EmptyUtil.checkString(bundle.getString("title"));
        id = EmptyUtil.checkString(bundle.getString("id"));
        sort = EmptyUtil.checkString(bundle.getString("sort"));
        layoutType = EmptyUtil.checkString(bundle.getString("layout_type"));
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Separates rows with a 1dp line in the background colour.
        lRecyclerView.addItemDecoration(new DividerDecoration(activity, 1,
                ScreenUtil.dp2px(activity, 1.0F), activity.getResources().getColor(R.color.background)));
        // Only the "search_ticket" layout loads while the view is being built; other layouts wait
        // for lazyLoad to make the first request.
        if (layoutType.equals("search_ticket")) {
            presenter.getMainData(title, id, sort, true, layoutType);
        }
    }

    @Override
    public void lazyLoad() {
        // Passes true, while onLoadMoreRequested passes false, so the presenter can tell a first
        // load from a next-page request.
        presenter.getMainData(title, id, sort, true, layoutType);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {
        // Hides the progress bar once, on the first dismissal; nothing here shows it again.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMainData(String layoutType, List<CommodityListBean> mainList, int page) {

        // Page 1 replaces the whole adapter, which also resets its load-more state. Any other page
        // number appends to the adapter built for page 1.
        if (page == 1) {
            mDataAdapter = new MainFragmentAdapter(mainList, layoutType);
            lRecyclerView.setAdapter(mDataAdapter);
            // Registers this fragment as the load-more listener, so reaching the end of the list
            // calls onLoadMoreRequested.
            mDataAdapter.setOnLoadMoreListener(this, lRecyclerView);
        } else {
            mDataAdapter.addData(mainList);
        }
    }

    @Override
    public void loadMoreComplete() {
        // The adapter exists only after page 1 has arrived, so a result that comes back before
        // then is ignored.
        if (mDataAdapter != null)
            mDataAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        if (mDataAdapter != null)
            mDataAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        if (mDataAdapter != null)
            mDataAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.getMainData(title, id, sort, false, layoutType);
    }

}
