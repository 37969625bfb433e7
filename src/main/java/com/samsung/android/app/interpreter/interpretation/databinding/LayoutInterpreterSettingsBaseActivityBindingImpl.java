/*
 * Completes the settings base binding for a layout with no variables and no observed fields. The
 * constructor maps the view tree into a seven-slot array and hands all seven views to the parent.
 * The root CoordinatorLayout is itself a public field, so no private root field is needed. The
 * constructor then tags the root and marks the binding dirty, and executeBindings only clears the
 * dirty flag.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.R;

public class LayoutInterpreterSettingsBaseActivityBindingImpl extends LayoutInterpreterSettingsBaseActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids fill slots 1 to 6 and slot 0 holds the root, so mapBindings gets a size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.setting_main_layout, 4);
        sViewsWithIds.put(R.id.content_scroll, 5);
        sViewsWithIds.put(R.id.translation_setting_base_content, 6);
    }

    public LayoutInterpreterSettingsBaseActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutInterpreterSettingsBaseActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters: for instance, contentScroll takes
        // bindings[5] and settingMainCoordinatorlayout takes the root in bindings[0].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Reads the field that the parent constructor set, so this must come after super; it
        // clears the root's tag before setRootTag records this binding.
        this.settingMainCoordinatorlayout.setTag(null);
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
}
