/*
 * Concrete binding for the no-voice-style layout: a single mapBindings pass finds the root
 * LinearLayout and five views by id, and the private constructor casts each array slot before
 * handing it to the parent. A single dirty flag records pending work. invalidateAll sets it and
 * schedules a rebind, while executeBindings only clears it because no view is filled from data.
 */
package com.samsung.android.app.interpreter.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.common.ResourceIds;

public class InterpreterNoVoiceStyleLayoutBindingImpl extends InterpreterNoVoiceStyleLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Each value is the array slot the private constructor reads back; for example, slot 5 is
        // cast to the button. Renumbering an entry means changing the matching cast.
        sViewsWithIds.put(ResourceIds.id.main_container, 1);
        sViewsWithIds.put(ResourceIds.id.description_container, 2);
        sViewsWithIds.put(ResourceIds.id.description, 3);
        sViewsWithIds.put(ResourceIds.id.sub_description, 4);
        sViewsWithIds.put(ResourceIds.id.go_to_language_packs_button, 5);
    }

    public InterpreterNoVoiceStyleLayoutBindingImpl(DataBindingComponent component, View root) {
        // The size 6 covers slot 0 for the root plus the five ids mapped above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private InterpreterNoVoiceStyleLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[3], (ConstraintLayout) bindings[2], (Button) bindings[5], (ConstraintLayout) bindings[1], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root was found through its tag, so that tag is cleared above before setRootTag links
        // this binding to the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
