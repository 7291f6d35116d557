/*
 * Shows a list of AddressBean entries loaded through ChooseAddressPresenter. Tapping an entry
 * posts it on the default EventBus and closes the screen, unless the screen was opened in manage
 * mode. An edit mode lets entries be checked and deleted. The presenter is attached in initView
 * and asked for the list on every onStart, and results come back through showAddressList. The
 * title's right-hand text toggles edit mode, and deleteSuccess returns the screen to its normal
 * state.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.ui.commodity.adapter.ChooseAddressAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.ChooseAddressContract;
import com.ixmerex.norrerix.ui.commodity.model.ChooseAddressModel;
import com.ixmerex.norrerix.ui.commodity.presenter.ChooseAddressPresenter;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressActivity extends BaseActivity<ChooseAddressModel, ChooseAddressPresenter> implements ChooseAddressContract.View {
    @BindView(R.id.choose_address_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.choose_address_edit_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.choose_address_add)
    TextView tvAdd;
    @BindView(R.id.choose_address_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.choose_address_delete)
    TextView tvDelete;
    private ChooseAddressAdapter mAdapter;
    /**
     * Read from the "addressId" extra, so it is null when the caller leaves it out; it is passed
     * both to the adapter and to deleteAddress.
     */
    private String mAddressId;
    /**
     * Empty until the first showAddressList call, which replaces it outright; the position values
     * from the adapter callbacks index straight into it.
     */
    private List<AddressBean> mAddressList = new ArrayList<>();
    /**
     * When true, chooseAddress ignores item taps, so no address is posted; it defaults to false
     * when the extra is absent.
     */
    private boolean isManage;
    private TextView tvTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        initView();
    }

    @Override
    public void initView() {
        // The presenter must be attached before onStart calls getAddressList on it.
        presenter.attachView(model, this);
        initTitle();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAddressId = getIntent().getStringExtra("addressId");
        isManage = getIntent().getBooleanExtra("isManage", false);
        mAdapter = new ChooseAddressAdapter(this, mAddressId);
        // Edit opens InputAddressActivity with the bean at the tapped position as the "address"
        // extra and the adapter's editChoose flag passed along unchanged.
        mAdapter.setOnEditClickListener(new ChooseAddressAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(boolean editChoose, int position) {
                Intent intent = new Intent(ChooseAddressActivity.this, InputAddressActivity.class);
                intent.putExtra("address", mAddressList.get(position));
                intent.putExtra("editChoose", editChoose);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemClickListener(new ChooseAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                chooseAddress(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this,LinearLayoutManager.VERTICAL));
    }

    private void initTitle() {
        setTitle(getString(R.string.receive_address));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        // The tag holds the boxed resource id of the current label, so the click handler tells
        // edit from finish by Integer equality rather than by reading the displayed text.
        tvTitleRight.setTag(R.string.edit);
        tvTitleRight.setText(R.string.edit);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvTitleRight.getTag().equals(R.string.edit)) {
                    tvTitleRight.setText(R.string.finish);
                   tvTitleRight.setTag(R.string.finish);
                    mLinearLayout.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.GONE);
                    // Entering edit mode swaps the add button for the bar that holds choose-all
                    // and delete.
                    mAdapter.setEditAll(true);
                } else {
                    tvTitleRight.setText(R.string.edit);
                    tvTitleRight.setTag(R.string.edit);
                    mLinearLayout.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.VISIBLE);
                    //1.恢复选中的地址
                    for (AddressBean bean : mAddressList) {
                        bean.setChecked(false);
                    }
                    // Checks are cleared on the beans before the adapter leaves edit mode, so
                    // leaving through Finish drops any selection made while editing.
                    mAdapter.setEditAll(false);
                }
            }
        });
    }

    @Override
    public void showAddressList(List<AddressBean> list) {
        // The incoming list itself becomes the backing list, so later setChecked calls and
        // position lookups act on the same beans the presenter delivered.
        mAddressList = list;
        mAdapter.setData(mAddressList);
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog();
    }

    /**
     * 非管理模式下，发送选中的地址并关闭当前Activity
     *
     * @param position 被点击的地址位置
     */
    private void chooseAddress(int position) {
        if (isManage) {
            return;
        }
        AddressBean bean = mAddressList.get(position);
        // The bean itself is the event, so subscribers receive it by its AddressBean type, e.g.
        // tapping position 2 posts mAddressList.get(2).
        EventBus.getDefault().post(bean);
        finish();
    }


    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void deleteSuccess() {
        // Mirrors the Finish branch of the title toggle but leaves the beans' checked flags
        // untouched.
        tvTitleRight.setText(R.string.edit);
        tvTitleRight.setTag(R.string.edit);
        mAdapter.setEditAll(false);
        mLinearLayout.setVisibility(View.GONE);
        tvAdd.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from InputAddressActivity, so additions and
        // edits made there show up here.
        presenter.getAddressList(true);
    }

    @OnClick({R.id.choose_address_add, R.id.choose_address_choose_all, R.id.choose_address_delete})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.choose_address_add:
                startActivity(new Intent(this, InputAddressActivity.class));
                break;
            case R.id.choose_address_choose_all:
                // Choose-all only marks the beans and redraws; nothing is removed until the delete
                // button hands the list to the presenter.
                for (AddressBean bean : mAddressList) {
                    bean.setChecked(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.choose_address_delete:
                // The full list is passed, checked and unchecked alike, together with the id the
                // screen was opened with.
                presenter.deleteAddress(mAddressId, mAddressList);
                break;
        }
    }
}
