/*
 * Form for adding or editing a shipping address. Opened with an "address" extra, it prefills the
 * fields and keeps that address's id, so the finish button updates rather than adds. The area is
 * picked in ProvinceActivity and comes back as an AreaBean event to chooseSuccess. Finish checks
 * name, phone, street address and province in that order and toasts the first missing one. After
 * the presenter reports success through addSuccess, the screen closes.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.bean.AddressBean;
import norrerix.ixmerex.com.norrerix.bean.AreaBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.InputAddressContract;
import norrerix.ixmerex.com.norrerix.ui.commodity.model.InputAddressModel;
import norrerix.ixmerex.com.norrerix.ui.commodity.presenter.InputAddressPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputAddressActivity extends BaseActivity<InputAddressModel, InputAddressPresenter> implements InputAddressContract.View {

    @BindView(R.id.input_receiver)
    EditText etName;
    @BindView(R.id.input_phone_number)
    EditText etPhone;
    @BindView(R.id.choose_area)
    TextView tvArea;
    @BindView(R.id.input_shipping_address)
    EditText etAddress;
    @BindView(R.id.address_checkbox_default)
    CheckBox cbDefault;
    /**
     * Set from the prefilled address or an area event; the finish button refuses to save while it
     * is empty.
     */
    private String mProvince;
    private String mCity;

    /**
     * Sent as the country on both add and update.
     */
    private String mCountry = "china";
    /**
     * Id of the address being edited; while empty, finish adds a new address instead of updating.
     */
    private String mUpdateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_address);
        // Attached here so the presenter can call back addSuccess and the loading methods.
        presenter.attachView(model, this);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        getAddress();
    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle(getString(R.string.edit_receive_address));
        setRightText(getString(R.string.finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String receiver = etName.getText().toString();
                String tel = etPhone.getText().toString();
                String address = etAddress.getText().toString();
                // Only the first failing check shows a toast; nothing is sent until all four pass.
                if (EmptyUtil.isEmpty(receiver)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_receiver);
                } else if (EmptyUtil.isEmpty(tel)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_phone_number);
                } else if (EmptyUtil.isEmpty(address)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_shipping_address);
                } else if (EmptyUtil.isEmpty(mProvince)) {
                    ToastUtil.showCenterSingleMsg(R.string.choose_area);
                } else {
                    // The default flag is sent as the string "1" when the box is checked and "0"
                    // otherwise.
                    String isDefault = "0";
                    if (cbDefault.isChecked())
                        isDefault = "1";
                    // The presence of an id chooses between update and add, with the same field
                    // values in both calls.
                    if (EmptyUtil.isEmpty(mUpdateId)) {
                        presenter.addAddress(receiver, mCountry, mProvince,
                                mCity, null, address, tel, isDefault);
                    } else {
                        presenter.updateAddress(mUpdateId, receiver, mCountry, mProvince,
                                mCity, null, address, tel, isDefault);
                    }
                }
            }
        });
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
    public void addSuccess() {
        finish();
    }

    private void getAddress() {
        AddressBean addressBean = (AddressBean) getIntent().getSerializableExtra("address");
        if (addressBean != null) {
            etName.setText(addressBean.getShipTo());
            etPhone.setText(addressBean.getPhone());
            etAddress.setText(addressBean.getAddr());
            // Only an isDefault value of 1 checks the box; any other value leaves it unchecked.
            cbDefault.setChecked(addressBean.getIsDefault() == 1);
            mProvince = addressBean.getProvince();
            mCity = addressBean.getCity();
            mUpdateId = addressBean.getId();
            // Province and city are shown joined with no separator.
            tvArea.setText(mProvince + mCity);
        }
    }

    /**
     * Runs on the main thread, so it can update the area view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseSuccess(AreaBean areaBean) {
        mProvince = areaBean.getAreaName();
        mCity = areaBean.getCityName();
        tvArea.setText(mProvince + mCity);
        // Once an area has been chosen, the area text switches to the subheading colour.
        tvArea.setTextColor(getResources().getColor(R.color.subheading_text));
    }

    @OnClick(R.id.choose_area)
    public void clickEvent(View view) {
        Intent intent = new Intent(this, ProvinceActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed with the three edit fields to KeyboardUtil before normal dispatch,
        // and the super call still delivers the touch.
        KeyboardUtil.hideKeyboard(ev, etName, etAddress, etPhone);
        return super.dispatchTouchEvent(ev);
    }
}
