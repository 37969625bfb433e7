/*
 * Binds the recent toolbar layout. mapBindings fills a three-slot array: the root in slot 0, and
 * the check box and title, found by id, in slots 1 and 2. The constructor clears the root's tag,
 * registers this binding as the root tag and marks it dirty. executeBindings only resets the flag,
 * so no view receives a value from a binding.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.R;

public class LayoutRecentToolbarBindingImpl extends LayoutRecentToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * The root LinearLayout from slot 0, kept so that its tag can be cleared.
     */
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.all_checkbox, 1);
        sViewsWithIds.put(R.id.select_toolbar_title, 2);
    }

    public LayoutRecentToolbarBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots cover index 0 for the root and indexes 1 and 2 from the id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutRecentToolbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 must be the check box and slot 2 the title, as the id map sets up.
        super(bindingComponent, view, 0, (AppCompatCheckBox) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 so that the library's first pass runs and clears it.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; it just marks that a pass is due.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false after the first pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
