/*
 * Inflates and binds the interpreter_widget_preview_layout_listening_small_lock_screen layout. It
 * has the same shape as the small listening binding: a FrameLayout root plus one required
 * other-language TextView. inflate builds the tree and passes it to bind. bind returns an instance
 * or throws a NullPointerException when the TextView cannot be found.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterWidgetPreviewLayoutListeningSmallLockScreenBinding {
    /**
     * Not a distinct child. bind stores the root FrameLayout here as well as in rootView.
     */
    public final FrameLayout background;
    public final TextView interpreterWidgetOtherLanguage;
    private final FrameLayout rootView;

    public static InterpreterWidgetPreviewLayoutListeningSmallLockScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static InterpreterWidgetPreviewLayoutListeningSmallLockScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true, addView attaches the root, and
        // parent must be non-null for that call.
        View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_listening_small_lock_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    private InterpreterWidgetPreviewLayoutListeningSmallLockScreenBinding(FrameLayout rootView, FrameLayout background, TextView interpreterWidgetOtherLanguage) {
        this.rootView = rootView;
        this.background = background;
        this.interpreterWidgetOtherLanguage = interpreterWidgetOtherLanguage;
    }

    public static InterpreterWidgetPreviewLayoutListeningSmallLockScreenBinding bind(View rootView) {
        int id;
        // A root that is not a FrameLayout fails with ClassCastException before the TextView
        // lookup.
        FrameLayout frameLayout = (FrameLayout) rootView;
        id = AppResources.id.interpreter_widget_other_language;
        TextView interpreter_widget_other_language = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (interpreter_widget_other_language != null) {
            return new InterpreterWidgetPreviewLayoutListeningSmallLockScreenBinding(frameLayout, frameLayout, interpreter_widget_other_language);
        }
        // The single lookup is the only way to get here, so the message always names
        // other_language.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
