package com.ixmerex.norrerix.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.norrerix.ixmerex.baselib.bean.UserBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the start and main-tab tests: the launcher, a user of their own, taps and list rows. */
final class Ui {
    private Ui() {
    }

    /** Starts the app from its launcher intent against the stand-in server. */
    static MainActivity launch() {
        TestApp.server();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Registers a new user (own points, no bargains of their own) and keeps it as the login screen does. */
    static UserBean newUser() {
        return TestApp.register(TestApp.newPhone(), "");
    }

    /** Runs the main looper, with a short step of its clock so views are laid out. */
    static void settle() {
        TestApp.waitFor(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void click(View v) {
        v.performClick();
        settle();
    }

    /** The screen the activity started last (and forgets it). */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String started(Activity a) {
        Intent i = next(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Waits until the list holds at least n rows (headers and footers counted) and lays them out. */
    static void rows(RecyclerView rv, int n) {
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n;
        });
        settle();
    }

    /** The row view at an adapter position, scrolled into view (once laid out again if an answer just changed the list). */
    static View row(RecyclerView rv, int pos) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        TestApp.waitFor(() -> {
            rv.scrollToPosition(pos);
            settle();
            return (holder[0] = rv.findViewHolderForAdapterPosition(pos)) != null;
        });
        return holder[0].itemView;
    }

    /** Scrolls to the list's end and waits until its load-more footer says there is nothing more. */
    static void end(RecyclerView rv) {
        TestApp.waitFor(() -> {
            View last = row(rv, rv.getAdapter().getItemCount() - 1);
            return last instanceof TextView && "没有更多了".equals(((TextView) last).getText().toString());
        });
    }

    /** Pulls the list down: the layout shows its spinner and its refresh listener runs, as after a user's pull. */
    static void pull(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /**
     * The last dialog of this class the activity showed, or null (an earlier test's screen may still get answers and
     * show its own dialogs).
     */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T dialog(Activity a, Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(d) && com.ixmerex.norrerix.Ui.of(d, a) ? (T) d : found;
        }
        return found;
    }
}
