/*
 * Declares the typed data-binding holder for layout_face_to_face_input_panel. Its only referenced
 * view is a ComposeView named micButton, and it keeps a nullable isFlex value. All the static
 * inflate and bind overloads pass this layout's resource id to ViewDataBinding's inflateInternal
 * or bind and cast the result. The concrete subclass implements setIsFlex.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public abstract class LayoutFaceToFaceInputPanelBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView micButton;

  /**
   * Null until setIsFlex is called; the boxed type lets an unset value be told apart from false.
   */
  protected Boolean mIsFlex;

  /**
   * The subclass passes zero local fields, because nothing in this layout is observed.
   */
  public LayoutFaceToFaceInputPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView micButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.micButton = micButton;
  }

  /**
   * Abstract so that the subclass decides what storing the value triggers.
   */
  public abstract void setIsFlex(@Nullable Boolean isFlex);

  @Nullable
  public Boolean getIsFlex() {
    return mIsFlex;
  }

  @NonNull
  public static LayoutFaceToFaceInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null binding component, which means the default one.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutFaceToFaceInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and never attaches.
    return (LayoutFaceToFaceInputPanelBinding)inflateInternal(inflater, AppResources.layout.layout_face_to_face_input_panel, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutFaceToFaceInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutFaceToFaceInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutFaceToFaceInputPanelBinding)inflateInternal(inflater, AppResources.layout.layout_face_to_face_input_panel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFaceToFaceInputPanelBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LayoutFaceToFaceInputPanelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that is already inflated, identified by this layout id, instead of inflating
    // one.
    return (LayoutFaceToFaceInputPanelBinding)bind(bindingComponent, view, AppResources.layout.layout_face_to_face_input_panel);
  }
}
