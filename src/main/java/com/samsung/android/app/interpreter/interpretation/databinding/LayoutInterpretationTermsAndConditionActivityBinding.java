/*
 * Declares the typed view fields of the terms-and-conditions activity layout for the data binding
 * library. Its static entry points hand that layout id to the library, which builds the concrete
 * binding. The two-argument bind and the three-argument inflate forward to their deprecated
 * overloads with a null component. inflate with only an inflater inflates with no parent.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.interpreter.interpretation.AppResources;

public abstract class LayoutInterpretationTermsAndConditionActivityBinding extends ViewDataBinding {

    /**
     * Each of these fields is set once in the constructor from views already found in the layout.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingAppBar;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static LayoutInterpretationTermsAndConditionActivityBinding bind(@NonNull View root) {
        // Forwards with a null component.
        return bind(root, null);
    }

    @NonNull
    public static LayoutInterpretationTermsAndConditionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LayoutInterpretationTermsAndConditionActivityBinding bind(@NonNull View root, @Nullable Object component) {
        // The library chooses the binding class for this layout id, and the result is returned as
        // this abstract type.
        return (LayoutInterpretationTermsAndConditionActivityBinding) ViewDataBinding.bind(component, root, AppResources.layout.layout_interpretation_terms_and_condition_activity);
    }

    @Deprecated
    @NonNull
    public static LayoutInterpretationTermsAndConditionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        // inflateInternal inflates the layout and binds it in one step; when attachToRoot is true
        // the root is added to viewGroup.
        return (LayoutInterpretationTermsAndConditionActivityBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.layout_interpretation_terms_and_condition_activity, viewGroup, attachToRoot, obj);
    }

    @NonNull
    public static LayoutInterpretationTermsAndConditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LayoutInterpretationTermsAndConditionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root has no container layout
        // params.
        return (LayoutInterpretationTermsAndConditionActivityBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.layout_interpretation_terms_and_condition_activity, null, false, component);
    }

    /**
     * localFieldCount goes to the base class, which sizes its store of observed fields from it.
     */
    public LayoutInterpretationTermsAndConditionActivityBinding(Object component, View root, int localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingAppBar, ComposeView composeView, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingAppBar = collapsingAppBar;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }
}
