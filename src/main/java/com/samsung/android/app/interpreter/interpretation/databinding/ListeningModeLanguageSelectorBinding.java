/*
 * Wraps the inflated listening-mode language selector layout, a LinearLayout root holding an input
 * and an output LanguageSelectButton, and gives typed references to them. Both inflate overloads
 * end in bind, which looks up each required child by id and either builds the binding or throws
 * naming the first id it could not find.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.view.widget.LanguageSelectButton;

import androidx.viewbinding.ViewBindings;

public final class ListeningModeLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. The container is the layout's root rather than a separate child, so
   * bind fills it by casting instead of by an id lookup.
   */
  @NonNull
  public final LinearLayout languageSelectorButtonContainer;

  @NonNull
  public final LanguageSelectButton languageSelectorInputButton;

  @NonNull
  public final LanguageSelectButton languageSelectorOutputButton;

  private ListeningModeLanguageSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout languageSelectorButtonContainer,
      @NonNull LanguageSelectButton languageSelectorInputButton,
      @NonNull LanguageSelectButton languageSelectorOutputButton) {
    this.rootView = rootView;
    this.languageSelectorButtonContainer = languageSelectorButtonContainer;
    this.languageSelectorInputButton = languageSelectorInputButton;
    this.languageSelectorOutputButton = languageSelectorOutputButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeningModeLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListeningModeLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent only supplies layout params, and attaching happens
    // separately below. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(AppResources.layout.listening_mode_language_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeningModeLanguageSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout languageSelectorButtonContainer = (LinearLayout) rootView;

      id = AppResources.id.language_selector_input_button;
      LanguageSelectButton languageSelectorInputButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorInputButton == null) {
        break missingId;
      }

      id = AppResources.id.language_selector_output_button;
      LanguageSelectButton languageSelectorOutputButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorOutputButton == null) {
        break missingId;
      }

      return new ListeningModeLanguageSelectorBinding((LinearLayout) rootView,
          languageSelectorButtonContainer, languageSelectorInputButton, languageSelectorOutputButton);
    }
    // Reached only by a break, so id still holds the lookup that failed. For example, when the
    // input button is found but the output one is not, it names language_selector_output_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
