/*
 * Declares the typed references for the permission notice item layout: a LinearLayout container, a
 * title, and two lists for required and optional permissions. Static inflate overloads call
 * inflateInternal with the item layout id, and bind overloads call ViewDataBinding.bind with it;
 * the short forms pass a null binding component. Besides standalone use, an instance serves as the
 * content field of the notice activity binding, which drives its invalidation and binding passes.
 * A subclass locates the views and passes them to the constructor, which stores them in public
 * final fields.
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

public abstract class LayoutInterpreterPermissionNoticeItemBinding extends ViewDataBinding {

    /**
     * The layout's root view itself, exposed as a field.
     */
    public final android.widget.LinearLayout itemContainer;

    public final android.widget.LinearLayout optionalPermissionList;

    public final android.widget.LinearLayout requiredPermissionList;

    public final android.widget.TextView title;

    /**
     * The subclass supplies the views it located, plus the number of local fields it will observe.
     */
    public LayoutInterpreterPermissionNoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemContainer
        , android.widget.LinearLayout optionalPermissionList
        , android.widget.LinearLayout requiredPermissionList
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.optionalPermissionList = optionalPermissionList;
        this.requiredPermissionList = requiredPermissionList;
        this.title = title;
    }

    public static LayoutInterpreterPermissionNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return inflate(inflater, null);
    }

    @Deprecated public static LayoutInterpreterPermissionNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflation: the caller must add the returned binding's root to a parent.
        return inflateInternal(inflater, AppResources.layout.layout_interpreter_permission_notice_item, null, false, bindingComponent);
    }

    public static LayoutInterpreterPermissionNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated public static LayoutInterpreterPermissionNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null it supplies layout parameters. When attachToRoot is also true, the
        // inflated tree is added to root.
        return inflateInternal(inflater, AppResources.layout.layout_interpreter_permission_notice_item, root, attachToRoot, bindingComponent);
    }

    public static LayoutInterpreterPermissionNoticeItemBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return bind(view, null);
    }

    @Deprecated public static LayoutInterpreterPermissionNoticeItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view should be the root of an item layout instance. The layout id selects the binding to
        // create, and the result is cast to this type.
        return (LayoutInterpreterPermissionNoticeItemBinding) bind(bindingComponent, view, AppResources.layout.layout_interpreter_permission_notice_item);
    }
}
