/*
 * Holds references for the tiny lock-screen conversation preview layout, whose only bound view is
 * its FrameLayout root, used both as the root and as the background. inflate builds the tree from
 * AppResources.layout.interpreter_widget_preview_layout_conversation_tiny_lock_screen and hands it
 * to bind. bind rejects a null root, then casts it, so it throws only on a null or non-FrameLayout
 * root.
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

public final class InterpreterWidgetPreviewLayoutConversationTinyLockScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Identical to rootView; both fields reference the one root view.
   */
  @NonNull
  public final FrameLayout background;

  private InterpreterWidgetPreviewLayoutConversationTinyLockScreenBinding(
      @NonNull FrameLayout rootView, @NonNull FrameLayout background) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationTinyLockScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationTinyLockScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout's root rather than parent; a true
    // attachToParent needs parent to be non-null.
    View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_conversation_tiny_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationTinyLockScreenBinding bind(
      @NonNull View rootView) {
    // There are no id lookups to fail, so a null root is caught here and reported by argument
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    FrameLayout background = (FrameLayout) rootView;

    return new InterpreterWidgetPreviewLayoutConversationTinyLockScreenBinding(
        (FrameLayout) rootView, background);
  }
}
