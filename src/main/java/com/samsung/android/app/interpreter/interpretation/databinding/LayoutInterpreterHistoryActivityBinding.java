/*
 * Declares the typed view references for the interpreter history activity layout and the static
 * entry points that create them. Each inflate overload ends in inflateInternal with the history
 * layout id, and each bind overload ends in ViewDataBinding.bind with that id, so callers get an
 * instance with all five views already resolved. The short overloads pass a null binding
 * component. A subclass locates the views and passes them to the constructor, which stores each in
 * a public final field exactly once.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public abstract class LayoutInterpreterHistoryActivityBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;

    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingAppBar;

    public final com.samsung.android.app.interpreter.interpretation.view.widget.RecentToolbar selectToolbar;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final android.widget.FrameLayout translationSettingBaseContent;

    /**
     * The subclass supplies each view it located, plus the number of local fields it will observe.
     */
    public LayoutInterpreterHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingAppBar
        , com.samsung.android.app.interpreter.interpretation.view.widget.RecentToolbar selectToolbar
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout translationSettingBaseContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingAppBar = collapsingAppBar;
        this.selectToolbar = selectToolbar;
        this.toolbar = toolbar;
        this.translationSettingBaseContent = translationSettingBaseContent;
    }

    public static LayoutInterpreterHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return inflate(inflater, null);
    }

    @Deprecated public static LayoutInterpreterHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attach false, so the inflated layout stays detached and the
        // caller must add getRoot() to a hierarchy itself.
        return inflateInternal(inflater, AppResources.layout.layout_interpreter_history_activity, null, false, bindingComponent);
    }

    public static LayoutInterpreterHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated public static LayoutInterpreterHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null it supplies layout parameters. When attachToRoot is also true, the
        // inflated tree is added to root.
        return inflateInternal(inflater, AppResources.layout.layout_interpreter_history_activity, root, attachToRoot, bindingComponent);
    }

    public static LayoutInterpreterHistoryActivityBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return bind(view, null);
    }

    @Deprecated public static LayoutInterpreterHistoryActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding.bind which binding to create for view, and the
        // result is cast to this type. view is therefore expected to come from the history layout.
        return (LayoutInterpreterHistoryActivityBinding) bind(bindingComponent, view, AppResources.layout.layout_interpreter_history_activity);
    }
}
