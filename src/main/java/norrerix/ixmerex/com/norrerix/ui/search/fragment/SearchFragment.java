/*
 * Drives the search landing screen: it attaches the presenter to its model and itself, asks for
 * hot words once, and reloads search history on every resume and whenever a SearchHistoryEvent
 * arrives. The presenter answers through showHotList, showHisotryList or hideHistory, which fill
 * wrapping flexbox lists of keywords. Tapping a keyword posts a SearchEvent carrying that word on
 * the default EventBus, and the delete button clears every stored history row after the user
 * confirms.
 */
package norrerix.ixmerex.com.norrerix.ui.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import norrerix.ixmerex.com.norrerix.NorreRixApp;
import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.event.SearchEvent;
import norrerix.ixmerex.com.norrerix.event.SearchHistoryEvent;
import norrerix.ixmerex.com.norrerix.ui.search.contract.SearchContract;
import norrerix.ixmerex.com.norrerix.ui.search.model.SearchModel;
import norrerix.ixmerex.com.norrerix.ui.search.presenter.SearchPresenter;
import norrerix.ixmerex.com.norrerix.ui.searchcoupon.adapter.SearchCouponAdapter;
import norrerix.ixmerex.com.norrerix.view.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment<SearchModel,SearchPresenter> implements SearchContract.View{

    @BindView(R.id.search_hot_rv)
    RecyclerView rvHot;
    @BindView(R.id.search_hisotry_rv)
    RecyclerView rvHistory;
    @BindView(R.id.search_coupon_history_layout)
    RelativeLayout rlHistory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search,container,false);
    }

    @Override
    public void initView() {
        // Both lists use a row-direction, wrapping flexbox layout so keywords flow onto new lines
        // instead of scrolling sideways.
        rvHistory.setLayoutManager(new FlexboxLayoutManager(getContext(),
                FlexDirection.ROW,FlexWrap.WRAP));
        rvHot.setLayoutManager(new FlexboxLayoutManager(getContext(),
                FlexDirection.ROW,FlexWrap.WRAP));
        // attachView must run before getHotList so the presenter has a model to query and a view
        // to answer.
        presenter.attachView(model,this);
        presenter.getHotList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on each resume, so changes made while another screen was in front
        // show up when the user returns.
        presenter.loadHistory((NorreRixApp) getActivity().getApplication());
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showHotList(final List<String> hotList) {
        SearchCouponAdapter adapter=new SearchCouponAdapter(hotList);
        adapter.setOnItemClickListener(new BaseQuickAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View
                    view, int position) {
                SearchEvent searchEvent=new SearchEvent();
                searchEvent.setKeyWord(hotList.get(position));
                EventBus.getDefault().post(searchEvent);
            }
        });
        rvHot.setAdapter(adapter);
    }

    @Override
    public void showHisotryList(final List<String> historyList) {
        // Both the header layout and the list are made visible again, undoing any earlier
        // hideHistory.
        rlHistory.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.VISIBLE);
        SearchCouponAdapter adapter=new SearchCouponAdapter(historyList);
        adapter.setOnItemClickListener(new BaseQuickAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View
                    view, int position) {
                SearchEvent searchEvent=new SearchEvent();
                searchEvent.setKeyWord(historyList.get(position));
                EventBus.getDefault().post(searchEvent);
            }
        });
        rvHistory.setAdapter(adapter);
    }

    @Override
    public void hideHistory() {
        rlHistory.setVisibility(View.GONE);
        rvHistory.setVisibility(View.GONE);
    }

    /**
     * Asks before deleting: the right button dismisses the dialog, deletes all history rows
     * through the app's DAO session and hides the history block, while the left button only
     * dismisses.
     */
    @OnClick(R.id.search_coupon_history_delete)
    public void clickEvent(View view){
        final CommonDialog commonDialog=new CommonDialog();
        commonDialog.createDialog(getContext(),"",getString(R.string
                .delete_history));
        commonDialog.setCommonDialogListener(new CommonDialog
                .CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View v) {
                commonDialog.dismiss();
                ((NorreRixApp)getActivity()
                        .getApplication()).getDaoSession().
                        getSearchHistoryBeanDao().deleteAll();
                hideHistory();
            }

            @Override
            public void onCommonDialogLeftListener(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where it starts the same history
     * reload that onResume does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchHistoryEvent historyEvent){
        presenter.loadHistory((NorreRixApp) getActivity().getApplication());
    }
}
