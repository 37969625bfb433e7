/*
 * Inflates and binds the interpreter_widget_preview_layout_listening_tiny layout. It has only a
 * FrameLayout root and no required children. bind only rejects a null root and casts it, and
 * inflate creates the tree before handing it to bind.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public final class InterpreterWidgetPreviewLayoutListeningTinyBinding {
    /**
     * Same object as rootView.
     */
    public final FrameLayout background;
    private final FrameLayout rootView;

    public static InterpreterWidgetPreviewLayoutListeningTinyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static InterpreterWidgetPreviewLayoutListeningTinyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is then called on
        // it.
        View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_listening_tiny, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    private InterpreterWidgetPreviewLayoutListeningTinyBinding(FrameLayout rootView, FrameLayout background) {
        this.rootView = rootView;
        this.background = background;
    }

    public static InterpreterWidgetPreviewLayoutListeningTinyBinding bind(View rootView) {
        // No child lookup occurs, so a null root is the only failure checked explicitly. A
        // non-FrameLayout root throws ClassCastException at the cast.
        if (rootView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            return new InterpreterWidgetPreviewLayoutListeningTinyBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
