/*
 * Concrete binding for the terms-and-conditions layout. The public constructor has the library
 * walk the view tree once and fill a five-slot array: slot 0 is the root and slots 1 to 4 follow
 * the id table in the static block. The private constructor hands those views to the base class.
 * With no variables or observed fields, the binding only tracks a dirty flag. invalidateAll sets
 * it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.interpreter.interpretation.AppResources;

public class LayoutInterpretationTermsAndConditionActivityBindingImpl extends LayoutInterpretationTermsAndConditionActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because it holds
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final CoordinatorLayout boundRoot;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(AppResources.id.app_bar, 1);
        sViewsWithIds.put(AppResources.id.collapsing_app_bar, 2);
        sViewsWithIds.put(AppResources.id.toolbar, 3);
        sViewsWithIds.put(AppResources.id.compose_view, 4);
    }

    public LayoutInterpretationTermsAndConditionActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutInterpretationTermsAndConditionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by the id table, not by argument order: compose_view is slot 4 and
        // toolbar is slot 3. localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2], (ComposeView) bindings[4], (Toolbar) bindings[3]);
        // -1 sets every bit, but invalidateAll below replaces it with 1 before the constructor
        // returns.
        this.mDirtyFlags = -1;
        this.boundRoot = (CoordinatorLayout) bindings[0];
        // Clears the root's plain tag once mapping has used it; setRootTag then links the root to
        // this binding.
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; any id and value are ignored and true is returned.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate; clearing the flag alone makes hasPendingBindings
            // return false.
            this.mDirtyFlags = 0;
        }
    }
}
