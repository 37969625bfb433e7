/*
 * Concrete binding for the about layout: the static block assigns slots to the toolbar and compose
 * view ids, the public constructor maps the root into a three-slot array, and the private
 * constructor passes those slots to the parent. With no variables to apply, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the dirty-flag word under this
 * object's lock.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public class LayoutInterpretationAboutBindingImpl extends LayoutInterpretationAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(AppResources.id.toolbar, 1);
        // Slot numbers fix the indexes read below: root 0, toolbar 1, compose_view 2; changing one
        // here without the matching cast hands the parent the wrong view.
        sViewsWithIds.put(AppResources.id.compose_view, 2);
    }

    public LayoutInterpretationAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutInterpretationAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // translationMain is the root, so this clears the root tag once mapping has read it.
        this.translationMain.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the binding is already recorded on the root when the rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough; any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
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
        // No variable fields exist on this binding, so nothing is stored and every id yields true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the word ends the pending state set by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
