/*
 * Declares the typed handle for the rear display fold layout. It holds final references to eight
 * views and to the activity view model. Its static bind and inflate entry points pass
 * R.layout.layout_rear_display_fold to the data binding library and cast the binding it returns.
 * Subclasses find the views, pass them into the constructor and supply setActivityViewModel.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.app.interpreter.interpretation.R;
import com.samsung.android.app.interpreter.interpretation.view.widget.AutoScroller;
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel;
import com.samsung.android.app.interpreter.interpretation.view.widget.ParagraphTransitionTextView;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;

public abstract class LayoutRearDisplayFoldBinding extends ViewDataBinding {
    public final ConstraintLayout bottomInputPanel;
    public final InterpretationInputPanel inputPanel;
    public final TextView rearGuideText;
    public final LinearLayout rearGuideTextFrame;
    public final TextView rearTargetLanguage;
    public final LottieAnimationView rearTextAnim;
    public final AutoScroller rearTextScrollView;
    public final ParagraphTransitionTextView rearTextView;
    /**
     * Holds the last model given to setActivityViewModel and stays null until a subclass setter
     * runs; it is protected so that subclasses can write it.
     */
    protected InterpretationMainViewModel mActivityViewModel;

    /**
     * Each subclass decides what storing the model involves; the subclasses shown only assign
     * mActivityViewModel.
     */
    public abstract void setActivityViewModel(InterpretationMainViewModel interpretationMainViewModel);

    /**
     * The view arguments arrive already located by the subclass, so this constructor only stores
     * them; localFieldCount tells the base class how many observable fields it has to track.
     */
    public LayoutRearDisplayFoldBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout bottomInputPanel, InterpretationInputPanel inputPanel, TextView rearGuideText, LinearLayout rearGuideTextFrame, TextView rearTargetLanguage, LottieAnimationView rearTextAnim, AutoScroller rearTextScrollView, ParagraphTransitionTextView rearTextView) {
        super(bindingComponent, view, localFieldCount);
        this.bottomInputPanel = bottomInputPanel;
        this.inputPanel = inputPanel;
        this.rearGuideText = rearGuideText;
        this.rearGuideTextFrame = rearGuideTextFrame;
        this.rearTargetLanguage = rearTargetLanguage;
        this.rearTextAnim = rearTextAnim;
        this.rearTextScrollView = rearTextScrollView;
        this.rearTextView = rearTextView;
    }

    /**
     * Returns null until a model has been set.
     */
    public InterpretationMainViewModel getActivityViewModel() {
        return this.mActivityViewModel;
    }

    /**
     * Same as the two-argument form, with a null binding component.
     */
    public static LayoutRearDisplayFoldBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialised
        return bind(view, null);
    }

    @Deprecated
    public static LayoutRearDisplayFoldBinding bind(View view, Object bindingComponent) {
        // The library builds the binding for this layout id around the view, which is already
        // inflated, and the result is cast to this type.
        return (LayoutRearDisplayFoldBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_rear_display_fold);
    }

    /**
     * Delegates with a null binding component; viewGroup and attachToParent have the same meaning
     * as in LayoutInflater.inflate.
     */
    public static LayoutRearDisplayFoldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading the mapper makes sure DataBindingUtil is initialised
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LayoutRearDisplayFoldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout under viewGroup, attaching it only when
        // attachToParent is true, and returns the binding created for the new views.
        return (LayoutRearDisplayFoldBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_rear_display_fold, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    public static LayoutRearDisplayFoldBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure DataBindingUtil is initialised
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutRearDisplayFoldBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Passes a null parent and false, so the caller has to add the returned root to a view
        // hierarchy itself.
        return (LayoutRearDisplayFoldBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_rear_display_fold, null, false, bindingComponent);
    }
}
