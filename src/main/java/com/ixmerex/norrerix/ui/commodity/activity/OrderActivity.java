/*
 * Runs an order confirmation screen. The presenter loads order data from the launching intent and
 * calls back showProductInfo, showAddress and showPostage; the activity keeps the per-shop
 * OrderInfo list, the chosen address id and two intent flags as shared state. Whenever the data or
 * a shop's checked coupon changes, showFinalPrice recomputes the payable amount and points.
 * Address events from the event bus update or clear the address, and request new postage except
 * for bargain orders. Placing an order checks the address and list, then sends either a
 * single-item order or a cart order built from every shop, and goToPay opens the payment screen.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.bean.RemarkCommitBean;
import com.ixmerex.norrerix.event.DeleteAddressEvent;
import com.ixmerex.norrerix.ui.commodity.adapter.OrderShopAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;
import com.ixmerex.norrerix.ui.commodity.model.OrderModel;
import com.ixmerex.norrerix.ui.commodity.presenter.OrderPresenter;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity<OrderModel, OrderPresenter>
    implements OrderContract.View {

  @BindView(R.id.order_address_rl)
  RelativeLayout rlAddress;
  @BindView(R.id.order_input_address_rl)
  RelativeLayout rlInputAddress;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.order_address_name)
  TextView tvAddressName;
  @BindView(R.id.order_address_phone)
  TextView tvAddressPhone;
  @BindView(R.id.order_address_tv)
  TextView tvAddress;
  @BindView(R.id.order_commodity_actual_jifun)
  TextView tvActualJifun;
  @BindView(R.id.order_commodity_actual_pay)
  TextView tvActualPay;
  private OrderShopAdapter mAdapter;
  /**
   * Set by showProductInfo and handed as the same list instance to the adapter, so coupon changes
   * made through the adapter are read here; null until that callback.
   */
  private ArrayList<OrderInfo> mOrderInfoList;
  /**
   * An empty id means no address is chosen; commitOrder refuses to submit while it is empty and
   * onDeleteEvent resets it to empty.
   */
  private String mAddressId = "";
  boolean isBargain;//是否为议价类型的订单
  boolean isActivity;//是否为活动类型的订单

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order);
  }

  @Override
  public void initView() {
    // The presenter is attached before loadOrderInfo so it has a view and model when it starts
    // loading.
    presenter.attachView(model, this);
    presenter.loadOrderInfo(getIntent());
    // The flags are read from the intent after loading starts; isBargain is used later to decide
    // whether an address change fetches new postage.
    isBargain = getIntent().getBooleanExtra("isBargain", false);
    isActivity = getIntent().getBooleanExtra("isActivity", false);
    initTitle();
  }

  private void initTitle() {
    setTitle(getString(R.string.confirm_order));
    setBack().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void showAddress(AddressBean addressBean) {
    // A null address leaves both the display and mAddressId unchanged.
    if (addressBean != null) {
      mAddressId = addressBean.getId();
      rlInputAddress.setVisibility(View.GONE);
      rlAddress.setVisibility(View.VISIBLE);
      tvAddressName.setText(addressBean.getShipTo());
      tvAddressPhone.setText(addressBean.getPhone());
      tvAddress
          .setText(addressBean.getProvince() + "\t" + addressBean.getCity() + "\t" + addressBean
              .getAddr());
    }
  }

  @Override
  public void showProductInfo(ArrayList<OrderInfo> orderInfoList) {
    this.mOrderInfoList = orderInfoList;
    // Each shop that already has coupons gets an extra entry appended and checked. A shop with a
    // null or empty list gets none, because the fresh list made for null is never stored back.
    for (OrderInfo orderInfo : orderInfoList) {
      List<OrderInfo.ClistBean> clist = orderInfo.getClist();
      if (clist == null) {
        clist = new ArrayList<>();
      }
      if (clist.size() == 0) {
        continue;
      }
      OrderInfo.ClistBean clistBean = new OrderInfo.ClistBean();
      clistBean.setTitles("不使用优惠");
      clist.add(clistBean);
      clistBean.setChecked(true);
    }
    // Totals are shown before the adapter exists, and again whenever the adapter reports a coupon
    // change.
    showFinalPrice(orderInfoList);

    rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rv.addItemDecoration(new LinearLayoutDivider(this, LinearLayout.VERTICAL,
        R.drawable.bg_light_gray_line));
    mAdapter = new OrderShopAdapter(orderInfoList, this, getWindow().getDecorView(),
        new OrderShopAdapter.CouponListener() {
          @Override
          public void checkedCouponChanged() {
            showFinalPrice(mOrderInfoList);
          }
        });
    rv.setAdapter(mAdapter);

  }

  /**
   * Per shop it adds tolPrice plus freight, then subtracts the checked coupon's money, beenCut and
   * discountPrice, and sums tolJifen as points. Example: tolPrice 100, freight 10, coupon 5,
   * beenCut 0 and discount 2 give 103.
   */
  private void showFinalPrice(ArrayList<OrderInfo> orderInfoList) {

    BigDecimal price = BigDecimal.ZERO;
    int jifun = 0;
    for (OrderInfo orderInfo : orderInfoList) {
      // Only the first checked coupon in list order counts; if none is checked the coupon amount
      // is 0.
      double couponPrice = 0;
      if (!EmptyUtil.isEmpty(orderInfo.getClist())) {
        for (OrderInfo.ClistBean clistBean : orderInfo.getClist()) {
          if (clistBean.isChecked()) {
            couponPrice = clistBean.getMoneys();
            break;
          }
        }
      }
      price = price.add(BigDecimal.valueOf(orderInfo.getTolPrice())).add(
          BigDecimal.valueOf(orderInfo.getFreight()).add(BigDecimal.valueOf(couponPrice).negate()))
          .subtract(
              BigDecimal.valueOf(orderInfo.getBeenCut())).subtract(
              BigDecimal.valueOf(orderInfo.getDiscountPrice()));
      jifun += orderInfo.getTolJifen();
    }
    // Rounds half up to two decimals, so 103.456 becomes 103.46.
    double priceTemp = price.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    // The pay line is hidden only when the amount is at most 0 and points are nonzero, e.g. 0.00
    // with 500 points shows just the points line. The points line is hidden when points are at
    // most 0.
    tvActualPay.setVisibility(priceTemp <= 0 && jifun != 0 ? View.GONE : View.VISIBLE);
    tvActualJifun.setVisibility(jifun <= 0 ? View.GONE : View.VISIBLE);
    tvActualPay.setText("实付金额：￥" + priceTemp);
    tvActualJifun.setText("实付积分：" + jifun + "积分");
  }

  @Override
  public void showPostage(ArrayList<OrderInfo> list) {
    // Postage arriving before showProductInfo is ignored. Freight is copied by position, so list
    // entry i updates shop i.
    if (mOrderInfoList != null) {
      for (int i = 0; i < list.size(); i++) {
        mOrderInfoList.get(i).setFreight(list.get(i).getFreight());
      }
      showFinalPrice(mOrderInfoList);
      if (mAdapter != null) {
        mAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Serialises one RemarkCommitBean per shop, in list order, holding the shop id and that shop's
   * note, into a JSON array with Gson.
   */
  private String getRemark() {
    List<RemarkCommitBean> list = new ArrayList<>();
    for (OrderInfo orderInfo : mOrderInfoList) {
      RemarkCommitBean remarkCommitBean = new RemarkCommitBean();
      remarkCommitBean.setShopId(orderInfo.getShopId());
      remarkCommitBean.setNote(orderInfo.getBeizhu());
      list.add(remarkCommitBean);
    }
    return new GsonBuilder().create().toJson(list);
  }

  private void commitOrder() {
    // The address is checked before the list, so with neither present only the choose-address
    // message shows.
    if (EmptyUtil.isEmpty(mAddressId)) {
      ToastUtil.showCenterSingleMsg(R.string.choose_address);
      return;
    }
    if (EmptyUtil.isEmpty(mOrderInfoList)) {
      ToastUtil.showCenterSingleMsg(R.string.please_order_again);
      return;
    }
    // order_type selects the path: "order_now" submits one item from the first shop, and any other
    // value submits the whole cart.
    String orderType = EmptyUtil.checkString(getIntent().getStringExtra("order_type"));
    if (orderType.equals("order_now")) {
      String couponId = "";
      // The loop does not stop at a match, so the last checked entry in the first shop's coupon
      // list supplies couponId.
      if (!EmptyUtil.isEmpty(mOrderInfoList)
          && (!EmptyUtil.isEmpty(mOrderInfoList.get(0).getClist()))) {
        for (OrderInfo.ClistBean clistBean : mOrderInfoList.get(0).getClist()) {
          if (clistBean.isChecked()) {
            couponId = clistBean.getId();
          }
        }
      }

      // Only the first goods entry of the first shop is sent, with its quantity as a string.
      OrderInfo.GlistBean glistBean = mOrderInfoList.get(0).getGlist().get(0);
      String cid = EmptyUtil.checkString(getIntent().getStringExtra("cid"));
      String did = EmptyUtil.checkString(getIntent().getStringExtra("did"));
      presenter
          .commitOrder(mAddressId, glistBean.getPid(), String.valueOf(glistBean.getNum()),
              mOrderInfoList.get(0).getBeizhu(), couponId, cid, did, null, null, null);
    } else {
      // Product ids from every shop are joined by commas, e.g. "p1,p2,p3".
      StringBuilder pid = new StringBuilder();
      for (OrderInfo orderInfo : mOrderInfoList) {
        for (OrderInfo.GlistBean glistBean : orderInfo.getGlist()) {
          pid.append(EmptyUtil.isEmpty(pid.toString()) ? glistBean.getPid()
              : "," + glistBean.getPid());
        }
      }
      // Coupons are written as shopId:couponId joined by "|", skipping unchecked entries and
      // entries with an empty id, e.g. "s1:c9|s2:c4".
      StringBuilder couponId = new StringBuilder();
      for (OrderInfo orderInfo : mOrderInfoList) {
        if (EmptyUtil.isEmpty(orderInfo.getClist())) {
          continue;
        }
        for (OrderInfo.ClistBean clistBean : orderInfo.getClist()) {
          if (!clistBean.isChecked() || EmptyUtil.isEmpty(clistBean.getId())) {
            continue;
          }
          couponId.append(
              EmptyUtil.isEmpty(couponId.toString()) ? (orderInfo.getShopId() + ":" + clistBean
                  .getId())
                  : ("|" + orderInfo.getShopId() + ":" + clistBean.getId()));
        }
      }
      String remark = getRemark();
      presenter
          .commitCartOrder(mAddressId, pid.toString(), remark, couponId.toString(), null, null,
              null);
    }
  }

  @Override
  public void goToPay(OrderToPayBean orderToPayBean) {
    Intent intent = new Intent(this, PaymentActivity.class);
    intent.putExtra("orderToPayBean", orderToPayBean);

    // The total points of all shops go to the payment screen as the "jifen" extra; finish then
    // removes this screen from the back stack.
    int jifun = 0;
    for (OrderInfo info : mOrderInfoList) {
      jifun += info.getTolJifen();
    }
    intent.putExtra("jifen", jifun);

    startActivity(intent);
    finish();
  }

  @Override
  public void showLoading(String msg) {
    showLoadingDialog();
  }

  @Override
  public void dismissLoading() {
    dismissLoadingDialog();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDeleteEvent(DeleteAddressEvent deleteAddressEvent) {
    // Any delete event clears the chosen address, whichever address was deleted.
    mAddressId = "";
    rlInputAddress.setVisibility(View.VISIBLE);
    rlAddress.setVisibility(View.GONE);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddressEvent(AddressBean addressBean) {
    showAddress(addressBean);
    // Bargain orders keep their current postage when the address changes.
    if (!isBargain) {
      presenter.updatePostage(addressBean);
    }
  }

  @OnClick({R.id.order_address_rl, R.id.order_input_address_rl,
      R.id.order_commodity_order_now})
  public void onClick(View view) {
    // The address row passes the current id to the chooser; the empty input row opens it without
    // one.
    switch (view.getId()) {
      case R.id.order_address_rl:
        Intent intent = new Intent(this, ChooseAddressActivity.class);
        intent.putExtra("addressId", mAddressId);
        startActivity(intent);
        break;
      case R.id.order_input_address_rl:
        startActivity(new Intent(this, ChooseAddressActivity.class));
        break;
      case R.id.order_commodity_order_now:
        commitOrder();
        break;
    }
  }

  /**
   * On ACTION_DOWN it hides the keyboard when a focused EditText is touched outside its bounds,
   * then dispatches normally. Other actions go to the window first and fall back to onTouchEvent.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    /*
     * 点击空白位置 隐藏软件盘
     */
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      //获取当前获得焦点的View
      View view = getCurrentFocus();
      //调用方法判断是否需要隐藏键盘
      if (isShouldHideInput(view, event)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
      }
      //必不可少，否则所有的组件都不会有TouchEvent了
      return super.dispatchTouchEvent(event);
    }
    if (getWindow().superDispatchTouchEvent(event)) {
      return true;
    }
    return onTouchEvent(event);
  }

  /**
   * Compares the touch coordinates with the view's window location and size. Touches strictly
   * inside return false, and a touch on the border counts as outside.
   */
  public boolean isShouldHideInput(View v, MotionEvent event) {
    if (v != null && (v instanceof EditText)) {
      int[] leftTop = {0, 0};
      //获取输入框当前的location位置
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      if (event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom) {
        // 点击的是输入框区域，保留点击EditText的事件
        return false;
      } else {
        // 使EditText触发一次失去焦点事件
        v.setFocusable(false);
        // setFocusableInTouchMode(true) also makes the view focusable again, so a later tap can
        // focus the field.
        v.setFocusableInTouchMode(true);
        return true;
      }
    }
    return false;
  }
}
