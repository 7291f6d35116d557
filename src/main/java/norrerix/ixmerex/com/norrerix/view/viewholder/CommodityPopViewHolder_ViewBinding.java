/*
 * Connects a CommodityPopViewHolder to its layout with ButterKnife. The constructor looks up each
 * annotated view by id and casts it into the holder's field. It also installs a click listener on
 * the four clickable controls, each forwarding to the holder's onClick. References to those four
 * views are kept here so unbind can detach their listeners later. unbind clears every holder field
 * and listener and may run only once, because a second call throws IllegalStateException.
 */
package norrerix.ixmerex.com.norrerix.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class CommodityPopViewHolder_ViewBinding implements Unbinder {
  private CommodityPopViewHolder target;

  /**
   * Holds the minus view; the next three fields hold the add, cart and buy views, kept only so
   * unbind can remove their listeners.
   */
  private View view2131624345;

  private View view2131624347;

  private View view2131624391;

  private View view2131624392;

  @UiThread
  public CommodityPopViewHolder_ViewBinding(final CommodityPopViewHolder target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the layout lacks the id or the view has another type;
    // the quoted string names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pop_commodity_iv, "field 'imageView'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.pop_commodity_price, "field 'tvPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pop_commodity_rv, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are looked up untyped first so that one reference serves the cast, the
    // stored field and the listener.
    view = Utils.findRequiredView(source, R.id.pop_commodity_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.pop_commodity_minus, "field 'ivMinus'", ImageView.class);
    view2131624345 = view;
    // Debounced so rapid repeated taps are ignored; doClick passes the tapped view to the holder's
    // single onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.pop_commodity_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_commodity_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.pop_commodity_add, "field 'ivAdd'", ImageView.class);
    view2131624347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_commodity_shopping_cart, "field 'tvShoppingCart' and method 'onClick'");
    target.tvShoppingCart = Utils.castView(view, R.id.pop_commodity_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    view2131624391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_commodity_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.pop_commodity_buy, "field 'tvBuy'", TextView.class);
    view2131624392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail fast
    // instead of repeating the clearing.
    CommodityPopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvPrice = null;
    target.recyclerView = null;
    target.ivMinus = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.tvShoppingCart = null;
    target.tvBuy = null;

    // Removing the listeners stops these views from referencing the holder through the anonymous
    // classes, which capture target.
    view2131624345.setOnClickListener(null);
    view2131624345 = null;
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624391.setOnClickListener(null);
    view2131624391 = null;
    view2131624392.setOnClickListener(null);
    view2131624392 = null;
  }
}
