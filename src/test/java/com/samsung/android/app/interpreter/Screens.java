package com.samsung.android.app.interpreter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;

/** Taps on what a window shows, as a user does. */
public final class Screens {
    private Screens() {
    }

    /** Taps the shown view with the text or content description (or its clickable parent) and lets the screen settle. */
    public static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View view = null;
        for (View v : found) {
            view = onScreen(v) ? v : view;
        }
        if (view == null) {
            throw new AssertionError("Nothing shown reads \"" + text + "\"");
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // frames: the clock moves and each view computes its scroll, as a drawn window does (a drawer's slide)
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            computeScroll(root);
        }
    }

    /** Whether any of the view shows on the screen. */
    public static boolean onScreen(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0;
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            computeScroll(((ViewGroup) view).getChildAt(i));
        }
    }
}
