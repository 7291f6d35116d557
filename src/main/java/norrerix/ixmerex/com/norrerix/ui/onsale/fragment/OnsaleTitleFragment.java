/*
 * Builds the tabbed header of the on-sale screen. It asks OnsaleTitlePresenter for the tab list of
 * a layout, then creates one content fragment per tab and feeds them to the pager. Each tab gets a
 * custom view with a title and an icon, and keeps its two icons as its tag. The selection listener
 * swaps between those two icons.
 */
package norrerix.ixmerex.com.norrerix.ui.onsale.fragment;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.bean.LayoutBean;
import norrerix.ixmerex.com.norrerix.ui.onsale.adapter.OnsalePagerAdapter;
import norrerix.ixmerex.com.norrerix.ui.onsale.contract.OnsaleContract;
import norrerix.ixmerex.com.norrerix.ui.onsale.model.OnsaleModel;
import norrerix.ixmerex.com.norrerix.ui.onsale.presenter.OnsaleTitlePresenter;

public class OnsaleTitleFragment extends BaseFragment<OnsaleModel, OnsaleTitlePresenter> implements OnsaleContract
        .TitleView {

    @BindView(R.id.onsale_pager)
    ViewPager viewPager;
    @BindView(R.id.onsale_tab)
    TabLayout tabLayout;

    public static OnsaleTitleFragment newInstance(String id) {
        OnsaleTitleFragment fragment = new OnsaleTitleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("layoutId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_onsale, container, false);
        return v;
    }

    @Override
    public void initView() {
        // The tabs are linked to the pager before the pager has an adapter, and they are filled
        // from the adapter once showTitle sets it.
        tabLayout.setupWithViewPager(viewPager);
        // Attached before loadTitleData so that showTitle has a view to call back.
        presenter.attachView(model,this);
        String layoutId = getArguments().getString("layoutId");
        presenter.loadTitleData(layoutId);
    }

    @Override
    public void showTitle(List<LayoutBean> layoutList, final HashMap<String, GlideDrawable> defaultIcons, final HashMap<String, GlideDrawable> selectIcons) {
        List<Fragment> fragmentList = new ArrayList<>();
        // With a null or empty list nothing is set up, and the pager is left without an adapter.
        if (!EmptyUtil.isEmpty(layoutList)) {
            for (int i = 0; i < layoutList.size(); i++) {
                LayoutBean layoutBean = layoutList.get(i);
                // Keeps only the digits of the click parameter as the content page id, so for
                // example "id=12a3" becomes "123".
                String id = Pattern.compile("[^0-9]").matcher(layoutBean.getClickParameter()).replaceAll("");
                OnsaleContentFragment onsaleFragment = OnsaleContentFragment.newInstance(id);
                fragmentList.add(onsaleFragment);
            }
            // The fragment list and layoutList share indexes, so tab i shows the fragment and the
            // title built from item i of layoutList.
            OnsalePagerAdapter adapter = new OnsalePagerAdapter(getChildFragmentManager(), fragmentList, layoutList);
            viewPager.setAdapter(adapter);
            // This loop runs after setAdapter, so getTabAt returns a tab for every page.
            for (int i = 0; i < layoutList.size(); i++) {
                LayoutBean layoutBean = layoutList.get(i);
                final int finalI = i;
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_onsale, null);
                TextView textView = (TextView) view.findViewById(R.id.text1);
                ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                textView.setText(layoutBean.getShowTitle());
                // Icons are looked up by the tab index as a string. The first tab starts selected,
                // so it shows its selected icon and the others show their default icon. A missing
                // key returns null and leaves that icon empty.
                imageView.setImageDrawable(i == 0 ? selectIcons.get(String.valueOf(finalI)) : defaultIcons
                        .get(String.valueOf
                                (finalI)));
                // Each tab carries its own pair of icons as its tag, so the listener below can
                // swap them without knowing the tab's index.
                HashMap<String, GlideDrawable> iconMap = new HashMap<>();
                iconMap.put("default", defaultIcons.get(String.valueOf(finalI)));
                iconMap.put("select", selectIcons.get(String.valueOf(finalI)));
                tabLayout.getTabAt(finalI).setCustomView(view).setTag(iconMap);
            }
            // On each selection change, the new tab shows its selected icon and the old tab shows
            // its default icon; reselecting a tab changes nothing.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    HashMap<String, GlideDrawable> iconMap = (HashMap<String, GlideDrawable>) tab.getTag();
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.icon);
                    imageView.setImageDrawable(iconMap.get("select"));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    HashMap<String, GlideDrawable> iconMap = (HashMap<String, GlideDrawable>) tab.getTag();
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.icon);
                    imageView.setImageDrawable(iconMap.get("default"));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
