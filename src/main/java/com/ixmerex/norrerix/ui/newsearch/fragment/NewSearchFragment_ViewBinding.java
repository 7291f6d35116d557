/*
 * Butter Knife view binding for NewSearchFragment: it looks up search_rg in the source view,
 * assigns it to rg, and clears it again on unbind.
 */
package com.ixmerex.norrerix.ui.newsearch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class NewSearchFragment_ViewBinding implements Unbinder {
  private NewSearchFragment target;

  @UiThread
  public NewSearchFragment_ViewBinding(NewSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type.
    target.rg = Utils.findRequiredViewAsType(source, R.id.search_rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchFragment target = this.target;
    // The target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
  }
}
