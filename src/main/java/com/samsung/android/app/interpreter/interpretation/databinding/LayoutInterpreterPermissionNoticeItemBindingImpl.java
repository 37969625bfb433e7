/*
 * Implements the notice item binding by mapping its title and permission list views by id and
 * taking the root as the item container. There are no variables or observed fields, so a binding
 * pass only resets a dirty flag. invalidateAll sets 0x1 and requests a rebind, executeBindings
 * clears the flag, and hasPendingBindings reports whether it is set. When the item is included in
 * the notice activity layout, these calls come from the enclosing binding.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public class LayoutInterpreterPermissionNoticeItemBindingImpl extends LayoutInterpreterPermissionNoticeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root container, so three ids give a 4-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.title, 1);
        sViewsWithIds.put(AppResources.id.required_permission_list, 2);
        sViewsWithIds.put(AppResources.id.optional_permission_list, 3);
    }

    public LayoutInterpreterPermissionNoticeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutInterpreterPermissionNoticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. The optional list comes from
        // slot 3 and the required list from slot 2, as set in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is both itemContainer and bindings[0]. Its tag is cleared after mapping, and
        // setRootTag links root to this binding.
        this.itemContainer.setTag(null);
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
