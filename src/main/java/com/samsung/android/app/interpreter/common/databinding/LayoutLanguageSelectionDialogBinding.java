/*
 * Gives typed, non-null access to eight views of the language selection dialog layout: two text
 * views, a RecyclerView of items, two divider views, a LinearLayout, an ImageView and a cancel
 * button. A binding comes either from inflating the layout or from wrapping a view already
 * inflated from it, and every path ends in a ViewDataBinding library call with the same layout id.
 * The concrete subclass supplies the views through the constructor, and no variables are declared.
 */
package com.samsung.android.app.interpreter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.interpreter.common.ResourceIds;

public abstract class LayoutLanguageSelectionDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button dialogCancelButton;
    @NonNull
    public final View dialogRecyclerDividerDown;
    @NonNull
    public final View dialogRecyclerDividerUpper;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final TextView dropDownItem;
    @NonNull
    public final RecyclerView items;
    @NonNull
    public final LinearLayout more;
    @NonNull
    public final ImageView moreMenuIc;

    /**
     * Parameters follow field order, not the subclass's slot numbers. The cancel button comes
     * first here but sits in slot 8 there, so any reordering on one side must be mirrored on the
     * other.
     */
    public LayoutLanguageSelectionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button dialogCancelButton, View dialogRecyclerDividerDown, View dialogRecyclerDividerUpper, TextView dialogTitle, TextView dropDownItem, RecyclerView items, LinearLayout more, ImageView moreMenuIc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogCancelButton = dialogCancelButton;
        this.dialogRecyclerDividerDown = dialogRecyclerDividerDown;
        this.dialogRecyclerDividerUpper = dialogRecyclerDividerUpper;
        this.dialogTitle = dialogTitle;
        this.dropDownItem = dropDownItem;
        this.items = items;
        this.more = more;
        this.moreMenuIc = moreMenuIc;
    }

    /**
     * Inflates with DataBindingUtil's default component and adds the root to viewGroup only when
     * attachToParent is true.
     */
    @NonNull
    public static LayoutLanguageSelectionDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLanguageSelectionDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (LayoutLanguageSelectionDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds.layout.layout_language_selection_dialog, viewGroup, attachToParent, component);
    }

    /**
     * With no parent, the root comes back detached, and the caller has to place it.
     */
    @NonNull
    public static LayoutLanguageSelectionDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLanguageSelectionDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (LayoutLanguageSelectionDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds.layout.layout_language_selection_dialog, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static LayoutLanguageSelectionDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLanguageSelectionDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLanguageSelectionDialogBinding) ViewDataBinding.bind(component, view, ResourceIds.layout.layout_language_selection_dialog);
    }
}
