/*
 * Concrete binding for the activity layout. The static block leaves both the include and id tables
 * null, since the only bound view is the root, which mapBindings places in slot 0 of a one-slot
 * array. setVariable forwards the baseFragment id to setBaseFragment, which stores it in the
 * inherited field, and the dirty-flag methods set, test and clear one long under this object's
 * lock.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.BR;

public class LayoutInterpretationActivityBindingImpl extends LayoutInterpretationActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutInterpretationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 1: the root is the only entry in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutInterpretationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // mainContainer is the root, so this clears the root tag once mapping has read it.
        this.mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with a single bit before the rebind
                // request.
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
        // Example: setVariable(BR.baseFragment, f) stores f and returns true; any other id returns
        // false and stores nothing.
        if (BR.baseFragment == variableId) {
            // The cast throws ClassCastException if a non-null value of another type arrives under
            // this id.
            setBaseFragment((com.samsung.android.app.interpreter.interpretation.view.base.InterpretationBaseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseFragment(@Nullable com.samsung.android.app.interpreter.interpretation.view.base.InterpretationBaseFragment BaseFragment) {
        this.mBaseFragment = BaseFragment;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
