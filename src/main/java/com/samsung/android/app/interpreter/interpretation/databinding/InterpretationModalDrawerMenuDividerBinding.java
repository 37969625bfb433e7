/*
 * Binds the modal drawer menu divider layout, whose ConstraintLayout root must contain a child
 * with the dialog divider ID. inflate builds the tree without attaching it, optionally adds it to
 * the parent, and then bind looks up the child.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpretationModalDrawerMenuDividerBinding {
    public final View dialogDivider;
    private final ConstraintLayout rootView;

    private InterpretationModalDrawerMenuDividerBinding(ConstraintLayout rootView, View dialogDivider) {
        this.rootView = rootView;
        this.dialogDivider = dialogDivider;
    }

    public static InterpretationModalDrawerMenuDividerBinding bind(View rootView) {
        // A missing divider throws NullPointerException with the resource name from
        // getResourceName in its message. A root that is not a ConstraintLayout throws
        // ClassCastException once the lookup succeeds.
        View dialogDivider = ViewBindings.findChildViewById(rootView, AppResources.id.dialog_divider);
        if (dialogDivider != null) {
            return new InterpretationModalDrawerMenuDividerBinding((ConstraintLayout) rootView, dialogDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(AppResources.id.dialog_divider)));
    }

    public static InterpretationModalDrawerMenuDividerBinding inflate(LayoutInflater inflater) {
        return InterpretationModalDrawerMenuDividerBinding.inflate(inflater, null, false);
    }

    public static InterpretationModalDrawerMenuDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LayoutInflater layoutInflater = inflater;
        ViewGroup viewGroup = parent;
        // Attaching is deferred so that the inflated view, not the parent, is passed to bind. If
        // attachToParent is true, the parent must not be null.
        View root = layoutInflater.inflate(AppResources.layout.interpretation_modal_drawer_menu_divider, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return InterpretationModalDrawerMenuDividerBinding.bind(root);
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
