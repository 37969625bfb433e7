/*
 * Gives typed access to the views of the settings base layout. These are a CoordinatorLayout root,
 * an app bar, a collapsing toolbar layout, a toolbar, a LinearLayout, a NestedScrollView and a
 * FrameLayout. The inflate overloads create the layout resource through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The short forms pass DataBindingUtil's default component to the deprecated forms that take one.
 * LayoutInterpreterSettingsBaseActivityBindingImpl looks the views up and supplies them to the
 * constructor.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.interpreter.interpretation.R;

public abstract class LayoutInterpreterSettingsBaseActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingAppBar;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Unlike the other fields, this one is the layout's root view, because the subclass passes
   * bindings slot 0 here.
   */
  @NonNull
  public final CoordinatorLayout settingMainCoordinatorlayout;

  @NonNull
  public final LinearLayout settingMainLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout translationSettingBaseContent;

  /**
   * Stores all seven views in final fields, so they stay fixed for the life of the binding.
   */
  public LayoutInterpreterSettingsBaseActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingAppBar,
      NestedScrollView contentScroll, CoordinatorLayout settingMainCoordinatorlayout,
      LinearLayout settingMainLayout, Toolbar toolbar, FrameLayout translationSettingBaseContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingAppBar = collapsingAppBar;
    this.contentScroll = contentScroll;
    this.settingMainCoordinatorlayout = settingMainCoordinatorlayout;
    this.settingMainLayout = settingMainLayout;
    this.toolbar = toolbar;
    this.translationSettingBaseContent = translationSettingBaseContent;
  }

  @NonNull
  public static LayoutInterpreterSettingsBaseActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which the deprecated overload then receives.
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInterpreterSettingsBaseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the root without a parent and leaves it detached.
    return ViewDataBinding. <LayoutInterpreterSettingsBaseActivityBinding>inflateInternal(inflater, R.layout.layout_interpreter_settings_base_activity, null, false, component);
  }

  @NonNull
  public static LayoutInterpreterSettingsBaseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInterpreterSettingsBaseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing attachToRoot true adds the new root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding. <LayoutInterpreterSettingsBaseActivityBinding>inflateInternal(inflater, R.layout.layout_interpreter_settings_base_activity, root, attachToRoot, component);
  }

  public static LayoutInterpreterSettingsBaseActivityBinding bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInterpreterSettingsBaseActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view of this layout, cast to this class because the layout id
    // decides the type.
    return (LayoutInterpreterSettingsBaseActivityBinding)bind(component, view, R.layout.layout_interpreter_settings_base_activity);
  }
}
