/*
 * Binds the landscape variant of the interpretation widget activity layout. It finds a toolbar, a
 * ComposeView and a bottom spacer by id under a RelativeLayout root and hands them to the shared
 * base binding. There are no variables or observed fields, so the dirty-flag methods only record
 * whether the first, empty binding pass has run. invalidateAll sets a flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public class LayoutInterpretationWidgetActivityBindingLandImpl extends LayoutInterpretationWidgetActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // three ids give the 4-entry array requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.widget_toolbar, 1);
        sViewsWithIds.put(AppResources.id.compose_view, 2);
        sViewsWithIds.put(AppResources.id.bottom_space, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutInterpretationWidgetActivityBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutInterpretationWidgetActivityBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The spacer, ComposeView and
        // toolbar come from slots 3, 2 and 1, as set in sViewsWithIds, not in parameter order.
        // Callers of the base field that receives null must handle it in this orientation.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            // this layout has no view for this slot
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once the root sits in bindings[0]. setRootTag then links root to
        // this binding, and invalidateAll queues the first pass.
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
