/*
 * Concrete binding for the language selection dialog: a single mapBindings pass finds the root
 * LinearLayout and eight views by id, and the private constructor casts each array slot to its
 * field type before passing it to the parent. Pending work is tracked by a single dirty flag that
 * invalidateAll sets and executeBindings clears. No view is filled from data.
 */
package com.samsung.android.app.interpreter.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.interpreter.common.ResourceIds;

public class LayoutLanguageSelectionDialogBindingImpl extends LayoutLanguageSelectionDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; for instance, slot 3
        // is read back as the RecyclerView and slot 8 as the cancel button.
        sViewsWithIds.put(ResourceIds.id.dialog_title, 1);
        sViewsWithIds.put(ResourceIds.id.dialog_recycler_divider_upper, 2);
        sViewsWithIds.put(ResourceIds.id.items, 3);
        sViewsWithIds.put(ResourceIds.id.dialog_recycler_divider_down, 4);
        sViewsWithIds.put(ResourceIds.id.more, 5);
        sViewsWithIds.put(ResourceIds.id.more_menu_ic, 6);
        sViewsWithIds.put(ResourceIds.id.drop_down_item, 7);
        sViewsWithIds.put(ResourceIds.id.dialog_cancel_button, 8);
    }

    public LayoutLanguageSelectionDialogBindingImpl(DataBindingComponent component, View root) {
        // The array size 9 is slot 0 for the root plus the eight ids mapped above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutLanguageSelectionDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[8], (View) bindings[4], (View) bindings[2], (TextView) bindings[1], (TextView) bindings[7], (RecyclerView) bindings[3], (LinearLayout) bindings[5], (ImageView) bindings[6]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root was found by its tag rather than an id, so that tag is cleared before
        // setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until the next executeBindings, and is read under the
        // same lock that guards the writes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
