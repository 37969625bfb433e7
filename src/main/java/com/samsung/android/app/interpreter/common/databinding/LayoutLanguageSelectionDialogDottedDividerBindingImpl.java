/*
 * Concrete binding for the dotted-divider layout: mapBindings fills a two-slot array, with slot 0
 * holding the root ConstraintLayout and slot 1 holding the view whose id is mapped below. The
 * constructor passes slot 1 to the parent as the divider. A dirty flag records pending rebinds,
 * but executeBindings only clears it because nothing is bound from data.
 */
package com.samsung.android.app.interpreter.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.common.ResourceIds;

public class LayoutLanguageSelectionDialogDottedDividerBindingImpl extends LayoutLanguageSelectionDialogDottedDividerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // The value 1 is the array slot the constructor casts to the divider view, so changing one
        // requires changing the other.
        sViewsWithIds.put(ResourceIds.id.dialog_divider, 1);
    }

    public LayoutLanguageSelectionDialogDottedDividerBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutLanguageSelectionDialogDottedDividerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (View) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings runs.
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
