/*
 * Shows article search results for one keyword, with three sort tabs. It reuses the radio ids
 * multiple, sales and hot, and relabels them newest, views and likes. initView builds one
 * SearchPaperListFragment per sort code with the "title" argument and checks the first button. The
 * listener then swaps the list for the chosen index into search_fragment_paper.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 搜索页面文章标签
 */
public class SearchPaperFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.search_rg)
    RadioGroup rg;
    @BindView(R.id.multiple)
    RadioButton rbNew;
    @BindView(R.id.sales)
    RadioButton rbWatch;
    @BindView(R.id.hot)
    RadioButton rbThumb;

    /**
     * Each code is passed to the list fragment as orderBy, and its index matches a button:
     * multiple with "最新" gets "1", sales with "浏览" gets "2", and hot with "点赞" gets "3".
     */
    private String[] sorts = new String[]{"1", "2", "3"};
    private List<Fragment> fragmentList = new ArrayList<>();

    public static SearchPaperFragment newInstance(String title) {
        SearchPaperFragment fragment = new SearchPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_paper, container, false);
    }

    @Override
    public void initView() {
        // The button ids keep the goods-sort names, so the article labels are set here in code.
        rbNew.setText("最新");
        rbWatch.setText("浏览");
        rbThumb.setText("点赞");

        for(String sort : sorts){
            SearchPaperListFragment listFragment = SearchPaperListFragment.newInstance(getArguments().getString("title"),sort);
            fragmentList.add(listFragment);
        }
        // The listener is set before check(), so checking multiple shows the first list right
        // away.
        rg.setOnCheckedChangeListener(this);
        rg.check(R.id.multiple);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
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
        // replace keeps only one list in the container; the others stay in fragmentList and are
        // reused when selected again.
        transaction.replace(R.id.search_fragment_paper, fragment);
        transaction.commit();
    }
}
