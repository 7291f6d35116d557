/*
 * Fills MainNewsFragment's progressBar and lRecyclerView from the inflated view by id, and unbind
 * clears both fields again. Because unbind nulls its own target first, a second unbind throws
 * IllegalStateException.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class MainNewsFragment_ViewBinding implements Unbinder {
  private MainNewsFragment target;

  @UiThread
  public MainNewsFragment_ViewBinding(MainNewsFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails if the id is missing from the layout or the view has
    // another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_content, "field 'lRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsFragment target = this.target;
    // Detects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.lRecyclerView = null;
  }
}
