/*
 * Switches the result area for the keyword in the arguments between a tabbed SearchAllFragment
 * with layout type "search_all" and a single MainCommodityFragment with "search_ticket" and no
 * sort. initView shows the tabbed view first; afterwards both radio buttons report to
 * onCheckedChanged, which unchecks the other button and replaces the child fragment in
 * search_fragment_content.
 */
package com.ixmerex.norrerix.ui.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;

/**
 * 搜索壳
 */
public class SearchContentFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.search_coupon_rb)
    RadioButton rbCoupon;
    @BindView(R.id.search_all_rb)
    RadioButton rbAll;

    public static SearchContentFragment newInstance(String keyword) {
        SearchContentFragment searchContentFragment = new SearchContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", keyword);
        searchContentFragment.setArguments(bundle);
        return searchContentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_content, container, false);
    }

    @Override
    public void initView() {
        // Runs before the listeners are attached, so the first page is shown directly and not
        // through a check callback.
        changeFragment(SearchAllFragment.newInstance(getArguments().getString("title"), "search_all"));
        rbCoupon.setOnCheckedChangeListener(this);
        rbAll.setOnCheckedChangeListener(this);
    }

    private void changeFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.search_fragment_content, fragment);
        // Each switch builds a fresh fragment and replace drops the previous one, so no page state
        // survives toggling.
        transaction.commit();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking also fires this callback, so only the newly checked button causes a switch;
        // the setChecked(false) below calls back here with false, which this guard skips.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.search_all_rb:
                    rbCoupon.setChecked(false);
                    changeFragment(SearchAllFragment.newInstance(getArguments().getString("title"), "search_all"));
                    break;
                case R.id.search_coupon_rb:
                    rbAll.setChecked(false);
                    changeFragment(MainCommodityFragment.newInstance(getArguments().getString("title"), "search_ticket", null, null));
                    break;
            }
        }
    }
}
