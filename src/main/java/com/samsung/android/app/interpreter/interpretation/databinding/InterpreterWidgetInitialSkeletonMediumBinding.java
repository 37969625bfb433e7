/*
 * View binding for the medium initial skeleton of the widget, a layout whose root FrameLayout is
 * also exposed as background. bind checks the root for null and then casts it to FrameLayout. It
 * stores that one object in both fields without looking up any child views. inflate creates the
 * layout, adds it to the parent only on request and passes the root to bind.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public final class InterpreterWidgetInitialSkeletonMediumBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout background;

  private InterpreterWidgetInitialSkeletonMediumBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout background) {
    this.rootView = rootView;
    this.background = background;
  }

  @NonNull
  public static InterpreterWidgetInitialSkeletonMediumBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; the root itself is the background, and a non-FrameLayout root
    // throws ClassCastException here.
    FrameLayout background = (FrameLayout) rootView;

    return new InterpreterWidgetInitialSkeletonMediumBinding((FrameLayout) rootView, background);
  }

  /**
   * Returns the same root as getRootLayout, typed as a plain View.
   */
  public View getRoot() {
    return getRootLayout();
  }
  @NonNull
  public static InterpreterWidgetInitialSkeletonMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterpreterWidgetInitialSkeletonMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters.
    final View root = inflater.inflate(AppResources.layout.interpreter_widget_initial_skeleton_medium, parent, false);
    // The parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }
}
