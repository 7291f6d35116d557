/*
 * Hosts a tab strip over a view pager for one layout id. initView ties the tabs to the pager,
 * attaches OnsaleTitlePresenter and asks it for the title data. showTitle receives the tab list
 * plus two icon maps keyed by tab index as a string. It builds one plain OnsaleContentFragment per
 * tab and gives each tab a custom view with its text and icon. Each tab's tag keeps its default
 * and selected drawables so the selection listener can swap icons.
 */
package com.ixmerex.norrerix.ui.onsale.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.ui.onsale.adapter.OnsalePagerAdapter;
import com.ixmerex.norrerix.ui.onsale.contract.OnsaleContract;
import com.ixmerex.norrerix.ui.onsale.model.OnsaleModel;
import com.ixmerex.norrerix.ui.onsale.presenter.OnsaleTitlePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class OnsaleTitleFragment extends BaseFragment<OnsaleModel, OnsaleTitlePresenter> implements OnsaleContract.TitleView
{
    @BindView(R.id.onsale_pager)
    ViewPager viewPager;

    @BindView(R.id.onsale_tab)
    TabLayout tabLayout;

    /**
     * layoutId is read back in initView and passed to the presenter.
     */
    public static OnsaleTitleFragment newInstance(String layoutId)
    {
        OnsaleTitleFragment fragment = new OnsaleTitleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("layoutId", layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_onsale, container, false);
        return view;
    }

    @Override
    public void initView()
    {
        // Linking happens before the pager has an adapter. The tabs are built once showTitle sets
        // the adapter, which is what lets getTabAt find them there.
        tabLayout.setupWithViewPager(viewPager);
        presenter.attachView(model, this);
        String layoutId = getArguments().getString("layoutId");
        presenter.loadTitleData(layoutId);
    }

    @Override
    public void showTitle(final List<LayoutBean> list, HashMap<String, GlideDrawable> defaultIcon, HashMap<String, GlideDrawable> selectedIcon)
    {
        List<Fragment> fragmentList = new ArrayList<>();
        // A null or empty list leaves the pager without an adapter and the strip without tabs.
        if (!EmptyUtil.isEmpty(list))
        {
            for (int i = 0; i < list.size(); i++)
            {
                LayoutBean bean = list.get(i);
                // Every non-digit character is removed from clickParameter to form the subject id.
                // For example, "id=12&p=3" becomes "123". false gives each page the plain grid
                // without a header.
                fragmentList.add(OnsaleContentFragment.newInstance(Pattern.compile("[^0-9]").matcher(bean.getClickParameter()).replaceAll(""), false));
            }
            // Uses the child fragment manager, so the page fragments belong to this fragment.
            OnsalePagerAdapter onsalePagerAdapter = new OnsalePagerAdapter(getChildFragmentManager(), fragmentList, list);
            viewPager.setAdapter(onsalePagerAdapter);
            for (int i = 0; i < list.size(); i++)
            {
                LayoutBean bean = list.get(i);

                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_onsale, null);
                TextView textView = (TextView) view.findViewById(R.id.text1);
                ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                textView.setText(bean.getShowTitle());
                // Tab 0 starts with its selected icon because it is the first page shown. The maps
                // are keyed by position as a string, so the third tab reads key "2".
                imageView.setImageDrawable(i == 0 ? selectedIcon.get(String.valueOf(i)) : defaultIcon.get(String.valueOf(i)));
                HashMap<String, Drawable> map = new HashMap<>();
                map.put("default", defaultIcon.get(String.valueOf(i)));
                map.put("select", selectedIcon.get(String.valueOf(i)));
                // The tag map stored here is what the selection listener reads back to switch
                // icons.
                tabLayout.getTabAt(i).setCustomView(view).setTag(map);
            }
            // Selecting a tab shows its "select" drawable and unselecting restores "default". A
            // reselect changes nothing.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
            {
                @Override
                public void onTabSelected(TabLayout.Tab tab)
                {
                    HashMap<String, Drawable> map = (HashMap<String, Drawable>) tab.getTag();
                    ((ImageView) tab.getCustomView().findViewById(R.id.icon)).setImageDrawable(map.get("select"));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab)
                {
                    HashMap<String, Drawable> map = (HashMap<String, Drawable>) tab.getTag();
                    ((ImageView) (tab.getCustomView().findViewById(R.id.icon))).setImageDrawable(map.get("default"));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab)
                {

                }
            });
        }

    }

    /**
     * Hands this fragment to the presenter through the TitleView contract.
     */
    @Override
    public Fragment getFragment()
    {
        return this;
    }

    /**
     * Unlike the content pages, this screen shows a BaseFragment dialog while loading. msg is not
     * used.
     */
    @Override
    public void showLoading(String msg)
    {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading()
    {
        dismissLoadingDialog();
    }

}
