package com.ixmerex.norrerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.norrerix.ixmerex.baselib.bean.UserBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Test helper for driving screens: start them, lay out, find list rows, read texts, click and follow started activities. */
public final class Ui {

    private Ui() {
    }

    /** Starts the app from its launcher intent, as Android does, against the stand-in server. */
    public static MainActivity launch() {
        TestApp.server();
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity an intent names, as the screen that made the intent would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            T a = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hosts a fragment that nothing in the app starts in a plain activity. */
    public static FragmentActivity host(Fragment f) {
        TestApp.server();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    /** Registers a new user (own points, no bargains of their own) and keeps it as the login screen does. */
    public static UserBean newUser() {
        return TestApp.register(TestApp.newPhone(), "");
    }

    /** Runs the main looper, with a short step of its clock so views are laid out. */
    public static void settle() {
        TestApp.waitFor(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Measures and lays out the window of a view at the screen's size (rows of lists are made then). */
    public static void layout(View any) {
        View root = any.getRootView();
        DisplayMetrics dm = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
    }

    public static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    /** Waits until the list holds at least n rows (headers and footers counted) and lays them out. */
    public static void rows(RecyclerView rv, int n) {
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n;
        });
        settle();
    }

    /** The row at an adapter position, scrolled into view (once laid out again if an answer just changed the list). */
    public static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        TestApp.waitFor(() -> {
            rv.scrollToPosition(position);
            settle();
            layout(rv);
            return (holder[0] = rv.findViewHolderForAdapterPosition(position)) != null;
        });
        return holder[0].itemView;
    }

    /** Scrolls to the list's end and waits until its load-more footer says there is nothing more. */
    public static void end(RecyclerView rv) {
        TestApp.waitFor(() -> {
            View last = row(rv, rv.getAdapter().getItemCount() - 1);
            return last instanceof TextView && "没有更多了".equals(((TextView) last).getText().toString());
        });
    }

    /** Pulls the list down: the layout shows its spinner and its refresh listener runs, as after a user's pull. */
    public static void pull(SwipeRefreshLayout layout) {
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

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks, then runs the main looper (ButterKnife ignores a second click until it runs). */
    public static void click(View v) {
        v.performClick();
        settle();
    }

    /** Whether the dialog was made on this activity (an earlier test's screen may still get answers and show dialogs). */
    public static boolean of(Dialog d, Activity a) {
        Context c = d.getContext();
        while (c != a && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c == a;
    }

    /** The last dialog of this class the activity showed, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T dialog(Activity a, Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(d) && of(d, a) ? (T) d : found;
        }
        return found;
    }

    /** Presses the right ("confirm") button of the CommonDialog shown last (not of another dialog shown since, such as the home screen's ad). */
    public static void confirm() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = d.isShowing() && d.findViewById(R.id.view_dialog_common_right) != null ? d : found;
        }
        click(found.findViewById(R.id.view_dialog_common_right));
    }

    /** The next activity the given one starts, waiting for the app's requests. */
    public static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The class name of the next activity the given one starts. */
    public static String started(Activity a) {
        return next(a).getComponent().getClassName();
    }
}
