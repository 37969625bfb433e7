/*
 * Holds direct references to the large conversation preview layout: the root container and four
 * language text views. inflate builds the tree from
 * AppResources.layout.interpreter_widget_preview_layout_conversation_large and hands its root to
 * bind. bind requires the root to be a LinearLayout and looks up each text view by id in a fixed
 * order. It throws at the first view that is missing, so an instance exists only when all four
 * were found.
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

public final class InterpreterWidgetPreviewLayoutConversationLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both parameters; changes through
   * either affect one view.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView interpreterWidgetMyLanguage;

  @NonNull
  public final TextView interpreterWidgetMySubLanguage;

  @NonNull
  public final TextView interpreterWidgetOtherLanguage;

  @NonNull
  public final TextView interpreterWidgetOtherSubLanguage;

  private InterpreterWidgetPreviewLayoutConversationLargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull TextView interpreterWidgetMyLanguage,
      @NonNull TextView interpreterWidgetMySubLanguage,
      @NonNull TextView interpreterWidgetOtherLanguage,
      @NonNull TextView interpreterWidgetOtherSubLanguage) {
    this.rootView = rootView;
    this.background = background;
    this.interpreterWidgetMyLanguage = interpreterWidgetMyLanguage;
    this.interpreterWidgetMySubLanguage = interpreterWidgetMySubLanguage;
    this.interpreterWidgetOtherLanguage = interpreterWidgetOtherLanguage;
    this.interpreterWidgetOtherSubLanguage = interpreterWidgetOtherSubLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root rather than parent;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_conversation_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterpreterWidgetPreviewLayoutConversationLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // id is checked.
      LinearLayout background = (LinearLayout) rootView;

      // Lookups run my-language, my-sub-language, other-language, other-sub-language, so with
      // several views missing, only the first in that order is reported.
      id = AppResources.id.interpreter_widget_my_language;
      TextView interpreterWidgetMyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (interpreterWidgetMyLanguage == null) {
        break missingId;
      }

      id = AppResources.id.interpreter_widget_my_sub_language;
      TextView interpreterWidgetMySubLanguage = ViewBindings.findChildViewById(rootView, id);
      if (interpreterWidgetMySubLanguage == null) {
        break missingId;
      }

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

      return new InterpreterWidgetPreviewLayoutConversationLargeBinding((LinearLayout) rootView,
          background, interpreterWidgetMyLanguage, interpreterWidgetMySubLanguage,
          interpreterWidgetOtherLanguage, interpreterWidgetOtherSubLanguage);
    }
    // id still holds the identifier of the lookup that broke out; its resource name goes into the
    // message, for example the name of interpreter_widget_my_sub_language when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
