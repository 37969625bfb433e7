/*
 * Concrete binding for the guest orientation menu: it maps the inflated views into an array, hands
 * the button to the parent constructor, and tracks pending work in one dirty-flag word.
 * invalidateAll sets a flag and requests a rebind, hasPendingBindings reports whether any flag is
 * set, and executeBindings clears them; all three touch mDirtyFlags under this object's lock.
 * setVariable routes the config id to setConfig, which stores the value in the inherited field.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.BR;
import com.samsung.android.app.interpreter.interpretation.AppResources;

public class LayoutGuestOrientationMenuBindingImpl extends LayoutGuestOrientationMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; slot 0 is the root, so the button
        // lands in slot 1, which the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(AppResources.id.guest_orientation_animation, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutGuestOrientationMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array for the root plus the one id-mapped view; sIncludes is null
        // because no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutGuestOrientationMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.samsung.android.app.interpreter.interpretation.view.widget.FaceToFaceButton) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The mapping step has already read the root's tag by this point, so it is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit by now; invalidateAll replaces that with
        // 0x2L and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Any other id leaves mConfig untouched and yields false, so a caller can tell the id does
        // not belong to this layout.
        if (BR.config == variableId) {
            setConfig((android.content.res.Configuration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable android.content.res.Configuration Config) {
        this.mConfig = Config;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 makes hasPendingBindings return false until invalidateAll sets a bit
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
