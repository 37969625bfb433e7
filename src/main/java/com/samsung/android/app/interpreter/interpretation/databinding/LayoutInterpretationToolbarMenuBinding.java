/*
 * Wraps a layout whose root is itself a ViewSwitcher and exposes it under two names. inflate loads
 * the layout, and bind casts the root without searching any children.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public final class LayoutInterpretationToolbarMenuBinding {

    /**
     * Same object as viewSwitcher.
     */
    @NonNull
    private final ViewSwitcher rootView;

    @NonNull
    public final ViewSwitcher viewSwitcher;

    @NonNull
    public static LayoutInterpretationToolbarMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static LayoutInterpretationToolbarMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = layoutInflater.inflate(AppResources.layout.layout_interpretation_toolbar_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ViewSwitcher getRootLayout() {
        return rootView;
    }

    private LayoutInterpretationToolbarMenuBinding(@NonNull ViewSwitcher rootView, @NonNull ViewSwitcher viewSwitcher) {
        this.rootView = rootView;
        this.viewSwitcher = viewSwitcher;
    }

    @NonNull
    public static LayoutInterpretationToolbarMenuBinding bind(@NonNull View rootView) {
        // A null root is rejected with an exception whose message is "rootView". A root that is
        // not a ViewSwitcher throws ClassCastException on the cast.
        if (rootView != null) {
            ViewSwitcher viewSwitcher = (ViewSwitcher) rootView;
            // One cast object fills both fields.
            return new LayoutInterpretationToolbarMenuBinding(viewSwitcher, viewSwitcher);
        }
        throw new NullPointerException("rootView");
    }
}
