/*
 * Holds references for the tiny conversation preview layout, which has no child views to look up:
 * the root FrameLayout also serves as the background. inflate builds the tree from
 * AppResources.layout.interpreter_widget_preview_layout_conversation_tiny and passes it to bind.
 * bind only checks for null and casts, so it cannot fail on missing ids.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

public final class InterpreterWidgetPreviewLayoutConversationTinyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final FrameLayout background;

  private InterpreterWidgetPreviewLayoutConversationTinyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout background) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationTinyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationTinyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_conversation_tiny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationTinyBinding bind(@NonNull View rootView) {
    // An explicit null check, since no id lookup would otherwise fail first; the message names the
    // argument instead of a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    FrameLayout background = (FrameLayout) rootView;

    return new InterpreterWidgetPreviewLayoutConversationTinyBinding((FrameLayout) rootView,
        background);
  }
}
