/*
 * Gives typed access to the single divider view of the dotted-divider layout. It provides the same
 * inflate and bind entry points as the other bindings in this package, each ending in a
 * ViewDataBinding library call with this layout id. No variables are declared, so the binding only
 * holds the view reference.
 */
package com.samsung.android.app.interpreter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.common.ResourceIds;

public abstract class LayoutLanguageSelectionDialogDottedDividerBinding extends ViewDataBinding {
    @NonNull
    public final View dialogDivider;

    /**
     * The divider is kept as a plain View, and the subclass casts it only to View, so the layout
     * can use any view type for it.
     */
    public LayoutLanguageSelectionDialogDottedDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, View dialogDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogDivider = dialogDivider;
    }

    /**
     * attachToParent decides whether the inflated root is added to viewGroup. The default
     * component comes from DataBindingUtil.
     */
    @NonNull
    public static LayoutLanguageSelectionDialogDottedDividerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLanguageSelectionDialogDottedDividerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (LayoutLanguageSelectionDialogDottedDividerBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds.layout.layout_language_selection_dialog_dotted_divider, viewGroup, attachToParent, component);
    }

    /**
     * Returns a detached root, since no parent is given.
     */
    @NonNull
    public static LayoutLanguageSelectionDialogDottedDividerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLanguageSelectionDialogDottedDividerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (LayoutLanguageSelectionDialogDottedDividerBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds.layout.layout_language_selection_dialog_dotted_divider, null, false, component);
    }

    /**
     * Reuses a view already inflated from this layout; no inflation takes place.
     */
    public static LayoutLanguageSelectionDialogDottedDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLanguageSelectionDialogDottedDividerBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLanguageSelectionDialogDottedDividerBinding) ViewDataBinding.bind(component, view, ResourceIds.layout.layout_language_selection_dialog_dotted_divider);
    }
}
