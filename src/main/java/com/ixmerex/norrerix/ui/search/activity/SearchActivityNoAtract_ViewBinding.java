/*
 * Connects the search screen's fields to views in its layout and routes clicks on the search and
 * back views to clickEvent. unbind undoes both and may run only once.
 */
package com.ixmerex.norrerix.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class SearchActivityNoAtract_ViewBinding implements Unbinder {
  private SearchActivityNoAtract target;

  private View searchSearchView;
  private View searchBackView;

  @UiThread
  public SearchActivityNoAtract_ViewBinding(SearchActivityNoAtract activity) {
    // With only the activity given, the window's decor view is the root that is searched for the
    // ids.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivityNoAtract_ViewBinding(final SearchActivityNoAtract target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or has another type, and the quoted text names
    // the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'etSearch'", EditText.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.search_fragment, "field 'frameLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_search, "field 'search' and method 'clickEvent'");
    target.search = Utils.castView(view, R.id.search_search, "field 'search'", TextView.class);
    searchSearchView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // runs clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The back view has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.search_back, "method 'clickEvent'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivityNoAtract target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.frameLayout = null;
    target.search = null;

    // Clearing the listeners drops the references from the views back to the activity.
    searchSearchView.setOnClickListener(null);
    searchSearchView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
