/*
 * Gives typed access to one row of the language selection list (a root ConstraintLayout with a
 * radio button and a text view) and to the LanguageSelectionDialogItem the row shows. The item
 * lives in mItem, is set through the abstract setItem so the subclass can mark it dirty and
 * schedule a rebind, and is read back with getItem. A binding comes from inflating the row layout
 * or wrapping an inflated view, in either case through a ViewDataBinding library call with the
 * same layout id.
 */
package com.samsung.android.app.interpreter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.common.ResourceIds;
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem;

public abstract class LayoutLanguageSelectionDialogItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dialogItem;
    @NonNull
    public final ConstraintLayout dialogItemSelection;
    @NonNull
    public final RadioButton languageRadioButton;
    /**
     * Null until setItem is called, and may be set back to null. With no item, the subclass shows
     * no label and leaves the radio button unchecked.
     */
    protected LanguageSelectionDialogItem mItem;

    public abstract void setItem(@Nullable LanguageSelectionDialogItem languageSelectionDialogItem);

    /**
     * The item is not passed here. It starts null and arrives later through setItem.
     */
    public LayoutLanguageSelectionDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogItem, ConstraintLayout dialogItemSelection, RadioButton languageRadioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogItem = dialogItem;
        this.dialogItemSelection = dialogItemSelection;
        this.languageRadioButton = languageRadioButton;
    }

    /**
     * Adds the row to viewGroup only when attachToParent is true. The default component comes from
     * DataBindingUtil.
     */
    @NonNull
    public static LayoutLanguageSelectionDialogItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLanguageSelectionDialogItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (LayoutLanguageSelectionDialogItemBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds.layout.layout_language_selection_dialog_item, viewGroup, attachToParent, component);
    }

    @NonNull
    public static LayoutLanguageSelectionDialogItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLanguageSelectionDialogItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (LayoutLanguageSelectionDialogItemBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds.layout.layout_language_selection_dialog_item, null, false, component);
    }

    /**
     * Wraps a row view already inflated from this layout.
     */
    public static LayoutLanguageSelectionDialogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLanguageSelectionDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLanguageSelectionDialogItemBinding) ViewDataBinding.bind(component, view, ResourceIds.layout.layout_language_selection_dialog_item);
    }

    @Nullable
    public LanguageSelectionDialogItem getItem() {
        return this.mItem;
    }
}
