/*
 * Declares the typed references for the permission notice activity layout. These are the scroll
 * area and its container, a button row with a continue button and progress bar, a collapsing app
 * bar, and the binding of an included notice item layout. Creation goes through the static inflate
 * and bind overloads, which end in inflateInternal or ViewDataBinding.bind with the notice layout
 * id; the overloads without a binding component pass null. A subclass resolves the views and the
 * nested binding and passes them to the constructor, which stores each in a public final field.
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

public abstract class LayoutInterpreterPermissionNoticeActivityBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;

    public final android.widget.RelativeLayout container;

    /**
     * Holds the nested binding of the included item layout, not a view. Its own fields reach the
     * title and the permission lists.
     */
    public final com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterPermissionNoticeItemBinding content;

    public final androidx.core.widget.NestedScrollView contentScroll;

    public final android.widget.Button continueButton;

    public final androidx.appcompat.widget.SeslProgressBar continueButtonProgressBar;

    public final com.samsung.android.app.interpreter.interpretation.view.widget.PermissionCollapsingAppBar expandableAppBar;

    /**
     * The subclass supplies each view and the nested binding it resolved, plus the number of local
     * fields it will observe.
     */
    public LayoutInterpreterPermissionNoticeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout buttonContainer
        , android.widget.RelativeLayout container
        , com.samsung.android.app.interpreter.interpretation.databinding.LayoutInterpreterPermissionNoticeItemBinding content
        , androidx.core.widget.NestedScrollView contentScroll
        , android.widget.Button continueButton
        , androidx.appcompat.widget.SeslProgressBar continueButtonProgressBar
        , com.samsung.android.app.interpreter.interpretation.view.widget.PermissionCollapsingAppBar expandableAppBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.container = container;
        this.content = content;
        this.contentScroll = contentScroll;
        this.continueButton = continueButton;
        this.continueButtonProgressBar = continueButtonProgressBar;
        this.expandableAppBar = expandableAppBar;
    }

    public static LayoutInterpreterPermissionNoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return inflate(inflater, null);
    }

    @Deprecated public static LayoutInterpreterPermissionNoticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the result is detached and the caller adds getRoot() to a
        // hierarchy.
        return inflateInternal(inflater, AppResources.layout.layout_interpreter_permission_notice_activity, null, false, bindingComponent);
    }

    public static LayoutInterpreterPermissionNoticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated public static LayoutInterpreterPermissionNoticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null it supplies layout parameters. When attachToRoot is also true, the
        // inflated tree is added to root.
        return inflateInternal(inflater, AppResources.layout.layout_interpreter_permission_notice_activity, root, attachToRoot, bindingComponent);
    }

    public static LayoutInterpreterPermissionNoticeActivityBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return bind(view, null);
    }

    @Deprecated public static LayoutInterpreterPermissionNoticeActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding.bind which binding to create for an already inflated
        // view. The cast expects view to come from the notice activity layout.
        return (LayoutInterpreterPermissionNoticeActivityBinding) bind(bindingComponent, view, AppResources.layout.layout_interpreter_permission_notice_activity);
    }
}
