/*
 * Builds a page with a tabbed ViewPager of child pages and a banner carousel above it. initView
 * attaches the presenter, positions the divider, links the tabs to the pager, styles the tabs and
 * requests the banner. The presenter answers through showBanner, and a successful login requests
 * the banner again. The banner adapter is created on the first non-empty result and reused
 * afterwards, while an empty result hides the whole banner container.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.norrerix.ui.main.adapter.SunfloweAdapter;
import com.ixmerex.norrerix.ui.main.contract.SunContract;
import com.ixmerex.norrerix.ui.main.model.SunModel;
import com.ixmerex.norrerix.ui.main.presenter.SunPresenter;
import com.ixmerex.norrerix.util.DensityUtils;

import java.util.List;

public class SunflowerFragment extends BaseFragment<SunModel, SunPresenter> implements SunContract.View {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.newsflash_pager)
    ViewPager vpBanner;
    @BindView(R.id.ll_banner)
    LinearLayout LLBanner;
    @BindView(R.id.v_line)
    View line;
    MainTopBannerAdapter bannerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sun_flower, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        //调整分割线位置
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Places the divider below the status bar plus a 46dp bar, inset 5dp on each side.
        layoutParams.setMargins(DensityUtils.dip2px(getContext(), 5), ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), DensityUtils.dip2px(getContext(), 5), 0);
        line.setLayoutParams(layoutParams);

        tabLayout.setupWithViewPager(viewPager);
        // setTab must run after this line, because it styles only the tabs that exist when it is
        // called, and those tabs come from this adapter.
        viewPager.setAdapter(new SunfloweAdapter(getChildFragmentManager()));

        setTab();
        presenter.getBanner();

    }

    @Override
    public void loginSucceed(LoginSucceedEvent event) {
        presenter.getBanner();
    }

    private void setTab() {

        // Titles are matched to tabs by position, so the adapter must supply no more than five
        // pages.
        String[] tabs = new String[]{"推荐", "美颜", "时尚", "生活", "看世界"};
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Each tab gets its own custom view so that its text can be resized on selection.
            tab.setCustomView(R.layout.layout_sun_tablayout_item);

            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
            tv.setText(tabs[i]);
            tv.setSelected(false);
            tv.setTextSize(DensityUtils.dip2px(getContext(),5.4f));
            // The first tab starts selected, so it gets the selected state and the larger 5.6 size
            // at once. The listener below handles every later change.
            if (i == 0){
                tv.setSelected(true);
                tv.setTextSize(DensityUtils.dip2px(getContext(),5.6f));

            }

        }

        // Selection swaps the text between the 5.6 and 5.4 sizes; reselecting a tab changes
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
                tv.setTextSize(DensityUtils.dip2px(getContext(),5.6f));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
                tv.setTextSize(DensityUtils.dip2px(getContext(),5.4f));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showBanner(List<MainBannerBean.RedataBean> bannerBeans) {
        // An empty result hides the container and leaves any existing adapter untouched.
        if (EmptyUtil.isEmpty(bannerBeans)) {
            ll.setVisibility(View.GONE);
            return;
        }


        ll.setVisibility(View.VISIBLE);
        // The adapter is built once with the pager and the indicator layout; later results only
        // replace its data.
        if (bannerAdapter == null) {
            bannerAdapter = new MainTopBannerAdapter(getActivity(), bannerBeans, vpBanner, LLBanner);
            vpBanner.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.setData(bannerBeans);
        }
    }

    @Override
    public void showLoading(@Nullable String msg) {

    }

    @Override
    public void dismissLoading() {

    }
}
