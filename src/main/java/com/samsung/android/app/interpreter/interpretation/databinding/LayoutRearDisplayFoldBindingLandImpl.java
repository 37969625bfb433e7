/*
 * Binds the same rear display fold views, using the same slot map and dirty-flag handling as
 * LayoutRearDisplayFoldBindingImpl. The constructor fills the shared fields from mapBindings,
 * clears binding tags and calls invalidateAll. executeBindings then puts the input panel into
 * dual-screen mode once for each invalidation. The dirty long is read and written only under this
 * object's monitor.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.app.interpreter.interpretation.BR;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.view.widget.AutoScroller;
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel;
import com.samsung.android.app.interpreter.interpretation.view.widget.ParagraphTransitionTextView;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;

public class LayoutRearDisplayFoldBindingLandImpl extends LayoutRearDisplayFoldBinding {
    /**
     * There are no included layouts, so mapBindings is given null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 are looked up by these ids; slot 0 (the root) and slot 1 (the input panel) are
     * filled through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only the bit with value 2 is ever set; it stands for the pending dual-screen call.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bottom_input_panel, 2);
        sViewsWithIds.put(R.id.rear_target_language, 3);
        sViewsWithIds.put(R.id.rear_guide_text_frame, 4);
        sViewsWithIds.put(R.id.rear_guide_text, 5);
        sViewsWithIds.put(R.id.rear_text_scroll_view, 6);
        sViewsWithIds.put(R.id.rear_text_view, 7);
        sViewsWithIds.put(R.id.rear_text_anim, 8);
    }

    public LayoutRearDisplayFoldBindingLandImpl(DataBindingComponent bindingComponent, View view) {
        // The array size 9 must exceed the largest slot index, which is 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private LayoutRearDisplayFoldBindingLandImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are matched to parameters by the id map, not by position: slot 8 is the Lottie
        // view and slot 6 the scroller.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[2], (InterpretationInputPanel) bindings[1], (TextView) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[3], (LottieAnimationView) bindings[8], (AutoScroller) bindings[6], (ParagraphTransitionTextView) bindings[7]);
        this.mDirtyFlags = -1L;
        // Removes the tag that marked the input panel as bound, now that mapBindings has found it.
        this.inputPanel.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Turns the initial -1 into 2 and asks the library for a rebind pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including a bit set by invalidateAll on another thread, counts
            // as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which is enough here because 2 is the only bit used.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity view model id is handled; other ids return false and leave the binding
        // unchanged.
        if (BR.activityViewModel != variableId) {
            return false;
        }
        setActivityViewModel((InterpretationMainViewModel) variable);
        return true;
    }

    @Override
    public void setActivityViewModel(InterpretationMainViewModel interpretationMainViewModel) {
        // Stores the model without marking anything dirty, so no rebind follows from this call.
        this.mActivityViewModel = interpretationMainViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and resetting the flags under the lock keeps a concurrent invalidateAll from
            // being cleared before it has been applied.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0) {
            // Runs only when bit 2 was set: for example, flags of 2 lead to
            // setIsOnDualScreen(true), while flags of 0 skip the call.
            this.inputPanel.setIsOnDualScreen(true);
        }
    }
}
