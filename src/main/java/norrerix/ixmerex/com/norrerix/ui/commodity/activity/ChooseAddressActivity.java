/*
 * Shows the user's addresses, lets the user pick one, and switches into an edit mode for bulk
 * selection and deletion. The presenter loads the list each time the screen starts and returns it
 * through showAddressList, which replaces mAddressList and refreshes the adapter. Tapping a row
 * posts the chosen AddressBean on the default EventBus and closes the screen, while the edit and
 * add actions open InputAddressActivity. The title button's tag records the current mode, and
 * deleteSuccess puts the screen back into normal mode.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.bean.AddressBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.adapter.ChooseAddressAdapter;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.ChooseAddressContract;
import norrerix.ixmerex.com.norrerix.ui.commodity.model.ChooseAddressModel;
import norrerix.ixmerex.com.norrerix.ui.commodity.presenter.ChooseAddressPresenter;
import norrerix.ixmerex.com.norrerix.view.widget.RecyclerViewDivider;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: ChooseAddressActivity
 * @Description: 地址
 */
public class ChooseAddressActivity extends BaseActivity<ChooseAddressModel, ChooseAddressPresenter> implements ChooseAddressContract.View {

    @BindView(R.id.choose_address_edit_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.choose_address_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.choose_address_add)
    TextView tvAdd;
    @BindView(R.id.choose_address_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.choose_address_delete)
    TextView tvDelete;
    private ChooseAddressAdapter mAdapter;
    /**
     * Starts empty, so choose-all and delete act on nothing until the first load arrives. After
     * that, showAddressList swaps in each newly loaded list.
     */
    private List<AddressBean> mAddressList = new ArrayList<>();
    private TextView tvTitleRight;
    /**
     * Read from the addressId extra and therefore null when the caller sent none. It is passed to
     * both the adapter and the presenter's delete call.
     */
    private String mAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        initView();
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        initTitle();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ChooseAddressActivity.this, LinearLayoutManager.VERTICAL, false));
        mAddressId = getIntent().getStringExtra("addressId");
        mAdapter = new ChooseAddressAdapter(this, mAddressId);
        mAdapter.setOnEditClickListener(new ChooseAddressAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(boolean currentChosen, int position) {
                Intent intent = new Intent(ChooseAddressActivity.this, InputAddressActivity.class);
                // The position indexes mAddressList, which is the list last handed to the adapter,
                // and the bean itself travels as a Serializable extra.
                intent.putExtra("address", (Serializable) mAddressList.get(position));
                intent.putExtra("editChoose", currentChosen);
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
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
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
        // The tag holds the string resource id rather than the text. The toggle compares the boxed
        // ids, so it works in any language.
        tvTitleRight.setTag(R.string.edit);
        tvTitleRight.setText(R.string.edit);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode shows the choose-all and delete bar and hides add. Leaving it
                // clears every bean's checked flag, so the next edit session starts with nothing
                // selected.
                if (tvTitleRight.getTag().equals(R.string.edit)) {
                    tvTitleRight.setText(R.string.finish);
                    tvTitleRight.setTag(R.string.finish);
                    mLinearLayout.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.GONE);
                    mAdapter.setEditAll(true);
                } else {
                    tvTitleRight.setText(R.string.edit);
                    tvTitleRight.setTag(R.string.edit);
                    mLinearLayout.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.VISIBLE);
                    for (AddressBean addressBean : mAddressList) {
                        addressBean.setChecked(false);
                    }
                    mAdapter.setEditAll(false);
                }
            }
        });
    }

    //展示地址列表
    @Override
    public void showAddressList(List<AddressBean> listResultBean) {
        // The list reference is replaced, not merged, so taps, choose-all and delete from here on
        // index the new list.
        mAddressList = listResultBean;
        mAdapter.setData(mAddressList);
    }

    //显示进度条
    @Override
    public void showLoading(String msg) {
        // The message argument is ignored; only the base dialog is shown.
        showLoadingDialog();
    }

    //选择地址 关闭
    private void chooseAddress(int position) {
        // Subscribers registered for AddressBean receive this exact object, and finish closes the
        // screen right after posting.
        AddressBean addressBean = mAddressList.get(position);
        EventBus.getDefault().post(addressBean);
        finish();
    }


    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void deleteSuccess() {
        // Mirrors the else branch of the title toggle once the presenter reports a completed
        // delete.
        tvTitleRight.setText(R.string.edit);
        tvTitleRight.setTag(R.string.edit);
        mAdapter.setEditAll(false);
        mLinearLayout.setVisibility(View.GONE);
        tvAdd.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so addresses added or edited in InputAddressActivity show up when
        // the user returns.
        presenter.getAddressList(true);
    }

    @OnClick({R.id.choose_address_add, R.id.choose_address_choose_all, R.id.choose_address_delete})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.choose_address_add:
                Intent addAddress = new Intent(this, InputAddressActivity.class);
                startActivity(addAddress);
                break;
            case R.id.choose_address_choose_all:
                for (AddressBean bean : mAddressList) {
                    bean.setChecked(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.choose_address_delete:
                // Hands the presenter the whole list, checked flags included, along with the
                // current address id.
                presenter.deleteAddress(mAddressId, mAddressList);
                break;

        }
    }
}
