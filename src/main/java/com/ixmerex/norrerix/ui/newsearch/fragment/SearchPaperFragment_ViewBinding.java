/*
 * Butter Knife view binding for SearchPaperFragment: it looks up the radio group and its three
 * buttons in the source view, assigns them to the fragment's fields, and sets all four back to
 * null on unbind.
 */
package com.ixmerex.norrerix.ui.newsearch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class SearchPaperFragment_ViewBinding implements Unbinder {
  private SearchPaperFragment target;

  @UiThread
  public SearchPaperFragment_ViewBinding(SearchPaperFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or is of another view type.
    target.rg = Utils.findRequiredViewAsType(source, R.id.search_rg, "field 'rg'", RadioGroup.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.multiple, "field 'rbNew'", RadioButton.class);
    target.rbWatch = Utils.findRequiredViewAsType(source, R.id.sales, "field 'rbWatch'", RadioButton.class);
    target.rbThumb = Utils.findRequiredViewAsType(source, R.id.hot, "field 'rbThumb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPaperFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.rbNew = null;
    target.rbWatch = null;
    target.rbThumb = null;
  }
}
