/*
 * Abstract data-binding class for one row of the permission list, exposing its icon, name and
 * description views as final fields. The subclass resolves those views and passes them through the
 * constructor. Each public inflate and bind overload forwards to a deprecated overload with a null
 * binding component. Those overloads call ViewDataBinding.inflateInternal or the inherited bind
 * with the list-item layout resource, so each returned binding is tied to that layout.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public abstract class InterpreterPermissionListItemLayoutBinding extends ViewDataBinding {

  
  /**
   * Secondary text of the row, set once from the subclass.
   */
  public final TextView permissionDescription;

  
  /**
   * Icon of the row, set once from the subclass.
   */
  public final ImageView permissionIcon;

  
  /**
   * Title text of the row, set once from the subclass.
   */
  public final TextView permissionName;

  public InterpreterPermissionListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView permissionDescription, ImageView permissionIcon,
      TextView permissionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionDescription = permissionDescription;
    this.permissionIcon = permissionIcon;
    this.permissionName = permissionName;
  }

  
  /**
   * Typical entry point for list adapters; root supplies layout parameters, and the row is added
   * to root only when attachToRoot is true.
   */
  public static InterpreterPermissionListItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper; the value itself is unused
    return inflate(inflater, root, attachToRoot, null);
  }

  

  /**
   * Same inflation with an explicit binding component, which is passed through unchanged to
   * inflateInternal.
   */
  @Deprecated
  public static InterpreterPermissionListItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.layout.interpreter_permission_list_item_layout, root, attachToRoot, bindingComponent);
  }

  
  /**
   * Inflates without a parent, so the row gets no parent-derived layout parameters.
   */
  public static InterpreterPermissionListItemLayoutBinding inflate(LayoutInflater inflater) {
    // Reads the shared mapper; the value itself is unused
    return inflate(inflater, null);
  }

  

  /**
   * Parentless inflation with the binding component passed through instead of null.
   */
  @Deprecated
  public static InterpreterPermissionListItemLayoutBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.layout.interpreter_permission_list_item_layout, null, false, bindingComponent);
  }

  
  /**
   * Wraps an existing row view, for example one being reused, instead of inflating a new one.
   */
  public static InterpreterPermissionListItemLayoutBinding bind(View view) {
    // Reads the shared mapper; the value itself is unused
    return bind(view, null);
  }

  

  /**
   * The cast assumes the view was inflated from the permission list-item layout.
   */
  @Deprecated
  public static InterpreterPermissionListItemLayoutBinding bind(View view, Object bindingComponent) {
    return (InterpreterPermissionListItemLayoutBinding)bind(bindingComponent, view, AppResources.layout.interpreter_permission_list_item_layout);
  }
}
