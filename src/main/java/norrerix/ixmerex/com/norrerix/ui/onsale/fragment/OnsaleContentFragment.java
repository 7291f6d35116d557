/*
 * Shows one tab's on-sale items as a two-column grid with pull-to-refresh and load-more paging,
 * driven by OnsalePresenter. initView attaches the presenter, installs an empty placeholder
 * adapter and asks for the first page. The presenter then calls showList, which installs the real
 * adapter, and afterwards calls addList or the loadMore callbacks as later pages arrive. The
 * subject id from the arguments is reused for every request.
 */
package norrerix.ixmerex.com.norrerix.ui.onsale.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.bean.OnsaleBean;
import norrerix.ixmerex.com.norrerix.ui.common.AliH5Activity;
import norrerix.ixmerex.com.norrerix.ui.onsale.adapter.OnsaleAdapter;
import norrerix.ixmerex.com.norrerix.ui.onsale.contract.OnsaleContract;
import norrerix.ixmerex.com.norrerix.ui.onsale.model.OnsaleModel;
import norrerix.ixmerex.com.norrerix.ui.onsale.presenter.OnsalePresenter;
import norrerix.ixmerex.com.norrerix.view.widget.GridSpacingItemDecoration;

public class OnsaleContentFragment extends BaseFragment<OnsaleModel, OnsalePresenter> implements
        OnsaleContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private String subjectId;
    private OnsaleAdapter mOnsaleAdapter;
    private String mSubjectId;

    /**
     * The fragment must be created through this factory, because initView reads the id back from
     * the arguments.
     */
    public static OnsaleContentFragment newInstance(String subjectId) {
        OnsaleContentFragment fragment = new OnsaleContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        // Attached before any request so that the presenter's callbacks have a view to reach.
        presenter.attachView(model, this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout
                .LayoutParams) refreshLayout.getLayoutParams();
        subjectId = getArguments().getString("subject_id");
        // Only for that one literal id does the list get a top margin, equal to the status bar
        // height plus 46dp; every other id gets no top margin.
        layoutParams.setMargins(0,
                "8195930".equals(subjectId) ? ScreenUtil.getStatusHeight(activity) + ScreenUtil
                        .dp2px(activity, 46) : 0, 0, 0);
        recyclerView.setBackgroundResource(R.color.background);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager
                .VERTICAL, false));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dp2px
                (getContext(), 6)));
        // A placeholder so the grid has an adapter before data arrives. It is not stored in
        // mOnsaleAdapter, which stays null until showList runs.
        recyclerView.setAdapter(new OnsaleAdapter(R.layout.item_onsale, new ArrayList<OnsaleBean>
                ()));
        loadData(false);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads from the start rather than fetching the next page.
                loadData(false);
            }
        });
    }


    @Override
    public void showList(final List<OnsaleBean> list) {
        // A new adapter is built for every full load, so a refresh replaces the old rows and
        // listeners instead of merging with them.
        mOnsaleAdapter = new OnsaleAdapter(R.layout.item_onsale, list);
        mOnsaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Finds the item at the clicked position in the list passed to showList, then
                // starts the detail activity with the item id as a string and the item URL.
                OnsaleBean bean = list.get(position);
                Intent intent = new Intent(getActivity(), AliH5Activity.class);
                intent.putExtra("itemID", String.valueOf(bean.getNum_iid()));
                intent.putExtra("url", bean.getItem_url());
                getActivity().startActivity(intent);
            }
        });
        recyclerView.setAdapter(mOnsaleAdapter);
        // The load-more listener is set after the adapter is attached to the grid, and it asks the
        // presenter for the next page with isLoadMore set to true.
        mOnsaleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, recyclerView);
    }

    private void loadData(boolean isLoadMore) {
        presenter.loadSubjectData(EmptyUtil.checkString(subjectId), isLoadMore);
    }


    @Override
    public void addList(List<OnsaleBean> list) {
        // These callbacks can arrive before showList has run, while only the placeholder adapter
        // exists, and the null check turns them into no-ops in that case.
        if (mOnsaleAdapter != null) {
            mOnsaleAdapter.addData(list);
            mOnsaleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreComplete() {
        if (mOnsaleAdapter != null) {
            mOnsaleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreFail() {
        if (mOnsaleAdapter != null) {
            mOnsaleAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreEnd() {
        if (mOnsaleAdapter != null) {
            mOnsaleAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Loading is shown through the pull-to-refresh spinner rather than a dialog.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        refreshLayout.setRefreshing(false);
    }
}
