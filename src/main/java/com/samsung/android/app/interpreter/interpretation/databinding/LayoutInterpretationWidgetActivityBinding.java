/*
 * Declares the typed views of the widget activity layout for the data binding library, with static
 * bind and inflate entry points keyed by that layout id. The short overloads forward to deprecated
 * ones with a null component. Those ask the library to inflate or bind and return the concrete
 * binding it chooses.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.samsung.android.app.interpreter.interpretation.AppResources;

public abstract class LayoutInterpretationWidgetActivityBinding extends ViewDataBinding {

    /**
     * Held as a plain View, so no cast constrains its type.
     */
    @NonNull
    public final View bottomSpace;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final BottomNavigationView widgetConfigurationBottomNavi;

    @NonNull
    public final Toolbar widgetToolbar;

    @NonNull
    public static LayoutInterpretationWidgetActivityBinding bind(@NonNull View root) {
        // Forwards with a null component.
        return bind(root, null);
    }

    @NonNull
    public static LayoutInterpretationWidgetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LayoutInterpretationWidgetActivityBinding bind(@NonNull View root, @Nullable Object component) {
        // The library picks the binding class for this layout id, and the result is cast to this
        // abstract type.
        return (LayoutInterpretationWidgetActivityBinding) ViewDataBinding.bind(component, root, AppResources.layout.layout_interpretation_widget_activity);
    }

    @Deprecated
    @NonNull
    public static LayoutInterpretationWidgetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        // Inflates and binds in one call; with attachToRoot true the root is added to viewGroup.
        return (LayoutInterpretationWidgetActivityBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.layout_interpretation_widget_activity, viewGroup, attachToRoot, obj);
    }

    @NonNull
    public static LayoutInterpretationWidgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LayoutInterpretationWidgetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutInterpretationWidgetActivityBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.layout_interpretation_widget_activity, null, false, component);
    }

    /**
     * Each view is assigned once. localFieldCount is handed to the base class, which sizes its
     * observed-field store from it.
     */
    public LayoutInterpretationWidgetActivityBinding(Object component, View root, int localFieldCount, View bottomSpace, ComposeView composeView, BottomNavigationView widgetConfigurationBottomNavi, Toolbar widgetToolbar) {
        super(component, root, localFieldCount);
        this.bottomSpace = bottomSpace;
        this.composeView = composeView;
        this.widgetConfigurationBottomNavi = widgetConfigurationBottomNavi;
        this.widgetToolbar = widgetToolbar;
    }
}
