/*
 * Abstract data-binding class for the permission dialog layout, exposing the dialog message
 * TextView and the permission ListView as final fields set once by the constructor. Every public
 * inflate and bind overload passes a null binding component to its deprecated counterpart. Those
 * counterparts hand the layout resource to ViewDataBinding.inflateInternal or the inherited
 * ViewDataBinding.bind. The concrete subclass resolves the two views and passes them up through
 * the constructor.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public abstract class InterpreterPermissionDialogLayoutBinding extends ViewDataBinding {

  /**
   * Message view of the dialog, taken as given from the subclass and never reassigned.
   */
  public final TextView permissionDeniedDialogText;

  
  /**
   * List view that shows the permissions, filled in by the subclass constructor.
   */
  public final ListView permissionListContainer;

  public InterpreterPermissionDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView permissionDeniedDialogText, ListView permissionListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionDeniedDialogText = permissionDeniedDialogText;
    this.permissionListContainer = permissionListContainer;
  }

  
  /**
   * Parent-aware inflation; whether the new view is added to root depends only on attachToRoot.
   */
  public static InterpreterPermissionDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper; the value itself is unused
    return inflate(inflater, root, attachToRoot, null);
  }

  

  /**
   * Inflates the dialog layout with an explicit binding component; root, when given, also supplies
   * layout parameters even if attachToRoot is false.
   */
  @Deprecated
  public static InterpreterPermissionDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.layout.interpreter_permission_dialog_layout, root, attachToRoot, bindingComponent);
  }

  
  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  public static InterpreterPermissionDialogLayoutBinding inflate(LayoutInflater inflater) {
    // Reads the shared mapper; the value itself is unused
    return inflate(inflater, null);
  }

  

  /**
   * Same as the parentless overload above, with the binding component passed through instead of
   * null.
   */
  @Deprecated
  public static InterpreterPermissionDialogLayoutBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.layout.interpreter_permission_dialog_layout, null, false, bindingComponent);
  }

  
  /**
   * Wraps a view that already exists instead of inflating a new one.
   */
  public static InterpreterPermissionDialogLayoutBinding bind(View view) {
    // Reads the shared mapper; the value itself is unused
    return bind(view, null);
  }

  

  /**
   * The cast assumes the view was inflated from the permission dialog layout; the layout id is
   * what data binding uses to pick the binding class.
   */
  @Deprecated
  public static InterpreterPermissionDialogLayoutBinding bind(View view, Object bindingComponent) {
    return (InterpreterPermissionDialogLayoutBinding)bind(bindingComponent, view, AppResources.layout.interpreter_permission_dialog_layout);
  }
}
