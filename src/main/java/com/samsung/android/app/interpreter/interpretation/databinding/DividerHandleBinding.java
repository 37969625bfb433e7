/*
 * Wraps the root LinearLayout of the divider handle layout, which binds no child views by ID.
 * inflate builds the view tree and then bind casts the root, so a root of any other type throws
 * ClassCastException.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public final class DividerHandleBinding {
    private final LinearLayout rootView;

    private DividerHandleBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static DividerHandleBinding bind(View rootView) {
        if (rootView != null) {
            return new DividerHandleBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static DividerHandleBinding inflate(LayoutInflater inflater) {
        return DividerHandleBinding.inflate(inflater, null, false);
    }

    public static DividerHandleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LayoutInflater layoutInflater = inflater;
        ViewGroup viewGroup = parent;
        // Inflating with attach set to false and adding the view afterwards means the inflated
        // view, not the parent, is what reaches bind. If attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = layoutInflater.inflate(AppResources.layout.divider_handle, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return DividerHandleBinding.bind(root);
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
