/*
 * Declares the typed data-binding holder for layout_face_to_face_fragment. It has public
 * references to the container, two spacers, two LinearLayout groups and four nested bindings: two
 * partial panels for host and guest, and two flex mic panels. It also keeps slots for two view
 * models. The static inflate and bind overloads all end in ViewDataBinding's inflateInternal or
 * bind with this layout's resource id and cast the result. The concrete subclass supplies the
 * setters and the logic that pushes values into the views.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationMainViewModel;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationViewModel;

public abstract class LayoutFaceToFaceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Space divider;

  @NonNull
  public final LinearLayout faceToFace;

  @NonNull
  public final Space flexFoldMicSpacer;

  @NonNull
  public final LinearLayout flexGroup;

  /**
   * Nested bindings for included layouts: guest and host share one layout type, and guestFlex and
   * hostFlex share another.
   */
  @NonNull
  public final LayoutInterpretationPartialBinding guest;

  @NonNull
  public final InterpretLanguageMicFlexPanelBinding guestFlex;

  @NonNull
  public final LayoutInterpretationPartialBinding host;

  @NonNull
  public final InterpretLanguageMicFlexPanelBinding hostFlex;

  /**
   * Written by the subclass setters and returned by the getters; either one may be null until it
   * is set.
   */
  protected InterpretationMainViewModel mActivityViewModel;

  protected InterpretationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed local fields the base class tracks; the subclass
   * passes 4, one for each nested binding.
   */
  public LayoutFaceToFaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Space divider, LinearLayout faceToFace, Space flexFoldMicSpacer,
      LinearLayout flexGroup, LayoutInterpretationPartialBinding guest,
      InterpretLanguageMicFlexPanelBinding guestFlex, LayoutInterpretationPartialBinding host,
      InterpretLanguageMicFlexPanelBinding hostFlex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.faceToFace = faceToFace;
    this.flexFoldMicSpacer = flexFoldMicSpacer;
    this.flexGroup = flexGroup;
    this.guest = guest;
    this.guestFlex = guestFlex;
    this.host = host;
    this.hostFlex = hostFlex;
  }

  /**
   * Abstract so that the subclass decides which dirty bits a change sets and whether a rebind
   * follows.
   */
  public abstract void setActivityViewModel(@Nullable InterpretationMainViewModel activityViewModel);

  @Nullable
  public InterpretationMainViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setViewModel(@Nullable InterpretationViewModel viewModel);

  @Nullable
  public InterpretationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFaceToFaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null binding component, which means the default one.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutFaceToFaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and never attaches the result.
    return (LayoutFaceToFaceFragmentBinding)inflateInternal(inflater, AppResources.layout.layout_face_to_face_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutFaceToFaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutFaceToFaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutFaceToFaceFragmentBinding)inflateInternal(inflater, AppResources.layout.layout_face_to_face_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFaceToFaceFragmentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LayoutFaceToFaceFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that is already inflated, identified by this layout id, instead of inflating a
    // new one.
    return (LayoutFaceToFaceFragmentBinding)bind(bindingComponent, view, AppResources.layout.layout_face_to_face_fragment);
  }
}
