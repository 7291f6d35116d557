/*
 * Shows the search landing page: hot keywords and stored history, each as a wrapping row of chips.
 * initView attaches the model and this view to the presenter and requests the hot list, while
 * history is reloaded on every resume and on each SearchHistoryEvent. The presenter answers
 * through showHotList, showHisotryList and hideHistory. Tapping a chip posts a SearchEvent with
 * its keyword, and the delete button clears all stored history after the user confirms.
 */
package com.ixmerex.norrerix.ui.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.event.SearchEvent;
import com.ixmerex.norrerix.event.SearchHistoryEvent;
import com.ixmerex.norrerix.ui.search.contract.SearchContract;
import com.ixmerex.norrerix.ui.search.model.SearchModel;
import com.ixmerex.norrerix.ui.search.presenter.SearchPresenter;
import com.ixmerex.norrerix.ui.searchcoupon.adapter.SearchCouponAdapter;
import com.ixmerex.norrerix.view.dialog.CommonDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索页
 */
public class SearchFragment extends BaseFragment<SearchModel, SearchPresenter> implements SearchContract.View {

    @BindView(R.id.search_hot_rv)
    RecyclerView rvHot;
    @BindView(R.id.search_hisotry_rv)
    RecyclerView rvHistory;
    @BindView(R.id.search_coupon_history_layout)
    RelativeLayout rlHistory;
    @BindView(R.id.search_hot_tv)
    TextView tvHot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void initView() {
        // ROW with WRAP lays chips left to right and starts a new line when a row fills.
        rvHistory.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        rvHot.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        // Done before getHotList so the request is made with the model and view already attached.
        presenter.attachView(model, this);
        presenter.getHotList();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading here instead of in initView refreshes the list each time the fragment resumes,
        // not only when its view is first set up.
        presenter.loadHistory((NorreRixApp) getActivity().getApplication());
    }

    @Override
    public void showLoading(String title) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showHotList(final List<String> hotList) {
        // Reveals the header when a list arrives; nothing in this class hides it again.
        tvHot.setVisibility(View.VISIBLE);
        // A new adapter is built per call and replaces any previous one, so each call shows
        // exactly the given list.
        SearchCouponAdapter searchCouponAdapter = new SearchCouponAdapter(hotList);
        searchCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchEvent searchEvent = new SearchEvent();
                // Reads the keyword from the captured list by position, so the list must not
                // change after it is handed in.
                searchEvent.setKeyWord(hotList.get(position));
                EventBus.getDefault().post(searchEvent);
            }
        });
        rvHot.setAdapter(searchCouponAdapter);
    }

    @Override
    public void showHisotryList(final List<String> historyList) {
        // Shows the header layout and the list together, the same two views that hideHistory
        // hides.
        rlHistory.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.VISIBLE);
        SearchCouponAdapter searchCouponAdapter = new SearchCouponAdapter(historyList);
        searchCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchEvent searchEvent = new SearchEvent();
                searchEvent.setKeyWord(historyList.get(position));
                EventBus.getDefault().post(searchEvent);
            }
        });
        rvHistory.setAdapter(searchCouponAdapter);
    }

    @Override
    public void hideHistory(){
        rlHistory.setVisibility(View.GONE);
        rvHistory.setVisibility(View.GONE);
    }

    //删除搜索历史
    @OnClick({R.id.search_coupon_history_delete})
    public void clickEvent(View view) {
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.createDialog(getContext(), "", getString(R.string.delete_history));
        commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View v) {
                // Dismisses first, then deletes every history row straight through the DAO, not
                // the presenter, and hides the section without reloading.
                commonDialog.dismiss();
                ((NorreRixApp) getActivity().getApplication()).getDaoSession().getSearchHistoryBeanDao().deleteAll();
                hideHistory();
            }

            @Override
            public void onCommonDialogLeftListener(View v) {
                // The left button only closes the dialog; history is left untouched.
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * MAIN delivery means the reload starts on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchHistoryEvent historyEvent) {
        presenter.loadHistory((NorreRixApp) getActivity().getApplication());
    }
}
