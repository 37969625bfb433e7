/*
 * Exposes the views of the about screen layout, a LinearLayout root holding a Toolbar and a
 * ComposeView, as public fields. The inflate overloads build the view tree from
 * layout_interpretation_about and the bind overloads wrap a view already inflated from it. The
 * overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated ones that call the library. No bindable variables are declared, so the binding
 * carries only view references.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public abstract class LayoutInterpretationAboutBinding extends ViewDataBinding {
  /**
   * Hosts Compose content inside this view-based layout; the subclass takes it from slot 2 of its
   * mapped views.
   */
  public final ComposeView composeView;

  public final Toolbar toolbar;

  /**
   * The root of the layout itself, slot 0, rather than a child found by id.
   */
  public final LinearLayout translationMain;

  public LayoutInterpretationAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, Toolbar toolbar, LinearLayout translationMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
    this.translationMain = translationMain;
  }

  public static LayoutInterpretationAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutInterpretationAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInterpretationAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInterpretationAboutBinding>inflateInternal(inflater, AppResources.layout.layout_interpretation_about, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutInterpretationAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutInterpretationAboutBinding>inflateInternal(inflater, AppResources.layout.layout_interpretation_about, null, false, component);
  }

  public static LayoutInterpretationAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInterpretationAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build around the view; the result is
    // narrowed to this type.
    return (LayoutInterpretationAboutBinding)bind(component, view, AppResources.layout.layout_interpretation_about);
  }
}
