/*
 * Declares the data-binding type for the preview frame layout, with one public FrameLayout field.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * AppResources.layout.interpreter_widget_preview_frame_layout. Both bind overloads go through
 * ViewDataBinding.bind with the same layout id, and the library returns a concrete instance such
 * as InterpreterWidgetPreviewFrameLayoutBindingImpl.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public abstract class InterpreterWidgetPreviewFrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appWidgetPreviewFrame;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 0.
   */
  public InterpreterWidgetPreviewFrameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout appWidgetPreviewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appWidgetPreviewFrame = appWidgetPreviewFrame;
  }

  @NonNull
  public static InterpreterWidgetPreviewFrameLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The null second argument selects the (LayoutInflater, Object) overload, so the root is
    // inflated with no parent and no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static InterpreterWidgetPreviewFrameLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static InterpreterWidgetPreviewFrameLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.layout.interpreter_widget_preview_frame_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InterpreterWidgetPreviewFrameLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InterpreterWidgetPreviewFrameLayoutBinding>inflateInternal(inflater, AppResources.layout.interpreter_widget_preview_frame_layout, null, false, component);
  }

  public static InterpreterWidgetPreviewFrameLayoutBinding bind(@NonNull View view) {
    // Uses no component; view must be the root of a tree inflated from the frame layout.
    return bind(view, null);
  }

  @Deprecated
  public static InterpreterWidgetPreviewFrameLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InterpreterWidgetPreviewFrameLayoutBinding)bind(component, view, AppResources.layout.interpreter_widget_preview_frame_layout);
  }
}
