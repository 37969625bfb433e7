/*
 * Inflates and binds the interpreter_widget_preview_layout_listening_small layout. Its FrameLayout
 * root must contain a TextView with the other-language ID. inflate creates the tree and calls
 * bind. bind either returns an instance holding the root and that TextView or throws a
 * NullPointerException naming the missing ID.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterWidgetPreviewLayoutListeningSmallBinding {
    /**
     * The root FrameLayout itself, also held as rootView.
     */
    public final FrameLayout background;
    public final TextView interpreterWidgetOtherLanguage;
    private final FrameLayout rootView;

    public static InterpreterWidgetPreviewLayoutListeningSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static InterpreterWidgetPreviewLayoutListeningSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. parent only shapes the root's layout params, and attaching
        // is left to addView when the flag is set.
        View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_listening_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    private InterpreterWidgetPreviewLayoutListeningSmallBinding(FrameLayout rootView, FrameLayout background, TextView interpreterWidgetOtherLanguage) {
        this.rootView = rootView;
        this.background = background;
        this.interpreterWidgetOtherLanguage = interpreterWidgetOtherLanguage;
    }

    public static InterpreterWidgetPreviewLayoutListeningSmallBinding bind(View rootView) {
        int id;
        // The cast runs before the lookup, so a root of any other type throws ClassCastException
        // first.
        FrameLayout frameLayout = (FrameLayout) rootView;
        id = AppResources.id.interpreter_widget_other_language;
        TextView interpreter_widget_other_language = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (interpreter_widget_other_language != null) {
            return new InterpreterWidgetPreviewLayoutListeningSmallBinding(frameLayout, frameLayout, interpreter_widget_other_language);
        }
        // Only one view is required, so id here is always the other_language ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
