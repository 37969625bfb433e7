/*
 * Holds direct references to the medium conversation preview layout: its root container and two
 * text views for the other party's language and sub-language. inflate builds the tree from
 * AppResources.layout.interpreter_widget_preview_layout_conversation_medium and passes the root to
 * bind. bind casts the root to LinearLayout and then looks up the two text views by id, throwing
 * at the first one missing. A returned binding therefore always has both text fields set.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterWidgetPreviewLayoutConversationMediumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the root itself, so background and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView interpreterWidgetOtherLanguage;

  @NonNull
  public final TextView interpreterWidgetOtherSubLanguage;

  private InterpreterWidgetPreviewLayoutConversationMediumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull TextView interpreterWidgetOtherLanguage,
      @NonNull TextView interpreterWidgetOtherSubLanguage) {
    this.rootView = rootView;
    this.background = background;
    this.interpreterWidgetOtherLanguage = interpreterWidgetOtherLanguage;
    this.interpreterWidgetOtherSubLanguage = interpreterWidgetOtherSubLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationMediumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationMediumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; attaching by hand afterwards
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_conversation_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationMediumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException at once if the root is not a LinearLayout, before any id lookup.
      LinearLayout background = (LinearLayout) rootView;

      // If both text views are missing, only this one's id is reported, since it is checked first.
      id = AppResources.id.interpreter_widget_other_language;
      TextView interpreterWidgetOtherLanguage = ViewBindings.findChildViewById(rootView, id);
      if (interpreterWidgetOtherLanguage == null) {
        break missingId;
      }

      id = AppResources.id.interpreter_widget_other_sub_language;
      TextView interpreterWidgetOtherSubLanguage = ViewBindings.findChildViewById(rootView, id);
      if (interpreterWidgetOtherSubLanguage == null) {
        break missingId;
      }

      return new InterpreterWidgetPreviewLayoutConversationMediumBinding((LinearLayout) rootView,
          background, interpreterWidgetOtherLanguage, interpreterWidgetOtherSubLanguage);
    }
    // Maps the id of the lookup that failed to its resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
