/*
 * Binds and unbinds two NewsflashFragment views. The constructor finds the swipe layout and the
 * recycler view by id under the given root and assigns them to the fragment's fields; unbind
 * clears them. findRequiredViewAsType throws if a view is missing or of another type, and its
 * message names the field.
 */
package norrerix.ixmerex.com.norrerix.ui.newsflash.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.view.widget.HorizontalRefreshLayout;

public class NewsflashFragment_ViewBinding implements Unbinder {
  private NewsflashFragment target;

  @UiThread
  public NewsflashFragment_ViewBinding(NewsflashFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.newsflash_swipe, "field 'swipeLayout'", HorizontalRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newsflash_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsflashFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
