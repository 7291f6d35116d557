/*
 * Shows commodity search results for one keyword, with three sort orders chosen by a RadioGroup.
 * initView builds one MainCommodityFragment per entry in sorts, each with the "title" argument and
 * "search_all". It then checks the first button, and the listener shows the matching fragment.
 * Each later selection swaps the prebuilt fragment for that index into search_fragment_content.
 */
package com.ixmerex.norrerix.ui.newsearch.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 搜索页面
 */
public class NewSearchFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.search_rg)
    RadioGroup rg;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The index order is tied to the buttons: multiple is index 0 with "", sales is index 1 and
     * hot is index 2.
     */
    private final String[] sorts = new String[]{"", "total_sales_des", "tk_total_sales_des"};
    public static NewSearchFragment newInstance(String title) {
        NewSearchFragment fragment = new NewSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_search, container, false);
    }

    @Override
    public void initView() {
        // The fragments are built once and kept in fragmentList, so switching tabs reuses the same
        // instances.
        for(String sort : sorts){
            MainCommodityFragment fragment = MainCommodityFragment.newInstance(getArguments().getString("title"),"search_all", sort, null);
            fragmentList.add(fragment);
        }
        // The listener must be set before check(), because check() is what triggers the first
        // fragment swap.
        rg.setOnCheckedChangeListener(this);
        rg.check(R.id.multiple);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Ids other than the three buttons change nothing.
        switch (checkedId){
            case R.id.multiple:
                changeFragment(fragmentList.get(0));
                break;
            case R.id.sales:
                changeFragment(fragmentList.get(1));
                break;
            case R.id.hot:
                changeFragment(fragmentList.get(2));
                break;
        }
    }

    private void changeFragment(Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes the fragment currently in the container; the removed instance stays in
        // fragmentList for the next selection.
        transaction.replace(R.id.search_fragment_content, fragment);
        transaction.commit();
    }
}
