/*
 * Binds the guest orientation menu layout, made of a root plus one FaceToFaceButton, to a
 * Configuration variable. Callers get an instance from the inflate overloads, which build the view
 * tree from layout_guest_orientation_menu, or from bind, which wraps a view already inflated from
 * that layout. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated counterpart, which does the work. The concrete subclass supplies
 * setConfig, and getConfig reads back the shared mConfig field that setConfig writes.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.view.widget.FaceToFaceButton;

public abstract class LayoutGuestOrientationMenuBinding extends ViewDataBinding {
  /**
   * Button found under the guest_orientation_animation id; the subclass passes it in from slot 1
   * of the view array it builds while mapping the layout.
   */
  public final FaceToFaceButton guestOrientationAnimation;

  @Bindable
  protected Configuration mConfig;

  public LayoutGuestOrientationMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FaceToFaceButton guestOrientationAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestOrientationAnimation = guestOrientationAnimation;
  }

  public abstract void setConfig(@Nullable Configuration config);

  @Nullable
  public Configuration getConfig() {
    return mConfig;
  }

  /**
   * Root and attachToRoot follow LayoutInflater's rules: with attachToRoot false the root only
   * supplies layout parameters and the new tree stays detached.
   */
  public static LayoutGuestOrientationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGuestOrientationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGuestOrientationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGuestOrientationMenuBinding>inflateInternal(inflater, AppResources.layout.layout_guest_orientation_menu, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutGuestOrientationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGuestOrientationMenuBinding>inflateInternal(inflater, AppResources.layout.layout_guest_orientation_menu, null, false, component);
  }

  public static LayoutGuestOrientationMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGuestOrientationMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library build the binding class registered for this layout
    // around the given view; the result is then narrowed to this type.
    return (LayoutGuestOrientationMenuBinding)bind(component, view, AppResources.layout.layout_guest_orientation_menu);
  }
}
