/*
 * Binds a LanguageSelectionDialogItem to its list row: setItem stores the item, marks it dirty and
 * schedules a rebind, and executeBindings later copies the label into the text view and the
 * selection state into the radio button. Two flag bits drive this, 1 for a changed item and 2 for
 * a full invalidation, and either one triggers a refresh. Views are touched only when what they
 * show differs from the new value.
 */
package com.samsung.android.app.interpreter.common.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.common.BR;
import com.samsung.android.app.interpreter.common.language.selection.LanguageSelectionDialogItem;

public class LayoutLanguageSelectionDialogItemBindingImpl extends LayoutLanguageSelectionDialogItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three views by their tags: slot 0 is the root
        // ConstraintLayout, slot 1 the radio button and slot 2 the text view.
        sViewsWithIds = null;
    }

    public LayoutLanguageSelectionDialogItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutLanguageSelectionDialogItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], (RadioButton) bindings[1]);
        this.mDirtyFlags = -1;
        this.dialogItem.setTag(null);
        this.dialogItemSelection.setTag(null);
        this.languageRadioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock. A setItem arriving while the rest runs sets bit 1
            // again and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LanguageSelectionDialogItem item = this.mItem;
        String mboundView1 = null;
        boolean isSelected1 = false;
        // Mask 3 keeps both bits, so both the first pass after construction (flags 2) and any pass
        // after setItem (flags 1) refresh the views.
        long itemDirtyFlags = dirtyFlags & 3;
        if (itemDirtyFlags != 0 && item != null) {
            mboundView1 = item.getLabel();
            isSelected1 = item.isSelected();
        }
        if (itemDirtyFlags != 0) {
            // Replace the text only when its content actually differs
            CharSequence oldText = this.dialogItem.getText();
            // For example, an empty old text with a null label skips the update, while an old text
            // "English" with a null label reaches setText(null) in the null-mismatch branch.
            if (mboundView1 != oldText && (mboundView1 != null || oldText.length() != 0)) {
                if (((Object) mboundView1) instanceof Spanned) {
                    if (!mboundView1.equals(oldText)) {
                        this.dialogItem.setText(mboundView1);
                    }
                } else if ((mboundView1 == null) != (oldText == null)) {
                    this.dialogItem.setText(mboundView1);
                } else if (mboundView1 != null) {
                    // Compares the length first, then each char: "English" against "English" runs
                    // all seven checks and leaves the text alone, while a label of a different
                    // length is replaced at once.
                    boolean textChanged = mboundView1.length() != oldText.length();
                    for (int i = 0; !textChanged && i < mboundView1.length(); i++) {
                        textChanged = mboundView1.charAt(i) != oldText.charAt(i);
                    }
                    if (textChanged) {
                        this.dialogItem.setText(mboundView1);
                    }
                }
            }
            if (this.languageRadioButton.isChecked() != isSelected1) {
                this.languageRadioButton.setChecked(isSelected1);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 marks everything stale without bit 1, and executeBindings treats it the
            // same as a new item.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is handled, and the cast throws ClassCastException for any other type.
        // Other ids return false.
        if (BR.item == variableId) {
            setItem((LanguageSelectionDialogItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LanguageSelectionDialogItem Item) {
        // The field is written before the flag, so the rebind scheduled below reads the new item.
        // notifyPropertyChanged then tells this binding's observers that the item changed.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
