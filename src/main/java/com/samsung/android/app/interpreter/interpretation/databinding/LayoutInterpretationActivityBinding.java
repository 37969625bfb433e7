/*
 * Binds the activity layout, whose root is a ConstraintLayout, to an InterpretationBaseFragment
 * variable. inflate builds the tree from layout_interpretation_activity and bind wraps an existing
 * one, both routing through the deprecated overloads with DataBindingUtil's default component when
 * none is given. The subclass implements setBaseFragment, and getBaseFragment reads back the
 * shared mBaseFragment field that setter writes.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.view.base.InterpretationBaseFragment;

public abstract class LayoutInterpretationActivityBinding extends ViewDataBinding {
  /**
   * The root view itself, slot 0, so it needs no id in the layout.
   */
  public final ConstraintLayout mainContainer;

  @Bindable
  protected InterpretationBaseFragment mBaseFragment;

  public LayoutInterpretationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
  }

  public abstract void setBaseFragment(@Nullable InterpretationBaseFragment baseFragment);

  @Nullable
  public InterpretationBaseFragment getBaseFragment() {
    return mBaseFragment;
  }

  public static LayoutInterpretationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters and the new tree stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutInterpretationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInterpretationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInterpretationActivityBinding>inflateInternal(inflater, AppResources.layout.layout_interpretation_activity, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutInterpretationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the returned binding's root has no parent.
    return ViewDataBinding.<LayoutInterpretationActivityBinding>inflateInternal(inflater, AppResources.layout.layout_interpretation_activity, null, false, component);
  }

  public static LayoutInterpretationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInterpretationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds around the view; the result is
    // narrowed to this type.
    return (LayoutInterpretationActivityBinding)bind(component, view, AppResources.layout.layout_interpretation_activity);
  }
}
