/*
 * Binds the rear display fold layout. The constructor finds the views by slot through mapBindings,
 * clears their binding tags and marks the binding dirty. The library then runs executeBindings,
 * which turns on the input panel's dual-screen mode. One long of dirty bits, guarded by this
 * object's monitor, links invalidateAll, hasPendingBindings and executeBindings. Storing the
 * activity view model sets no bit.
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

public class LayoutRearDisplayFoldBindingImpl extends LayoutRearDisplayFoldBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 2 to 8 are found by id, slot 0 is the
     * root, and slot 1 is the input panel, which mapBindings finds through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 2 means the dual-screen setting still has to be applied; 0 means nothing is
     * pending.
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

    public LayoutRearDisplayFoldBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine slots cover indexes 0 to 8, which the casts below use.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private LayoutRearDisplayFoldBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order differs from the parameter order: for example, slot 2 goes to
        // bottomInputPanel and slot 1 to inputPanel. Each cast must therefore follow the id map
        // above.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[2], (InterpretationInputPanel) bindings[1], (TextView) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[3], (LottieAnimationView) bindings[8], (AutoScroller) bindings[6], (ParagraphTransitionTextView) bindings[7]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings read, so these views keep no leftover tag;
        // setRootTag then ties the root view to this binding.
        this.inputPanel.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 with 2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write, so it
            // sees their latest value.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the bit that executeBindings checks; requestRebind is called after the
            // lock is released.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller knows this binding does not hold that
        // variable; an object that is not an InterpretationMainViewModel throws ClassCastException
        // in the cast.
        if (BR.activityViewModel != variableId) {
            return false;
        }
        setActivityViewModel((InterpretationMainViewModel) variable);
        return true;
    }

    @Override
    public void setActivityViewModel(InterpretationMainViewModel interpretationMainViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mActivityViewModel = interpretationMainViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the super constructor, there are no observed fields, so
        // this method has nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so an invalidateAll that arrives
            // during the work below leaves a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Right after construction the flags are 2, so 2 & 2 is non-zero and the panel is told it
        // is on a dual screen; a second call finds 0 and does nothing.
        if ((dirtyFlags & 2) != 0) {
            this.inputPanel.setIsOnDualScreen(true);
        }
    }
}
