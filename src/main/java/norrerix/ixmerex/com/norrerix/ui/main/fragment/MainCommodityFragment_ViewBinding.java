/*
 * Butter Knife binding for MainCommodityFragment. It looks up the progress bar and recycler view
 * in the inflated view and stores them in the fragment's fields, and clears those fields again on
 * unbind.
 */
package norrerix.ixmerex.com.norrerix.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class MainCommodityFragment_ViewBinding implements Unbinder {
  private MainCommodityFragment target;

  @UiThread
  public MainCommodityFragment_ViewBinding(MainCommodityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType requires the id to exist and the view to be of the given class. The
    // quoted field name is used in the message it produces when that check fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_content, "field 'lRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCommodityFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.lRecyclerView = null;
  }
}
