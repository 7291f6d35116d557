/*
 * Collects a shipping address (receiver name, phone, street address, a province and city pair, and
 * a default flag) and passes it to the presenter as either a new address or an update. When the
 * launching intent carries an "address" extra, getAddress fills in the form and keeps that
 * address's id, which turns the finish button's action from add into update. The province and city
 * are never typed: tapping the area view opens ProvinceActivity, and the choice comes back as an
 * AreaBean event on the main thread to chooseSuccess. addSuccess closes the screen when the
 * presenter reports that the save succeeded.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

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
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.AreaBean;
import com.ixmerex.norrerix.ui.commodity.contract.InputAddressContract;
import com.ixmerex.norrerix.ui.commodity.model.InputAddressModel;
import com.ixmerex.norrerix.ui.commodity.presenter.InputAddressPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写地址
 */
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
     * Province and city are set only from a prefilled address or from an AreaBean event. A missing
     * province blocks saving.
     */
    private String mProvince;
    private String mCity;
    /**
     * The country is fixed and goes unchanged into every add and update request.
     */
    private String mCountry = "china";

    /**
     * Holds the id of the address being edited. It stays empty for a new address, and that is what
     * selects addAddress over updateAddress.
     */
    private String mUpdateId;

    @Override
    public void initView() {
        super.initView();
        initTitle();
        getAddress();
    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setTitle(getString(R.string.edit_receive_address));
        setRightText(getString(R.string.finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in the order name, phone, address, area. The first empty one
                // shows its toast and returns, so each tap shows at most one message. The city is
                // not checked.
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String address = etAddress.getText().toString();
                if (EmptyUtil.isEmpty(name)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_receiver);
                    return;
                }
                if (EmptyUtil.isEmpty(phone)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_phone_number);
                    return;
                }
                if (EmptyUtil.isEmpty(address)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_shipping_address);
                    return;
                }
                if (EmptyUtil.isEmpty(mProvince)) {
                    ToastUtil.showCenterSingleMsg(R.string.choose_area);
                    return;
                }
                // The default flag reaches the presenter as the string "1" or "0", not as a
                // boolean. The null after the city fills a parameter this form has no input for.
                String isDefault = cbDefault.isChecked() ? "1" : "0";
                if (EmptyUtil.isEmpty(mUpdateId)) {
                    presenter.addAddress(name, mCountry, mProvince, mCity, null, address, phone, isDefault);
                } else {
                    presenter.updateAddress(mUpdateId, name, mCountry, mProvince, mCity, null, address, phone, isDefault);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_address);
        presenter.attachView(model, this);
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
        // The caller puts the address under the key "address". Without it the fields stay blank
        // and mUpdateId stays null, so saving creates a new address.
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
            // Province and city are joined with no separator, so "Guangdong" and "Shenzhen"
            // display as "GuangdongShenzhen".
            tvArea.setText(mProvince + mCity);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through here before the views see it, so KeyboardUtil can decide
        // whether to hide the soft keyboard for the three inputs. Returning super's result keeps
        // normal touch delivery.
        KeyboardUtil.hideKeyboard(ev, etName, etAddress, etPhone);
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseSuccess(AreaBean areaBean) {
        // Both values are replaced together, so picking a new area overwrites the earlier choice,
        // including a prefilled one.
        mProvince = areaBean.getAreaName();
        mCity = areaBean.getCityName();
        tvArea.setText(mProvince + mCity);
        tvArea.setTextColor(getResources().getColor(R.color.subheading_text));
    }

    @OnClick(R.id.choose_area)
    public void clickEvent(View view) {
        // This only launches the picker. The result arrives through the event handled by
        // chooseSuccess, not through an activity result.
        startActivity(new Intent(InputAddressActivity.this, ProvinceActivity.class));
    }
}
