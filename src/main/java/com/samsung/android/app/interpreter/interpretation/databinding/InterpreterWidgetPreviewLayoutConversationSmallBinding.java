/*
 * Holds direct references to the small conversation preview layout: a FrameLayout root, which
 * doubles as the background, and one text view for the other party's language. inflate builds the
 * tree from AppResources.layout.interpreter_widget_preview_layout_conversation_small and passes
 * the root to bind. bind casts the root and then looks up the single text view by id, throwing
 * with that id's resource name if it is absent.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterWidgetPreviewLayoutConversationSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind hands the root in for both.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final TextView interpreterWidgetOtherLanguage;

  private InterpreterWidgetPreviewLayoutConversationSmallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout background, @NonNull TextView interpreterWidgetOtherLanguage) {
    this.rootView = rootView;
    this.background = background;
    this.interpreterWidgetOtherLanguage = interpreterWidgetOtherLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back rather than parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_conversation_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException, before the text view
      // lookup.
      FrameLayout background = (FrameLayout) rootView;

      id = AppResources.id.interpreter_widget_other_language;
      TextView interpreterWidgetOtherLanguage = ViewBindings.findChildViewById(rootView, id);
      if (interpreterWidgetOtherLanguage == null) {
        break missingId;
      }

      return new InterpreterWidgetPreviewLayoutConversationSmallBinding((FrameLayout) rootView,
          background, interpreterWidgetOtherLanguage);
    }
    // Only one id can fail, so the message always names interpreter_widget_other_language when
    // this path runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
