/*
 * Holds direct references to the views of the widget-picker preview layout, so callers look each
 * one up by id only once. The inflate methods build the tree from
 * AppResources.layout.interpreter_widget_picker_preview_layout and pass its root to bind. bind
 * looks up each child by id and checks the required ones in a fixed order, stopping at the first
 * that is missing. The root must be a FrameLayout because bind casts it. All fields are final and
 * set only by the private constructor, so a binding reflects the tree as it stood when bind ran.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterWidgetPickerPreviewLayoutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it also contains every view referenced below.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView interpreterWidgetModeIcon;

  /**
   * This field can hold null after bind, so callers must check it before use; every other view
   * field here is verified non-null.
   */
  @Nullable
  public final TextView interpreterWidgetModeTitle;

  @NonNull
  public final TextView interpreterWidgetOtherLanguage;

  @NonNull
  public final TextView interpreterWidgetOtherSubBraceEnd;

  @NonNull
  public final TextView interpreterWidgetOtherSubBraceStart;

  @NonNull
  public final TextView interpreterWidgetOtherSubLanguage;

  @NonNull
  public final RelativeLayout widgetContent;

  /**
   * Private, so bind is the only way to create an instance, and bind runs the id checks before
   * calling it.
   */
  private InterpreterWidgetPickerPreviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView interpreterWidgetModeIcon, @Nullable TextView interpreterWidgetModeTitle,
      @NonNull TextView interpreterWidgetOtherLanguage,
      @NonNull TextView interpreterWidgetOtherSubBraceEnd,
      @NonNull TextView interpreterWidgetOtherSubBraceStart,
      @NonNull TextView interpreterWidgetOtherSubLanguage, @NonNull RelativeLayout widgetContent) {
    this.rootView = rootView;
    this.interpreterWidgetModeIcon = interpreterWidgetModeIcon;
    this.interpreterWidgetModeTitle = interpreterWidgetModeTitle;
    this.interpreterWidgetOtherLanguage = interpreterWidgetOtherLanguage;
    this.interpreterWidgetOtherSubBraceEnd = interpreterWidgetOtherSubBraceEnd;
    this.interpreterWidgetOtherSubBraceStart = interpreterWidgetOtherSubBraceStart;
    this.interpreterWidgetOtherSubLanguage = interpreterWidgetOtherSubLanguage;
    this.widgetContent = widgetContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterpreterWidgetPickerPreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new tree comes back detached and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterpreterWidgetPickerPreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which bind needs. Attachment is then done by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.interpreter_widget_picker_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterpreterWidgetPickerPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the identifier
    // that failed. The shared error path below uses that id, and reaching the return inside the
    // block means every required view was found.
    missingId: {
      id = AppResources.id.interpreter_widget_mode_icon;
      ImageView interpreterWidgetModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (interpreterWidgetModeIcon == null) {
        break missingId;
      }

      // May be absent; not checked
      TextView interpreterWidgetModeTitle = ViewBindings.findChildViewById(rootView,
          AppResources.id.interpreter_widget_mode_title);

      // The checks run in field order, so if the icon and this text view are both missing, only
      // the icon's id is reported.
      id = AppResources.id.interpreter_widget_other_language;
      TextView interpreterWidgetOtherLanguage = ViewBindings.findChildViewById(rootView, id);
      if (interpreterWidgetOtherLanguage == null) {
        break missingId;
      }

      id = AppResources.id.interpreter_widget_other_sub_brace_end;
      TextView interpreterWidgetOtherSubBraceEnd = ViewBindings.findChildViewById(rootView, id);
      if (interpreterWidgetOtherSubBraceEnd == null) {
        break missingId;
      }

      id = AppResources.id.interpreter_widget_other_sub_brace_start;
      TextView interpreterWidgetOtherSubBraceStart = ViewBindings.findChildViewById(rootView, id);
      if (interpreterWidgetOtherSubBraceStart == null) {
        break missingId;
      }

      id = AppResources.id.interpreter_widget_other_sub_language;
      TextView interpreterWidgetOtherSubLanguage = ViewBindings.findChildViewById(rootView, id);
      if (interpreterWidgetOtherSubLanguage == null) {
        break missingId;
      }

      id = AppResources.id.widget_content;
      RelativeLayout widgetContent = ViewBindings.findChildViewById(rootView, id);
      if (widgetContent == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a non-FrameLayout root that has
      // every child fails here with ClassCastException instead.
      return new InterpreterWidgetPickerPreviewLayoutBinding((FrameLayout) rootView,
          interpreterWidgetModeIcon, interpreterWidgetModeTitle, interpreterWidgetOtherLanguage,
          interpreterWidgetOtherSubBraceEnd, interpreterWidgetOtherSubBraceStart,
          interpreterWidgetOtherSubLanguage, widgetContent);
    }
    // Converts the failing numeric id into its full resource name so the message names the view,
    // for example the name behind AppResources.id.widget_content when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
