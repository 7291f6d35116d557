/*
 * Lets the user search coupons from a keyword box, hot keywords and saved history, both shown as
 * wrapping chips. initView wires a keyboard-hiding touch listener, offsets the top bar, sets up
 * both flex layouts, attaches the presenter and calls loadHotWord. onResume asks the presenter for
 * history each time, and results come back through showHotList, showHisotryList and hideHistory.
 * Tapping a chip or the confirm button ends in search(), which opens SearchActivity only for
 * non-empty text.
 */
package com.ixmerex.norrerix.ui.searchcoupon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.event.HideKeyboardListener;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.ui.searchcoupon.adapter.SearchCouponAdapter;
import com.ixmerex.norrerix.ui.searchcoupon.contract.SearchCouponContract;
import com.ixmerex.norrerix.ui.searchcoupon.model.SearchCouponModel;
import com.ixmerex.norrerix.ui.searchcoupon.presenter.SearchCouponPresenter;
import com.ixmerex.norrerix.view.dialog.CommonDialog;

import java.util.List;

public class SearchCouponFragment extends BaseFragment<SearchCouponModel, SearchCouponPresenter> implements SearchCouponContract.View {
    @BindView(R.id.ll_search_coupon_top)
    LinearLayout llTop;
    @BindView(R.id.search_coupon_hot_rv)
    RecyclerView rvHot;
    @BindView(R.id.search_coupon_hisotry_rv)
    RecyclerView rvHistory;
    @BindView(R.id.search_coupon_et)
    EditText editText;
    @BindView(R.id.search_coupon_history_layout)
    RelativeLayout rlHistory;
    @BindView(R.id.search_coupon_hot_tv)
    TextView tvHot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_coupon, container, false);
    }

    @Override
    public void initView() {
        ((MainActivity) getActivity()).addHideKeyboardListener(new HideKeyboardListener() {
            @Override
            public void dispatchEvent(MotionEvent event) {
                KeyboardUtil.hideKeyboard(event, editText);
            }
        });
        // The top margin is the status bar height plus 46dp converted to pixels, so the bar sits
        // below both.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) llTop.getLayoutParams();
        p.setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46f), 0, 0);

        // ROW with WRAP lays keywords left to right and starts a new line when a row is full, so
        // chips of different widths pack together.
        rvHistory.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        rvHot.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        // Attaching must come before loadHotWord, since the hot words are delivered back through
        // this view.
        presenter.attachView(model, this);

        presenter.loadHotWord();
    }

    @Override
    public void showHotList(final List<String> hotWordList) {
        // The title and list become visible only here, once there is data to show.
        tvHot.setVisibility(View.VISIBLE);
        rvHot.setVisibility(View.VISIBLE);

        // Each call builds a fresh adapter; the click handler reads the same list the adapter
        // shows, so position i maps to the tapped keyword.
        SearchCouponAdapter adapter = new SearchCouponAdapter(hotWordList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                SearchCouponFragment.this.editText.setText(hotWordList.get(i));
                // Places the cursor after the inserted keyword before searching.
                editText.setSelection(EmptyUtil.checkString(hotWordList.get(i)).length());
                search();
            }
        });
        rvHot.setAdapter(adapter);
    }

    @Override
    public void showHisotryList(final List<String> historyList) {
        rlHistory.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.VISIBLE);

        // Works like showHotList for the history section, with a new adapter each time history is
        // reloaded on resume.
        SearchCouponAdapter adapter = new SearchCouponAdapter(historyList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                SearchCouponFragment.this.editText.setText(historyList.get(i));
                editText.setSelection(EmptyUtil.checkString(historyList.get(i)).length());
                search();
            }
        });
        rvHistory.setAdapter(adapter);
    }

    @OnClick({R.id.search_coupon_confirm, R.id.search_coupon_history_delete})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.search_coupon_confirm:
                search();
                break;
            case R.id.search_coupon_history_delete:
                // Clearing history needs confirmation: the right button deletes, the left one only
                // closes the dialog.
                final CommonDialog commonDialog = new CommonDialog();
                commonDialog.createDialog(getContext(), "", getString(R.string.delete_history));
                commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialogRightListener(View view) {
                        commonDialog.dismiss();
                        NorreRixApp app = (NorreRixApp) getActivity().getApplication();
                        // deleteAll removes every saved keyword of all accounts on the main
                        // thread, and the section is then hidden directly without another query.
                        app.getDaoSession()
                                .getSearchHistoryBeanDao()
                                .deleteAll();
                        hideHistory();
                    }

                    @Override
                    public void onCommonDialogLeftListener(View view) {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
                break;
        }
    }

    private void search() {
        // An empty box does nothing; otherwise the text goes in the content extra with isCoupon
        // set to true.
        String string = editText.getText().toString();

        if (!EmptyUtil.isEmpty(string)) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra("content", string);
            intent.putExtra("isCoupon", true);
            startActivity(intent);
        }
    }

    @Override
    public void hideHistory() {
        // Used both for an empty history result and after deletion.
        rlHistory.setVisibility(View.GONE);
        rvHistory.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reread on every resume, so the list reflects changes made while the fragment
        // was not in front.
        presenter.loadHistory((NorreRixApp) getActivity().getApplication());
    }

    @Override
    public void showLoading(String string) {
        // The message argument is not used; the base fragment's own loading dialog is shown.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
