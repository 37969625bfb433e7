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
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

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
     * the view or its clickable parent; where no view has the text, the clickable Compose node
     * that shows it.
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
            if (text.startsWith("id/") || !clickNamed(root, text.toLowerCase())) {
                throw new AssertionError("Nothing shown reads \"" + text + "\"");
            }
        } else if (!click(view)) {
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

    /** Clicks, in a shown Compose window inside the view, the clickable node that shows the text or description (or holds it). */
    private static boolean clickNamed(View view, String text) {
        if (view instanceof ViewRootForTest && onScreen(view)) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            SemanticsNode node = named(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                node = node.getParent();
            }
            return node != null && click(node);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickNamed(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The first laid-out node whose text or content description reads the text (lower case), as findViewsWithText matches. */
    private static SemanticsNode named(SemanticsNode node, String text) {
        ArrayList<Object> words = new ArrayList<>();
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            words.addAll(config.get(SemanticsProperties.INSTANCE.getText()));
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            words.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        for (Object word : words) {
            if (word.toString().toLowerCase().contains(text) && !node.getBoundsInWindow().isEmpty()) {
                return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = named(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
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
