/*
 * Implements the rear-display binding. mapBindings walks the inflated tree once and fills a
 * nine-slot array: slot 0 is the root, slot 1 the input panel, and slots 2 to 8 come from the
 * sViewsWithIds table. A synchronized dirty-flag word gates executeBindings: invalidateAll sets
 * bit 2 and requests a rebind, and executeBindings clears the flags and marks the input panel as
 * on a dual screen when that bit was set. The view-model variable is stored and not otherwise
 * used.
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
import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.BR;
import com.samsung.android.app.interpreter.interpretation.view.widget.AutoScroller;
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel;
import com.samsung.android.app.interpreter.interpretation.view.widget.ParagraphTransitionTextView;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;

public class LayoutRearDisplayBindingImpl extends LayoutRearDisplayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slots 0 and 1 are not listed
     * here.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 2 means the input panel still needs its dual-screen call; every read and write
     * happens inside synchronized(this).
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(AppResources.id.bottom_input_panel, 2);
        sViewsWithIds.put(AppResources.id.rear_target_language, 3);
        sViewsWithIds.put(AppResources.id.rear_guide_text_frame, 4);
        sViewsWithIds.put(AppResources.id.rear_guide_text, 5);
        sViewsWithIds.put(AppResources.id.rear_text_scroll_view, 6);
        sViewsWithIds.put(AppResources.id.rear_text_view, 7);
        sViewsWithIds.put(AppResources.id.rear_text_anim, 8);
    }

    public LayoutRearDisplayBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The slot count of 9 is the highest index used, 8, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private LayoutRearDisplayBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[2], (InterpretationInputPanel) objArr[1], (TextView) objArr[5], (LinearLayout) objArr[4], (TextView) objArr[3], (LottieAnimationView) objArr[8], (AutoScroller) objArr[6], (ParagraphTransitionTextView) objArr[7]);
        // Overwritten with 2 by the invalidateAll call at the end of this constructor.
        this.mDirtyFlags = -1L;
        // Clears the tag the data-binding layout placed on this view; the root's tag is cleared
        // the same way below.
        this.inputPanel.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.samsung.android.app.interpreter.interpretation.databinding.LayoutRearDisplayBinding
    public void setActivityViewModel(InterpretationMainViewModel interpretationMainViewModel) {
        this.mActivityViewModel = interpretationMainViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((j & 2) != 0) {
            this.inputPanel.setIsOnDualScreen(true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BR.activityViewModel != i) {
            return false;
        }
        setActivityViewModel((InterpretationMainViewModel) obj);
        return true;
    }
}
