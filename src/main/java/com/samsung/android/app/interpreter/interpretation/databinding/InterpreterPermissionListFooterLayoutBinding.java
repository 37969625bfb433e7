/*
 * View binding for the permission list footer, whose only exposed view is its LinearLayout root.
 * inflate builds the layout and passes it to bind, which wraps the root without looking up any
 * child views. getRoot and getRootLayout both return that same root.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public final class InterpreterPermissionListFooterLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  private InterpreterPermissionListFooterLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static InterpreterPermissionListFooterLayoutBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail here with the parameter name, rather than at first
    // use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new InterpreterPermissionListFooterLayoutBinding((LinearLayout) rootView);
  }

  /**
   * Returns the same object as getRootLayout, typed as a plain View.
   */
  public View getRoot() {
    return getRootLayout();
  }
  @NonNull
  public static InterpreterPermissionListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterpreterPermissionListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters; adding the
    // view is left to the step below.
    final View root = inflater.inflate(AppResources.layout.interpreter_permission_list_footer_layout, parent, false);
    // The parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
