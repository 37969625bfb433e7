/*
 * View binding for the settings divider, exposing the view with the divider id and a root view.
 * Unlike the other bindings here, inflate requires a parent and lets the inflater add the layout
 * to it. It then binds the parent itself, so the returned root is the parent rather than a newly
 * inflated view. bind fails with a NullPointerException naming the divider id when that view is
 * absent.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterSettingDividerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  /**
   * rootView is whatever view bind was given; after inflate it is the caller's parent.
   */
  private InterpreterSettingDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterpreterSettingDividerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has no break; the divider id is always the id reported if the lookup
    // fails.
    missingId: {
      id = AppResources.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      // Returns early on success; a null lookup falls through to the error below.
      if (divider != null) {
        return new InterpreterSettingDividerBinding(rootView, divider);
      }
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InterpreterSettingDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both the attach target and the view that gets
    // bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, because parent is non-null here.
    inflater.inflate(AppResources.layout.interpreter_setting_divider, parent);
    // Binds the parent, so the divider lookup searches everything under the parent.
    return bind(parent);
  }
}
