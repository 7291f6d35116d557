/*
 * Binds GameListActivity's views by id. It fills the recyclerView and swipeRefreshLayout fields
 * and routes taps on the back button to the activity's onClick. unbind clears these fields and
 * removes the click listener again, and it may run only once.
 */
package com.ixmerex.norrerix.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class GameListActivity_ViewBinding implements Unbinder {
  private GameListActivity target;

  /**
   * The back button is kept so unbind can remove its listener.
   */
  private View view2131231220;

  @UiThread
  public GameListActivity_ViewBinding(GameListActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameListActivity_ViewBinding(final GameListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws an exception that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
    view2131231220 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls finish only once.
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
    GameListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    view2131231220.setOnClickListener(null);
    view2131231220 = null;
  }
}
