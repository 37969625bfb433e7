/*
 * Implements the history activity binding by locating five id-bearing views under a
 * CoordinatorLayout root and handing them to the base class. With no variables or observed fields,
 * a binding pass only clears a dirty flag. invalidateAll sets 0x1 and requests a rebind,
 * executeBindings resets the flag to 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public class LayoutInterpreterHistoryActivityBindingImpl extends LayoutInterpreterHistoryActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 5. Slot 0 is the root, so mapBindings is asked for 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.app_bar, 1);
        sViewsWithIds.put(AppResources.id.collapsing_app_bar, 2);
        sViewsWithIds.put(AppResources.id.toolbar, 3);
        sViewsWithIds.put(AppResources.id.select_toolbar, 4);
        sViewsWithIds.put(AppResources.id.translation_setting_base_content, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public LayoutInterpreterHistoryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutInterpreterHistoryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the select toolbar comes from slot 4 and is passed before the plain toolbar from slot 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.samsung.android.app.interpreter.interpretation.view.widget.RecentToolbar) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        // The CoordinatorLayout root is kept privately because the base class has no field for it.
        // Its tag is cleared after mapping, and setRootTag links root to this binding.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
