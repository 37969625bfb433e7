/*
 * Gives typed access to the views of the permissions settings layout: an app bar, a collapsing
 * toolbar layout, a toolbar and a ComposeView. The static inflate overloads create the layout
 * resource through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default one on to the
 * deprecated overloads. LayoutInterpreterSettingPermissionsActivityBindingImpl finds the views and
 * passes them to the constructor.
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
import com.samsung.android.app.interpreter.interpretation.R;

public abstract class LayoutInterpreterSettingPermissionsActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingAppBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view once in a final field; the subclass supplies them in this parameter order,
   * which is not the order of its bindings array.
   */
  public LayoutInterpreterSettingPermissionsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingAppBar,
      ComposeView composeView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingAppBar = collapsingAppBar;
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutInterpreterSettingPermissionsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInterpreterSettingPermissionsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root to a
    // container itself.
    return ViewDataBinding. <LayoutInterpreterSettingPermissionsActivityBinding>inflateInternal(inflater, R.layout.layout_interpreter_setting_permissions_activity, null, false, component);
  }

  @NonNull
  public static LayoutInterpreterSettingPermissionsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInterpreterSettingPermissionsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new root is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding. <LayoutInterpreterSettingPermissionsActivityBinding>inflateInternal(inflater, R.layout.layout_interpreter_setting_permissions_activity, root, attachToRoot, component);
  }

  public static LayoutInterpreterSettingPermissionsActivityBinding bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInterpreterSettingPermissionsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for the given view of this layout, cast to this type because the layout
    // id selects it.
    return (LayoutInterpreterSettingPermissionsActivityBinding)bind(component, view, R.layout.layout_interpreter_setting_permissions_activity);
  }
}
