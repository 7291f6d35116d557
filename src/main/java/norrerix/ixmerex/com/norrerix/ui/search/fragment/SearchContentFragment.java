/*
 * Shows search results in one of two modes chosen by a pair of radio buttons: an all-results mode
 * hosting SearchAllFragment, and a coupon mode hosting a single MainCommodityFragment with layout
 * type "search_ticket". Each switch replaces the child fragment in search_fragment_content with a
 * freshly built one, so the previous mode's state is not kept.
 */
package norrerix.ixmerex.com.norrerix.ui.search.fragment;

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

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.ui.main.fragment.MainCommodityFragment;

public class SearchContentFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.search_coupon_rb)
    RadioButton rbCoupon;
    @BindView(R.id.search_all_rb)
    RadioButton rbAll;

    public static SearchContentFragment newInstance(String title){
        SearchContentFragment searchContentFragment=new SearchContentFragment();
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        searchContentFragment.setArguments(bundle);
        return searchContentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_content,container,false);
    }

    @Override
    public void initView() {
        // The all-results mode is shown before the listeners are attached, so the initial content
        // does not depend on either button's checked state.
        changeFragment(SearchAllFragment.newInstance(getArguments().getString
                ("title"),"search_all"));
        rbCoupon.setOnCheckedChangeListener(this);
        rbAll.setOnCheckedChangeListener(this);
    }

    private void changeFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction=
                getChildFragmentManager().beginTransaction();
        // replace removes whatever children occupy the container, so only one mode's fragment is
        // attached there at a time; commit applies the change asynchronously.
        fragmentTransaction.replace(R.id.search_fragment_content,fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean
            isChecked) {
        // Only the newly checked button acts; the setChecked(false) on the other button calls back
        // here with isChecked false and is ignored, which keeps the two buttons from triggering
        // each other.
        if (isChecked){
            switch (buttonView.getId()){
                case R.id.search_all_rb:
                    rbCoupon.setChecked(false);
                    changeFragment(SearchAllFragment.newInstance
                            (getArguments().getString("title"),"search_all"));
                    break;
                case R.id.search_coupon_rb:
                    rbAll.setChecked(false);
                    changeFragment(MainCommodityFragment.newInstance
                            (getArguments().getString("title"),"search_ticket",null,null));
                    break;
                default:
                    break;
            }
        }
    }
}
