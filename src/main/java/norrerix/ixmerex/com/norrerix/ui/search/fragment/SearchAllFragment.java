/*
 * Hosts the tabbed search results: newInstance stores the title and layout type as arguments, and
 * initView reads them back to build a SearchPagerAdapter whose pages fill a ViewPager linked to a
 * TabLayout.
 */
package norrerix.ixmerex.com.norrerix.ui.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.ui.search.adapter.SearchPagerAdapter;

public class SearchAllFragment extends BaseFragment{
    @BindView(R.id.search_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.search_pager)
    ViewPager viewPager;

    /**
     * The keys "title" and "layout_type" must match those read in initView, or the adapter
     * receives null.
     */
    public static SearchAllFragment newInstance(String title,String layoutType){
        SearchAllFragment fragment=new SearchAllFragment();
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putString("layout_type",layoutType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_all,container,false);
    }

    @Override
    public void initView() {
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 exceeds the two neighbours a three-page pager ever needs, so every page
        // stays retained once created.
        viewPager.setOffscreenPageLimit(3);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new SearchPagerAdapter(getChildFragmentManager(),
                getArguments().getString("title"),getArguments().getString("layout_type")));
        viewPager.setCurrentItem(0);
    }
}
