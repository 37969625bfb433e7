/*
 * Inflates and binds the interpreter_widget_preview_layout_listening_tiny_lock_screen layout. The
 * bound object holds just the FrameLayout root, exposed both as background and through getRoot and
 * getRootLayout. inflate creates the tree and passes it to bind, which rejects null and casts.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public final class InterpreterWidgetPreviewLayoutListeningTinyLockScreenBinding {
    /**
     * Holds the root FrameLayout, the same reference as rootView.
     */
    public final FrameLayout background;
    private final FrameLayout rootView;

    public static InterpreterWidgetPreviewLayoutListeningTinyLockScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static InterpreterWidgetPreviewLayoutListeningTinyLockScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attachment happens via addView, so parent cannot be
        // null when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_listening_tiny_lock_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    private InterpreterWidgetPreviewLayoutListeningTinyLockScreenBinding(FrameLayout rootView, FrameLayout background) {
        this.rootView = rootView;
        this.background = background;
    }

    public static InterpreterWidgetPreviewLayoutListeningTinyLockScreenBinding bind(View rootView) {
        // A null root throws a NullPointerException with message "rootView". A root of any other
        // type throws ClassCastException at the cast.
        if (rootView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            return new InterpreterWidgetPreviewLayoutListeningTinyLockScreenBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
