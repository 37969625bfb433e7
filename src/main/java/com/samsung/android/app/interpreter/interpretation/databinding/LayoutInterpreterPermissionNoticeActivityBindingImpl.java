/*
 * Implements the permission notice activity binding and keeps its included notice item binding in
 * step with it. The constructor resolves views by id and by tag, marks the nested content binding
 * as contained, and queues a first pass. Invalidation, pending checks, the lifecycle owner and
 * binding passes are all forwarded to content. A whole-binding change reported for content sets
 * dirty bit 0x1, so this binding rebinds as well.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.BR;

public class LayoutInterpreterPermissionNoticeActivityBindingImpl extends LayoutInterpreterPermissionNoticeActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the container, 1 the scroll view, 2 the included item, and 3 to 6 the
        // id-bearing views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // slot 1 includes the notice item layout, bound at index 2
        sIncludes.layouts[1] = new String[] {"layout_interpreter_permission_notice_item"};
        sIncludes.indexes[1] = new int[] {2};
        sIncludes.layoutIds[1] = new int[] {AppResources.layout.layout_interpreter_permission_notice_item};
        // The container and the scroll view have no entry here. mapBindings finds them by their
        // tags, which is why both tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.expandable_app_bar, 6);
        sViewsWithIds.put(AppResources.id.button_container, 3);
        sViewsWithIds.put(AppResources.id.continue_button, 4);
        sViewsWithIds.put(AppResources.id.continue_button_progress_bar, 5);
    }

    public LayoutInterpreterPermissionNoticeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutInterpreterPermissionNoticeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, which onFieldChange routes to the content
        // binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterPermissionNoticeItemBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.SeslProgressBar) bindings[5]
            , (com.samsung.android.app.interpreter.interpretation.view.widget.PermissionCollapsingAppBar) bindings[6]
            );
        this.container.setTag(null);
        // Marks content as contained in this binding, so a rebind that content requests is passed
        // up to this binding.
        setContainedBinding(this.content);
        this.contentScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the whole-layout bit, and 0x1 is kept for changes in content. The nested
            // binding is invalidated too, so both are redone on the next pass.
            mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either binding has work. For example, with flags at 0 but content
        // still dirty, this returns true.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout observes under the same lifecycle as
        // this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterPermissionNoticeItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterPermissionNoticeItemBinding ContentBinding, int fieldId) {
        // Only a whole-binding change of content sets bit 0x1 and returns true to request a
        // rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding runs its own pending pass within the
        // same call.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
        flag mapping end*/
}
