/*
 * Concrete binding for the widget activity layout. Construction maps the view tree once into a
 * four-slot array, with slot 0 holding the RelativeLayout root and slots 1 to 3 taken from the id
 * table. It then stores the root and marks the binding dirty. With no variables or observed
 * fields, the dirty flag is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.samsung.android.app.interpreter.interpretation.AppResources;

public class LayoutInterpretationWidgetActivityBindingImpl extends LayoutInterpretationWidgetActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout boundRoot;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(AppResources.id.widget_toolbar, 1);
        sViewsWithIds.put(AppResources.id.compose_view, 2);
        sViewsWithIds.put(AppResources.id.widget_configuration_bottom_navi, 3);
    }

    public LayoutInterpretationWidgetActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root and the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutInterpretationWidgetActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id table: widget_toolbar is 1, compose_view is 2 and the bottom
        // navigation is 3.
        super(bindingComponent, root, 0, null, (ComposeView) bindings[2], (BottomNavigationView) bindings[3], (Toolbar) bindings[1]);
        this.mDirtyFlags = -1;
        this.boundRoot = (RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then ties the root to this binding.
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
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and accepts any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to run; clearing the flag ends the pending state.
            this.mDirtyFlags = 0;
        }
    }
}
