/*
 * Declares the data-binding class for the rear-display layout: views with ids are held as final
 * fields, plus a view-model variable whose setter a subclass implements. Every static bind and
 * inflate overload passes the rear-display layout id to ViewDataBinding.bind or inflateInternal.
 * Those calls return the concrete binding for that layout, which is cast to this type. Overloads
 * without a component argument pass null.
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
import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.view.widget.AutoScroller;
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpretationInputPanel;
import com.samsung.android.app.interpreter.interpretation.view.widget.ParagraphTransitionTextView;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;

public abstract class LayoutRearDisplayBinding extends ViewDataBinding {
    public final ConstraintLayout bottomInputPanel;
    public final InterpretationInputPanel inputPanel;
    /**
     * Holds the model last given to setActivityViewModel; it is protected so the subclass can
     * write it, and it is null until set.
     */
    protected InterpretationMainViewModel mActivityViewModel;
    public final TextView rearGuideText;
    public final LinearLayout rearGuideTextFrame;
    public final TextView rearTargetLanguage;
    public final LottieAnimationView rearTextAnim;
    public final AutoScroller rearTextScrollView;
    public final ParagraphTransitionTextView rearTextView;

    /**
     * Implemented by the subclass, which here only stores the reference in mActivityViewModel.
     */
    public abstract void setActivityViewModel(InterpretationMainViewModel interpretationMainViewModel);

    public static LayoutRearDisplayBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialised; the default component is null.
        return bind(view, null);
    }

    /**
     * Passes null as the binding component; attachment to viewGroup still follows z.
     */
    public static LayoutRearDisplayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutRearDisplayBinding bind(View view, Object bindingComponent) {
        // The result is cast to this abstract type; the concrete object is the subclass the
        // data-binding library creates for this layout id.
        return (LayoutRearDisplayBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.layout.layout_rear_display);
    }

    @Deprecated
    public static LayoutRearDisplayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object bindingComponent) {
        // inflateInternal inflates the layout into viewGroup, attaches it only when z is true, and
        // then binds the resulting tree.
        return (LayoutRearDisplayBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.layout.layout_rear_display, viewGroup, z, bindingComponent);
    }

    public static LayoutRearDisplayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutRearDisplayBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (LayoutRearDisplayBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.layout.layout_rear_display, null, false, bindingComponent);
    }

    /**
     * i is the count of observed local fields handed to the base class; the subclass passes 0. The
     * views arrive already resolved, so this constructor only stores them.
     */
    public LayoutRearDisplayBinding(Object bindingComponent, View view, int i, ConstraintLayout constraintLayout, InterpretationInputPanel interpretationInputPanel, TextView textView, LinearLayout linearLayout, TextView textView2, LottieAnimationView lottieAnimationView, AutoScroller autoScroller, ParagraphTransitionTextView paragraphTransitionTextView) {
        super(bindingComponent, view, i);
        this.bottomInputPanel = constraintLayout;
        this.inputPanel = interpretationInputPanel;
        this.rearGuideText = textView;
        this.rearGuideTextFrame = linearLayout;
        this.rearTargetLanguage = textView2;
        this.rearTextAnim = lottieAnimationView;
        this.rearTextScrollView = autoScroller;
        this.rearTextView = paragraphTransitionTextView;
    }

    /**
     * Returns null until a model has been set.
     */
    public InterpretationMainViewModel getActivityViewModel() {
        return this.mActivityViewModel;
    }
}
