/*
 * Coupon-search screen hosted in MainActivity, with a text field, a wrapping grid of hot keywords
 * and a wrapping grid of recent searches. initView attaches the presenter and requests hot words
 * once, while onResume rereads history every time the fragment resumes. Tapping a keyword fills
 * the field, and confirming starts SearchActivity with the text and a coupon flag. The delete
 * button asks for confirmation and then clears stored history.
 */
package norrerix.ixmerex.com.norrerix.ui.searchcoupon.fragment;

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

import java.util.List;

import norrerix.ixmerex.com.norrerix.NorreRixApp;
import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.event.HideKeyboardListener;
import norrerix.ixmerex.com.norrerix.ui.main.activity.MainActivity;
import norrerix.ixmerex.com.norrerix.ui.search.activity.SearchActivity;
import norrerix.ixmerex.com.norrerix.ui.searchcoupon.adapter.SearchCouponAdapter;
import norrerix.ixmerex.com.norrerix.ui.searchcoupon.contract.SearchCouponContract;
import norrerix.ixmerex.com.norrerix.ui.searchcoupon.model.SearchCouponModel;
import norrerix.ixmerex.com.norrerix.ui.searchcoupon.presenter.SearchCouponPresenter;
import norrerix.ixmerex.com.norrerix.view.dialog.CommonDialog;

public class SearchCouponFragment extends BaseFragment<SearchCouponModel, SearchCouponPresenter> implements SearchCouponContract.View {

    /**
     * These fields are package-visible so SearchCouponFragment_ViewBinding can assign and clear
     * them.
     */
    @BindView(R.id.search_coupon_et)
    EditText editText;

    @BindView(R.id.rl_search_coupon_top)
    RelativeLayout rlTop;

    @BindView(R.id.search_coupon_hot_rv)
    RecyclerView rvHot;

    @BindView(R.id.search_coupon_hisotry_rv)
    RecyclerView rvHistory;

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
        // The host must be MainActivity or the cast throws; the registered listener hides the
        // keyboard for touch events the activity passes on.
        MainActivity activity = (MainActivity) getActivity();
        activity.addHideKeyboardListener(new HideKeyboardListener() {
            @Override
            public void dispatchEvent(MotionEvent ev) {
                KeyboardUtil.hideKeyboard(ev, editText);
            }
        });
        // Pushes the top bar below the status bar plus 46dp; for example, a 24px status bar and
        // 46dp at 3x density give a top margin of 24 + 138 = 162px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTop.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusHeight(this.activity) + ScreenUtil.dp2px(this.activity, 46), 0, 0);
        // Flexbox row-wrap lets keyword chips flow onto new lines as the width runs out.
        rvHistory.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        rvHot.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        // The presenter receives its model and view here, before the hot-word load it is asked to
        // start.
        presenter.attachView(model, this);
        presenter.loadHotWord();
    }

    @Override
    public void showHotList(final List<String> hotWordList) {
        // The label and list are made visible when results arrive, and a fresh adapter replaces
        // any earlier one.
        tvHot.setVisibility(View.VISIBLE);
        rvHot.setVisibility(View.VISIBLE);
        SearchCouponAdapter adapter = new SearchCouponAdapter(hotWordList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                editText.setText(hotWordList.get(position));
                // Moves the cursor to the end of the chosen word so typing continues after it.
                editText.setSelection(EmptyUtil.checkString(hotWordList.get(position)).length());
            }
        });
        rvHot.setAdapter(adapter);
    }

    @Override
    public void showHisotryList(final List<String> historyList) {
        rlHistory.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.VISIBLE);
        SearchCouponAdapter adapter = new SearchCouponAdapter(historyList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                editText.setText(historyList.get(position));
                editText.setSelection(EmptyUtil.checkString(historyList.get(position)).length());
            }
        });
        rvHistory.setAdapter(adapter);
    }

    /**
     * Both buttons are routed here and told apart by view id.
     */
    @OnClick({R.id.search_coupon_confirm, R.id.search_coupon_history_delete})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.search_coupon_confirm:
                String content = editText.getText().toString();
                // Empty input does nothing; otherwise SearchActivity receives the text under
                // "content" and isCoupon set to true.
                if (!EmptyUtil.isEmpty(content)) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("content", content);
                    intent.putExtra("isCoupon", true);
                    startActivity(intent);
                }
                break;
            case R.id.search_coupon_history_delete:
                final CommonDialog commonDialog = new CommonDialog();
                commonDialog.createDialog(getContext(), "", getString(R.string.delete_history));
                commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialogRightListener(View v) {
                        // The right button confirms: the dialog closes, every stored history row
                        // is deleted regardless of account, and the section is hidden without a
                        // reload.
                        commonDialog.dismiss();
                        ((NorreRixApp) getActivity().getApplication()).getDaoSession().getSearchHistoryBeanDao().deleteAll();
                        hideHistory();
                    }

                    @Override
                    public void onCommonDialogLeftListener(View v) {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
                break;
        }
    }

    @Override
    public void hideHistory() {
        // Hides both the container and the list; showHisotryList makes them visible again.
        rlHistory.setVisibility(View.GONE);
        rvHistory.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // Reloads history from the database on every resume, using the application's DAO session.
        super.onResume();
        presenter.loadHistory(((NorreRixApp) getActivity().getApplication()));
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
