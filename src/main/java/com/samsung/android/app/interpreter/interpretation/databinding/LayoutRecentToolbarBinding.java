/*
 * Declares the typed handle for the recent toolbar layout, holding its select-all check box and
 * its title text. Static bind and inflate entry points pass R.layout.layout_recent_toolbar to the
 * data binding library and cast the binding it returns.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.R;

public abstract class LayoutRecentToolbarBinding extends ViewDataBinding {
    public final AppCompatCheckBox allCheckbox;
    public final TextView selectToolbarTitle;

    /**
     * Both views come in already located by the subclass, and this constructor only stores them.
     */
    public LayoutRecentToolbarBinding(Object bindingComponent, View view, int localFieldCount, AppCompatCheckBox allCheckbox, TextView selectToolbarTitle) {
        super(bindingComponent, view, localFieldCount);
        this.allCheckbox = allCheckbox;
        this.selectToolbarTitle = selectToolbarTitle;
    }

    /**
     * Uses a null binding component.
     */
    public static LayoutRecentToolbarBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialised
        return bind(view, null);
    }

    @Deprecated
    public static LayoutRecentToolbarBinding bind(View view, Object bindingComponent) {
        // The library builds the binding for this layout id around a view that is already
        // inflated; the cast gives the caller the typed fields.
        return (LayoutRecentToolbarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_recent_toolbar);
    }

    /**
     * Forwards with a null binding component; the parent and attach flag behave as in
     * LayoutInflater.inflate.
     */
    public static LayoutRecentToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading the mapper makes sure DataBindingUtil is initialised
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LayoutRecentToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout, attaches it only when attachToParent is true, and
        // returns the binding for the new views.
        return (LayoutRecentToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_recent_toolbar, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching the root.
     */
    public static LayoutRecentToolbarBinding inflate(LayoutInflater layoutInflater) {
        // Reading the mapper makes sure DataBindingUtil is initialised
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutRecentToolbarBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The caller must add the returned root view to a hierarchy.
        return (LayoutRecentToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_recent_toolbar, null, false, bindingComponent);
    }
}
