package com.ixmerex.norrerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Test helper for driving screens: lay out, find list rows, read texts, click and follow started activities. */
public final class Ui {

    private Ui() {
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

    /** The row at an adapter position, scrolled into view. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks, then idles the main looper (ButterKnife ignores a second click until it runs). */
    public static void click(View v) {
        v.performClick();
        TestApp.waitFor(() -> true);
    }

    /** Whether the dialog was made on this activity (an earlier test's screen may still get answers and show dialogs). */
    public static boolean of(Dialog d, Activity a) {
        Context c = d.getContext();
        while (c != a && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c == a;
    }

    /** The last dialog the activity showed that is still showing, or null. */
    public static Dialog dialog(Activity a) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = d.isShowing() && of(d, a) ? d : found;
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
}
