/*
 * Concrete binding for the preview frame layout. It declares no variables and observes no fields,
 * so all its binding work comes down to a dirty flag. The public constructor maps the root's views
 * into an array, and the private one casts slot 0 into the frame field, tags the root and calls
 * invalidateAll. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether that has happened yet. Every read and write of mDirtyFlags is
 * synchronized on the instance.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InterpreterWidgetPreviewFrameLayoutBindingImpl extends InterpreterWidgetPreviewFrameLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings has no included layouts and no extra id-to-slot
        // mapping to consult.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public InterpreterWidgetPreviewFrameLayoutBindingImpl(@Nullable DataBindingComponent altBindings, @NonNull View root) {
        // The 1 sizes the array that mapBindings fills; the private constructor reads its only
        // slot, index 0.
        this(altBindings, root, mapBindings(altBindings, root, 1, sIncludes, sViewsWithIds));
    }
    private InterpreterWidgetPreviewFrameLayoutBindingImpl(DataBindingComponent altBindings, View root, Object[] bindings) {
        super(altBindings, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clearing the tag on the frame view, then setting the root tag, links the root view to
        // this binding.
        this.appWidgetPreviewFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is overwritten rather than OR-ed because 0x1 is the only bit this binding
            // ever sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so the flag stays true from invalidateAll until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever calls for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so executing only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
