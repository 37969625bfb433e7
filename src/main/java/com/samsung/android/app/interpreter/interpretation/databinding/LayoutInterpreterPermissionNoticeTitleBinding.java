/*
 * Gives typed access to the views of the permission notice title layout, which are a title
 * TextView with a Space above and below it. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The short forms fill in DataBindingUtil's default component and delegate to the deprecated forms
 * that take one. This abstract class only holds the views;
 * LayoutInterpreterPermissionNoticeTitleBindingImpl looks them up and passes them to the
 * constructor.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.R;

public abstract class LayoutInterpreterPermissionNoticeTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView collapsingToolbarTitle;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  /**
   * Stores the three views as final fields, and passes _localFieldCount on to ViewDataBinding as
   * the number of observed fields.
   */
  public LayoutInterpreterPermissionNoticeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView collapsingToolbarTitle, Space spaceBottom, Space spaceTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbarTitle = collapsingToolbarTitle;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
  }

  @NonNull
  public static LayoutInterpreterPermissionNoticeTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The two-argument form passes a null parent and false, so the returned root is not attached
    // to anything.
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInterpreterPermissionNoticeTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding
        . <LayoutInterpreterPermissionNoticeTitleBinding>inflateInternal(inflater, R.layout.layout_interpreter_permission_notice_title, null, false, component);
  }

  @NonNull
  public static LayoutInterpreterPermissionNoticeTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInterpreterPermissionNoticeTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding. <LayoutInterpreterPermissionNoticeTitleBinding>inflateInternal(inflater, R.layout.layout_interpreter_permission_notice_title, root, attachToRoot, component);
  }

  public static LayoutInterpreterPermissionNoticeTitleBinding bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInterpreterPermissionNoticeTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for this layout on the given view; the cast holds because the
    // layout id decides which binding class comes back.
    return (LayoutInterpreterPermissionNoticeTitleBinding)bind(component, view, R.layout.layout_interpreter_permission_notice_title);
  }
}
