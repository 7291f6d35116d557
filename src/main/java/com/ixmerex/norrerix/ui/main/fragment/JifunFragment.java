/*
 * Shows the user's jifun screen. A header holds the balance, a sign button, and invite and
 * exchange shortcuts, above a paged list of items that open CommodityActivity. initView builds the
 * header before the adapter is set, then calls loadJifunInfo, which pull-to-refresh also calls.
 * The presenter reports back through showJifunBalance, setSignState and showJifunList, and
 * load-more calls loadJifunList, whose pages arrive through addJifunList. The header's text and
 * sign views are held in fields, so those callbacks need initView to have run first.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.JifunListBean;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.main.activity.JifunActivity;
import com.ixmerex.norrerix.ui.main.adapter.JifunAdapter;
import com.ixmerex.norrerix.ui.main.contract.JifunContract;
import com.ixmerex.norrerix.ui.main.model.JifunModel;
import com.ixmerex.norrerix.ui.main.presenter.JifunPresenter;
import com.ixmerex.norrerix.util.ShareUtil;

import java.util.List;

public class JifunFragment extends BaseFragment<JifunModel, JifunPresenter> implements JifunContract.View {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private JifunAdapter mAdapter;
    /**
     * Set by initHeader, and null until initView has run.
     */
    private TextView tvMyJifun;
    private ImageView ivSign;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadJifunInfo();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new JifunAdapter(null);
        // initHeader also fills tvMyJifun and ivSign, and the header is attached before the
        // adapter reaches the RecyclerView.
        mAdapter.addHeaderView(initHeader());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's click position counts data rows only, so the header does not shift
                // it.
                JifunListBean bean = (JifunListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CommodityActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadJifunList();
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
        presenter.loadJifunInfo();
    }

    private View initHeader() {
        // Inflated with no parent, so layout params on the header's root element are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_jifun_header, null);
        tvMyJifun = view.findViewById(R.id.jifun_mine);
        ivSign = view.findViewById(R.id.jifun_sign);
        ivSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-in is handed to the presenter; the button's enabled state is set separately
                // by setSignState.
                presenter.sign();
            }
        });
        view.findViewById(R.id.jifun_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtil.shareApp(getActivity(), null);
            }
        });
        view.findViewById(R.id.jifun_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), JifunActivity.class));
            }
        });
        return view;
    }

    @Override
    public void setSignState(double jifunSign) {
        ivSign.setVisibility(View.VISIBLE);
        // The button is enabled only when the value is exactly 0: 0 lets the user tap it, while 1
        // disables it.
        ivSign.setEnabled(jifunSign == 0);
    }

    @Override
    public void showJifunBalance(JifunBean balance) {
        // A null balance leaves the previous text in place.
        if (balance != null) {
            tvMyJifun.setText(getString(R.string.my_jifun, String.valueOf(balance.getJifun())));
        }
    }

    @Override
    public void showJifunList(List<JifunListBean> jifuns) {
        // Replaces the whole list, while addJifunList appends a load-more page.
        mAdapter.setNewData(jifuns);
    }

    @Override
    public void addJifunList(List<JifunListBean> jifuns) {
        mAdapter.addData(jifuns);
    }

    @Override
    public void showLoading(String content) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    /**
     * Empty results are ignored here.
     */
    @Override
    public void noData(boolean b) {

    }
}
