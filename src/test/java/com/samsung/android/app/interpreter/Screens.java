package com.samsung.android.app.interpreter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** Taps on what a window shows, as a user does. */
public final class Screens {
    private Screens() {
    }

    /**
     * Taps the shown view in the window in front with the text or content description, or with
     * the id ("id/input_panel"), and lets the screen settle: its Compose button (e.g. a mic), else
     * the view or its clickable parent.
     */
    public static void tap(Activity activity, String text) {
        View root = front(activity);
        ArrayList<View> found = new ArrayList<>();
        if (text.startsWith("id/")) {
            withId(root, root.getResources().getIdentifier(text.substring(3), "id", activity.getPackageName()), found);
        } else {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        }
        View view = null;
        for (View v : found) {
            view = onScreen(v) ? v : view;
        }
        if (view == null) {
            throw new AssertionError("Nothing shown reads \"" + text + "\"");
        }
        if (!click(view)) {
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        // frames: the clock moves and each view computes its scroll, as a drawn window does (a drawer's slide)
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            computeScroll(root);
        }
    }

    /** Clicks the first clickable Compose node inside the view (e.g. the mic button); false when it holds none. */
    public static boolean click(View view) {
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            return click(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean click(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
            return action.getAction().invoke();
        }
        for (SemanticsNode child : node.getChildren()) {
            if (click(child)) {
                return true;
            }
        }
        return false;
    }

    private static void withId(View view, int id, ArrayList<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            withId(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The window in front: a showing dialog's, else the activity's. */
    public static View front(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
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
