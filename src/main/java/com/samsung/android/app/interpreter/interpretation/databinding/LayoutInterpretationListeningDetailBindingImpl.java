/*
 * Concrete binding for the listening detail layout: the static block numbers ten view ids into
 * slots 1 to 10, the public constructor fills an eleven-slot array with the root at slot 0, and
 * the private constructor casts each slot to its view type and passes it to the parent. No
 * variables exist, so setVariable stores nothing and the dirty-flag methods only set, test and
 * clear one long under this object's lock.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public class LayoutInterpretationListeningDetailBindingImpl extends LayoutInterpretationListeningDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots here must match the indexes read in the private constructor; changing one without
        // the other passes the wrong view or fails a cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(AppResources.id.toolbar, 1);
        sViewsWithIds.put(AppResources.id.content_container, 2);
        sViewsWithIds.put(AppResources.id.content, 3);
        sViewsWithIds.put(AppResources.id.bubble_container, 4);
        sViewsWithIds.put(AppResources.id.language_container, 5);
        sViewsWithIds.put(AppResources.id.source_language, 6);
        sViewsWithIds.put(AppResources.id.target_language, 7);
        sViewsWithIds.put(AppResources.id.more_menu, 8);
        sViewsWithIds.put(AppResources.id.progress, 9);
        sViewsWithIds.put(AppResources.id.text, 10);
    }

    public LayoutInterpretationListeningDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutInterpretationListeningDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: text is slot 10 and is cast to TextView as the ninth view argument; a view of
        // another class under that id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.samsung.android.app.interpreter.interpretation.view.widget.NoChildFocusScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // translationMain is the root, so this clears the root tag once mapping has read it.
        this.translationMain.setTag(null);
        setRootTag(root);
        // Comes after setRootTag so the binding is already recorded on the root when the rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true.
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
        // No variable fields exist here, so every id yields true and nothing is stored.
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
            // Clearing the word ends the pending state set by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
