/*
 * Shows a paged list of commodities for one title, id, sort and layoutType, optionally topped by a
 * brand header with an image, a title and an HTML body. initView reads the arguments bundle built
 * by newInstance or brandInstance. For layoutType "search_all" it requests page 1 at once; every
 * other layout waits for lazyLoad. The presenter answers through loadMainData, which builds a
 * fresh adapter for page 1 and appends later pages, and through noData, which picks an empty view
 * according to layoutType. Reaching the end of the list requests the next page with the same
 * parameters.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.CommodityListBean;
import com.ixmerex.norrerix.event.SearchEvent;
import com.ixmerex.norrerix.ui.main.adapter.MainFragmentAdapter;
import com.ixmerex.norrerix.ui.main.contract.MainCommodityFragmentContract;
import com.ixmerex.norrerix.ui.main.model.MainCommodityFragmentModel;
import com.ixmerex.norrerix.ui.main.presenter.MainCommodityFragmentPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainCommodityFragment extends BaseFragment<MainCommodityFragmentModel, MainCommodityFragmentPresenter> implements MainCommodityFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * title and id are sent with every request. title is also the keyword of the SearchEvent
     * posted from the empty view's button.
     */
    String title, id;
    @BindView(R.id.pb_progress)
    ProgressBar progressBar;
    @BindView(R.id.rv_main_content)
    RecyclerView lRecyclerView;
    private MainFragmentAdapter mDataAdapter;
    private String layoutType;
    private String sort;
    private View headerView;

    public static MainCommodityFragment newInstance(String title, String layoutType, String sort, String id) {
        MainCommodityFragment fragment = new MainCommodityFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("layout_type", layoutType);
        args.putString("sort", sort);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the same arguments as newInstance plus the header's title, image URL and HTML content.
     * The "brand" flag set here is what makes initHeader build the header.
     */
    public static MainCommodityFragment brandInstance(String title, String layoutType, String sort, String id, String headTitle, String imageUrl, String content) {
        MainCommodityFragment fragment = new MainCommodityFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("layout_type", layoutType);
        args.putString("sort", sort);
        args.putString("id", id);
        args.putString("headtitle", headTitle);
        args.putString("imageUrl", imageUrl);
        args.putString("content", content);
        args.putBoolean("brand", true);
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
        presenter.attachView(model, this);
        Bundle bundle = getArguments();
        // The header must exist before the first page arrives, because loadMainData attaches it
        // only when it creates the page-1 adapter.
        initHeader(bundle);
        title = EmptyUtil.checkString(bundle.getString("title"));
        id = EmptyUtil.checkString(bundle.getString("id"));
        sort = EmptyUtil.checkString(bundle.getString("sort"));
        layoutType = EmptyUtil.checkString(bundle.getString("layout_type"));
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        lRecyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        // This test and the one in lazyLoad compare against the same string, so exactly one of
        // them requests page 1.
        if (layoutType.equals("search_all")) {
            presenter.getMainData(title, id, sort, true, layoutType);
        }
    }

    private void initHeader(Bundle bundle) {
        if (bundle.getBoolean("brand")) {
            // Inflated without a parent; it is attached later as the adapter's header view.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_brand_header, null);
            ImageView iv = headerView.findViewById(R.id.iv);
            TextView title = headerView.findViewById(R.id.title);
            TextView body = headerView.findViewById(R.id.body);
            ImageLoader.load(iv, bundle.getString("imageUrl"));
            title.setText(bundle.getString("headtitle"));
            // The content is HTML, so its tags are rendered rather than shown as text.
            body.setText(Html.fromHtml(EmptyUtil.checkString(bundle.getString("content"))));
        }
    }

    @Override
    public void lazyLoad() {
        // "search_all" has already asked for page 1 in initView.
        if (!layoutType.equals("search_all"))
            presenter.getMainData(title, id, sort, true, layoutType);
    }

    @Override
    public void dismissLoading() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void loadMainData(String keyword, List<CommodityListBean> list, int startPage) {
        if (startPage == 1) {
            // Every page 1 builds a new adapter with that keyword and re-attaches the header and
            // the load-more listener, so a repeated page 1 replaces the whole list.
            mDataAdapter = new MainFragmentAdapter(list, keyword);
            if (headerView != null) {
                mDataAdapter.addHeaderView(headerView);
            }
            lRecyclerView.setAdapter(mDataAdapter);
            mDataAdapter.setOnLoadMoreListener(this, lRecyclerView);
        } else {
            // Later pages are appended to the adapter created for page 1.
            mDataAdapter.addData(list);
        }
    }

    @Override
    public void loadMoreComplete() {
        // The adapter is still null until page-1 data or an empty result has arrived.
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

    @Override
    public void noData(boolean enable) {
        BlankView blankView = new BlankView(getActivity());
        // Search results get a plain no-match message with no button. Every other layout gets a
        // no-ticket message whose button posts a SearchEvent on the default EventBus, with this
        // fragment's title as keyword and the ticket-search flag set.
        if (layoutType.equals("search_all")) {
            blankView.setRes(R.string.no_relative_good, R.mipmap.ic_no_commodity, 0);
            blankView.getButton().setVisibility(View.GONE);
        } else {
            blankView.setRes(R.string.no_ticket, R.mipmap.ic_no_ticket, R.string.all_good);
            blankView.getButton().setBackgroundResource(R.drawable.bg_orange_round_selector);
            blankView.getButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchEvent event = new SearchEvent();
                    event.setKeyWord(title);
                    event.setSearchTicket(true);
                    EventBus.getDefault().post(event);
                }
            });
        }
        // An empty first response leaves no adapter, so an empty one is created here to hold the
        // blank view.
        if (mDataAdapter == null) {
            mDataAdapter = new MainFragmentAdapter(null, "");
            lRecyclerView.setAdapter(mDataAdapter);
        }
        mDataAdapter.setEmptyView(blankView);
    }

    @Override
    public void onLoadMoreRequested() {
        // false requests the next page rather than page 1, using the same title, id, sort and
        // layoutType.
        presenter.getMainData(title, id, sort, false, layoutType);
    }
}
