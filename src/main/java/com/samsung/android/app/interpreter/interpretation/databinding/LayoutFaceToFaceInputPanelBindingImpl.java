/*
 * Implements the input panel binding without any data-driven view updates. The root view is itself
 * the micButton, and there are no included layouts, no views found only by id and no observed
 * fields. Dirty flags still follow the usual cycle: invalidateAll sets them at construction and
 * executeBindings clears them. hasPendingBindings is therefore true only until the first pass.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.BR;

public class LayoutFaceToFaceInputPanelBindingImpl extends LayoutFaceToFaceInputPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views located by id
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutFaceToFaceInputPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a one-slot array in which slot 0 is the root, which is the ComposeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutFaceToFaceInputPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[0]
            );
        // Removes the tag that was used to locate the root while mapping.
        this.micButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; executeBindings clears the flags without testing any bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every variable id except isFlex.
        boolean variableSet = true;
        if (BR.isFlex == variableId) {
            setIsFlex((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFlex(@Nullable java.lang.Boolean IsFlex) {
        // Only stores the value: no dirty bit is set and executeBindings does not read mIsFlex, so
        // the view is unaffected.
        this.mIsFlex = IsFlex;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; after it, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFlex
        flag 1 (0x2L): null
    flag mapping end*/
}
