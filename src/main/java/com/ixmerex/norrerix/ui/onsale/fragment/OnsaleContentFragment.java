/*
 * Shows a two-column, paged grid of OnsaleBean items for one subject id, fed by OnsalePresenter.
 * The arguments set by the two factories decide the header. Main mode adds a banner pager and a
 * top margin, brand mode adds a title, an HTML body and a scaled image, and any other case has no
 * header. initView attaches the presenter and asks for the first page. The presenter then calls
 * back showList for a fresh page, addList for appended pages, and the loadMore and loading methods
 * to drive the adapter footer and the swipe spinner. A tap opens AliH5Activity with the item's id,
 * url and title.
 */
package com.ixmerex.norrerix.ui.onsale.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.OnsaleBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.norrerix.ui.onsale.adapter.OnsaleAdapter;
import com.ixmerex.norrerix.ui.onsale.contract.OnsaleContract;
import com.ixmerex.norrerix.ui.onsale.model.OnsaleModel;
import com.ixmerex.norrerix.ui.onsale.presenter.OnsalePresenter;
import com.ixmerex.norrerix.view.widget.GridSpacingItemDecoration;

import java.util.List;

public class OnsaleContentFragment extends BaseFragment<OnsaleModel, OnsalePresenter> implements OnsaleContract.View
{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private OnsaleAdapter mOnsaleAdapter;
    private String mSubjectId;
    /**
     * Read from the arguments in initView, then sent by loadData through EmptyUtil.checkString to
     * the presenter on every page request.
     */
    private String subjectId;
    private View headerView;
    /**
     * Created on the first showBanner and reused after that. While it is null, onResume and
     * onPause skip the banner.
     */
    private MainTopBannerAdapter bannerAdapter;
    private LinearLayout llViewPagerSelector;
    private ViewPager viewPager;

    /**
     * isMain selects the banner header and the top margin. The brand flag is never put, so
     * getBoolean("brand") returns false.
     */
    public static OnsaleContentFragment newInstance(String subject_id, boolean isMain)
    {
        OnsaleContentFragment fragment = new OnsaleContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subject_id);
        bundle.putBoolean("main", isMain);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The brand id is stored under subject_id, so the normal loading path fetches that brand's
     * items. main is forced false, so initHeader falls through to the brand branch.
     */
    public static OnsaleContentFragment brandInstance(String brandId, String title, String imageUrl, String content) {
        OnsaleContentFragment fragment = new OnsaleContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", brandId);
        bundle.putString("title", title);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("content", content);
        bundle.putBoolean("main", false);
        bundle.putBoolean("brand", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        return view;
    }

    @Override
    public void initView()
    {
        // Must come first, because loadData below and initHeader's loadBanner both call into the
        // presenter.
        presenter.attachView(model, this);
        // The cast requires the refresh layout's parent in fragment_recycler_view to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
        subjectId = getArguments().getString("subject_id");
        // In main mode the list sits below the status bar plus 46dp. If dp2px turns 46dp into
        // 138px and the status bar is 72px, the top margin is 210px. In every other mode the
        // margin is 0.
        layoutParams.setMargins(0, getArguments().getBoolean("main") ? ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46) : 0, 0, 0);

        recyclerView.setBackgroundResource(R.color.background);

        // Two spans per row. The same count of 2 is given to GridSpacingItemDecoration in
        // initHeader.
        GridLayoutManager lm = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);

        // Starts with no data. Items arrive only through showList and addList.
        mOnsaleAdapter = new OnsaleAdapter(null);
        recyclerView.setAdapter(mOnsaleAdapter);

        // Pull-to-refresh passes false here as well, so it is a first-page request. Only the
        // load-more listener in showList passes true.
        loadData(false);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadData(false);
            }
        });

        // Runs after the adapter exists, because the header views are added to it.
        initHeader();
    }

    private void initHeader()
    {
        // main is checked before brand. The brand factory always sets main false, so a brand
        // fragment never gets the banner.
        if (getArguments().getBoolean("main"))
        {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_news_header, null);
            llViewPagerSelector = (LinearLayout) headerView.findViewById(R.id.ll_view_pager_selector);
            viewPager = (ViewPager) headerView.findViewById(R.id.newsflash_pager);
            mOnsaleAdapter.addHeaderView(headerView);

            // The result comes back through showBanner, which needs the viewPager and
            // llViewPagerSelector found just above.
            presenter.loadBanner();

            // Both header variants pass true as the last argument and the plain grid passes false.
            // All three use 2 columns with 6dp spacing.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dp2px(getContext(), 6), true));
        }
        else if (getArguments().getBoolean("brand"))
        {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_brand_header, null);
            ImageView iv = (ImageView) headerView.findViewById(R.id.iv);
            TextView title = (TextView) headerView.findViewById(R.id.title);
            TextView body = (TextView) headerView.findViewById(R.id.body);
            title.setText(getArguments().getString("title"));
            // The content argument goes through EmptyUtil.checkString before Html.fromHtml turns
            // its markup into styled text.
            body.setText(Html.fromHtml(EmptyUtil.checkString(getArguments().getString("content"))));
            this.mOnsaleAdapter.addHeaderView(headerView);

            setImageScale(iv);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dp2px(getContext(), 6), true));
        }
        else
        {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dp2px(getContext(), 6), false));
        }
    }

    /**
     * Loads the brand image with Glide, caching the source on disk and showing the loading and
     * error images. On success it sizes the view to the image's aspect at full screen width. For
     * example, a 600x300 drawable on a 1080px-wide screen gives a ratio of 0.5 and a height of
     * 540.
     */
    private void setImageScale(final ImageView iv) {

        Glide
                .with(getActivity())
                .load(getArguments().getString("imageUrl"))
                .error(R.mipmap.image_error)
                .placeholder(R.mipmap.image_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .priority(Priority.HIGH)
                .into(new SimpleTarget<GlideDrawable>()
                {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        double whRatio = resource.getMinimumHeight() / (double) resource.getMinimumWidth();
                        final int screenWidth = ScreenUtil.getScreenWidth(getContext());
                        ViewGroup.LayoutParams params = iv.getLayoutParams();
                        params.height = (int) (whRatio * screenWidth);
                        iv.setImageDrawable(resource);
                    }
                });
    }

    /**
     * The first call builds MainTopBannerAdapter around the header's pager and indicator row and
     * attaches it, and later calls only swap the data. viewPager exists only in main mode, the
     * only mode that calls loadBanner.
     */
    @Override
    public void showBanner(List<MainBannerBean.RedataBean> b)
    {
        if (bannerAdapter == null)
        {
            bannerAdapter = new MainTopBannerAdapter(getContext(), b, viewPager,llViewPagerSelector);
            viewPager.setAdapter(bannerAdapter);
        }
        else
        {
            bannerAdapter.setData(b);
        }
    }

    /**
     * Forwards resume and pause to the banner adapter, if one has been created, before the
     * superclass call.
     */
    @Override
    public void onResume() {
        if (bannerAdapter != null)
            bannerAdapter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (bannerAdapter != null)
            bannerAdapter.onPause();
        super.onPause();
    }

    /**
     * Replaces the adapter data with a fresh page, then installs the click and load-more listeners
     * again on every call.
     */
    @Override
    public void showList(final List<OnsaleBean> list)
    {
        mOnsaleAdapter.setNewData(list);
        mOnsaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click handler looks up the tapped position in the list passed to this call
                // of showList.
                OnsaleBean bean = list.get(position);
                Intent intent=new Intent(getActivity(), AliH5Activity.class);
                // The numeric num_iid is sent as a string under itemID.
                intent.putExtra("itemID",String.valueOf(bean.getNum_iid()));
                intent.putExtra("url",bean.getItem_url());
                intent.putExtra("title",bean.getTitle());
                getActivity().startActivity(intent);
            }

        });
        recyclerView.setAdapter(mOnsaleAdapter);
        // The listener is tied to recyclerView and calls loadData(true) for the next page. The
        // outcome returns through addList, loadMoreEnd or loadMoreFail.
        mOnsaleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                loadData(true);
            }
        }, recyclerView);
    }

    /**
     * Single entry point for both the first page and later pages. The flag tells the presenter
     * which one is wanted.
     */
    private void loadData(boolean isLoadMore)
    {
        presenter.loadSubjectData(EmptyUtil.checkString(subjectId), isLoadMore);
    }

    /**
     * Appends a further page, then ends the footer's loading state so the next scroll to the
     * bottom can ask again. Nothing happens if the adapter has not been created.
     */
    @Override
    public void addList(List<OnsaleBean> list)
    {
        if (mOnsaleAdapter != null)
        {
            mOnsaleAdapter.addData(list);
            mOnsaleAdapter.loadMoreComplete();
        }
    }

    /**
     * The flag is ignored, so no separate empty-state view is shown.
     */
    @Override
    public void noData(boolean isNoData)
    {
    }

    /**
     * loadMoreComplete, loadMoreFail and loadMoreEnd each pass through to the adapter method of
     * the same name, and are skipped while the adapter is null.
     */
    @Override
    public void loadMoreComplete()
    {
        if (mOnsaleAdapter != null)
        {
            mOnsaleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreFail()
    {
        if (mOnsaleAdapter != null)
        {
            mOnsaleAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreEnd()
    {
        if (mOnsaleAdapter != null)
        {
            mOnsaleAdapter.loadMoreEnd();
        }
    }

    /**
     * Loading is shown with the swipe spinner rather than a dialog, and msg is not used.
     */
    @Override
    public void showLoading(String msg)
    {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading()
    {
        refreshLayout.setRefreshing(false);
    }
}
