/*
 * Shows a two-level category browser. Top-level categories sit in a vertical list (rv1), and the
 * chosen category's sub-categories sit in a three-column grid (rv2). initView wires both adapters
 * and then asks the presenter for the top list. getOneListSuccess fills rv1 and at once requests
 * the sub list of the first entry. Picking another top entry goes through the adapter's SelectItem
 * callback, which stores its id and requests that sub list. Pull-to-refresh reuses the stored id,
 * and tapping a sub-category opens SearchActivity with its metaKeywords.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.ClassBean;
import com.ixmerex.norrerix.ui.main.adapter.ClassOneListAdapter;
import com.ixmerex.norrerix.ui.main.adapter.ClassTwoListAdapter;
import com.ixmerex.norrerix.ui.main.contract.ClassifyContract;
import com.ixmerex.norrerix.ui.main.model.ClassifyModel;
import com.ixmerex.norrerix.ui.main.presenter.ClassIfyPresenter;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.view.widget.BlankView;

import java.util.List;

/**
 * @description : 分类
 */

public class ClassifyFragment extends BaseFragment<ClassifyModel, ClassIfyPresenter>
        implements View.OnClickListener, ClassifyContract.View {

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.swipe_refresh_layout2)
    SwipeRefreshLayout swipeRefreshLayout2;
    View view;
    /**
     * Id of the top-level category last chosen through the SelectItem callback. It stays null
     * until the user picks one, because the automatic load of the first entry does not set it.
     */
    String id;
    @BindView(R.id.ll_list)
    LinearLayout LLlist;
    private ClassOneListAdapter mAdapter;
    private ClassTwoListAdapter mAdapter2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_classify_layout, container, false);
        return view;
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        // Pushes the list area below the status bar plus 46dp. For example, a 72px status bar on a
        // 3x density screen gives 72 + 138 = 210px of top margin.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) LLlist.getLayoutParams();
        int statusHeight = ScreenUtil.getStatusHeight(activity);
        params.setMargins(0, statusHeight + ScreenUtil.dp2px(activity, 46), 0, 0);
        mAdapter = new ClassOneListAdapter(null);
        rv1.setAdapter(mAdapter);
        rv1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setSelectItem(new ClassOneListAdapter.SelectItem() {
            @Override
            public void requestData(String ids) {
                id = ids;
                presenter.twoList(id);
            }
        });
        mAdapter2 = new ClassTwoListAdapter(null);
        rv2.setAdapter(mAdapter2);
        rv2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        swipeRefreshLayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no id chosen yet, the whole chain is reloaded from the top list, which
                // again loads the first entry's sub list. Otherwise only the chosen sub list is
                // reloaded.
                if (TextUtils.isEmpty(id)) {
                    presenter.oneList();
                } else {
                    presenter.twoList(id);
                }
            }
        });
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The raw adapter's item is cast to ClassBean, and position indexes the adapter's
                // data list.
                String metaKeywords = ((ClassBean) adapter.getData().get(position)).getMetaKeywords();
                Intent i = new Intent(getContext(), SearchActivity.class);
                i.putExtra("content", metaKeywords);
                startActivity(i);
            }
        });
        presenter.oneList();
    }


    /**
     * Does nothing; the refresh spinner is driven only by twoListShowLoading and
     * twoListDissmissLoading.
     */
    @Override
    public void showLoading(@Nullable String content) {
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void getOneListSuccess(List<ClassBean> list) {
        mAdapter.setNewData(list);
        // The first entry's id goes through checkString before the request. An empty or null list,
        // or a null first item, clears the grid and shows the blank view instead.
        if (!EmptyUtil.isEmpty(list) && list.size() > 0 && list.get(0) != null) {
            presenter.twoList(EmptyUtil.checkString(list.get(0).getId()));
        } else {
            getTwoListNoData();
        }
    }

    @Override
    public void getOneListFauilure() {

    }

    @Override
    public void getOneListNOData() {

    }

    @Override
    public void getTwoListSuccess(List<ClassBean> list) {
        mAdapter2.setNewData(list);
        // Restores the three-column grid, since getTwoListNoData switches rv2 to a vertical linear
        // layout for its blank view.
        rv2.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    public void getTwoListNoData() {
        BlankView blankView = new BlankView(activity);
        // The blank view shows a default image, and its button is hidden.
        blankView.setRes(0, R.mipmap.bg_def_blank, 0);
        blankView.getButton().setVisibility(View.GONE);
        // Clearing the data lets the adapter show the empty view set below.
        mAdapter2.setNewData(null);
        rv2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter2.setEmptyView(blankView);
    }

    @Override
    public void getTwoListFauilure() {

    }

    @Override
    public void twoListShowLoading() {
        swipeRefreshLayout2.setRefreshing(true);
    }

    @Override
    public void twoListDissmissLoading() {
        swipeRefreshLayout2.setRefreshing(false);
    }
}
