/*
 * Gives typed access to the term detail layout's views, a toolbar and a ComposeView. The inflate
 * overloads create the layout resource through ViewDataBinding.inflateInternal, optionally inside
 * a parent, and the bind overloads wrap a view that is already inflated. Each short overload
 * supplies DataBindingUtil's default component and delegates to a deprecated overload that takes
 * the component explicitly. LayoutInterpreterSettingTermDetailActivityBindingImpl provides the
 * view lookup.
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

import com.samsung.android.app.interpreter.interpretation.R;

public abstract class LayoutInterpreterSettingTermDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds both views as final public fields for callers, and passes _localFieldCount to
   * ViewDataBinding unchanged.
   */
  public LayoutInterpreterSettingTermDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutInterpreterSettingTermDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInterpreterSettingTermDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and an attach flag of false return a detached root view.
    return ViewDataBinding. <LayoutInterpreterSettingTermDetailActivityBinding>inflateInternal(inflater, R.layout.layout_interpreter_setting_term_detail_activity, null, false, component);
  }

  @NonNull
  public static LayoutInterpreterSettingTermDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInterpreterSettingTermDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true the root is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding. <LayoutInterpreterSettingTermDetailActivityBinding>inflateInternal(inflater, R.layout.layout_interpreter_setting_term_detail_activity, root, attachToRoot, component);
  }

  public static LayoutInterpreterSettingTermDetailActivityBinding bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInterpreterSettingTermDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding tied to this view for the term detail layout, cast to this class.
    return (LayoutInterpreterSettingTermDetailActivityBinding)bind(component, view, R.layout.layout_interpreter_setting_term_detail_activity);
  }
}
