/*
 * View binding for a radio-button preference row, exposing its frames, icon, radio button, title
 * and summary. bind resolves the eight child views one by one in a fixed order. It stops at the
 * first lookup that returns null and throws a NullPointerException naming that id's resource. Some
 * ids are the platform's own android.R ids for icon, title, summary and widget frame, while the
 * rest are app ids. inflate creates the row, optionally adds it to the parent and passes the root
 * to bind.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.internal.PreferenceImageView;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

/**
 * Every public view field is non-null once construction succeeds, since bind checks each one
 * before calling the constructor.
 */
public final class InterpreterSeslRadioPreferenceWithDividerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container looked up under the badge_frame id.
   */
  @NonNull
  public final LinearLayout badgeFrame;

  /**
   * Found under the platform icon id rather than an app id.
   */
  @NonNull
  public final PreferenceImageView icon;

  @NonNull
  public final FrameLayout iconFrame;

  /**
   * Radio control of the row, looked up under the app's radio_button id.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Container holding title and summary, found under the app's title_frame id.
   */
  @NonNull
  public final RelativeLayout titleFrame;

  /**
   * Found under the platform widget_frame id.
   */
  @NonNull
  public final LinearLayout widgetFrame;

  private InterpreterSeslRadioPreferenceWithDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badgeFrame, @NonNull PreferenceImageView icon,
      @NonNull FrameLayout iconFrame, @NonNull RadioButton radioButton, @NonNull TextView summary,
      @NonNull TextView title, @NonNull RelativeLayout titleFrame,
      @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.badgeFrame = badgeFrame;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.radioButton = radioButton;
    this.summary = summary;
    this.title = title;
    this.titleFrame = titleFrame;
    this.widgetFrame = widgetFrame;
  }

  

  @NonNull
  public static InterpreterSeslRadioPreferenceWithDividerBinding bind(@NonNull View rootView) {
    // Last id tried; when a lookup fails it identifies the missing view in the error message.
    int i;
    // Any null lookup breaks straight out of this block to the throw, skipping the later lookups.
    missingId: {
      i = AppResources.id.badge_frame;
      LinearLayout badgeFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (badgeFrame == null) {
        break missingId;
      }

      // The platform id is used here, so the layout must give the icon android:id/icon rather than
      // an app-defined id.
      i = android.R.id.icon;
      // The cast to PreferenceImageView fails with ClassCastException if the view under that id
      // has a different type.
      PreferenceImageView icon = (PreferenceImageView) ViewBindings.findChildViewById(rootView, i);
      if (icon == null) {
        break missingId;
      }

      // Looked up after the icon, so if both are absent the error names the icon.
      i = AppResources.id.icon_frame;
      FrameLayout iconFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
      if (iconFrame == null) {
        break missingId;
      }

      i = AppResources.id.radio_button;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, i);
      if (radioButton == null) {
        break missingId;
      }

      // Platform summary id; a missing summary is reported even if the title is also absent,
      // because the summary is checked first.
      i = android.R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (summary == null) {
        break missingId;
      }

      i = android.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (title == null) {
        break missingId;
      }

      // App id again, after the three platform-id text checks above.
      i = AppResources.id.title_frame;
      RelativeLayout titleFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (titleFrame == null) {
        break missingId;
      }

      // Last lookup; a failure here means the other seven views all resolved.
      i = android.R.id.widget_frame;
      LinearLayout widgetFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (widgetFrame == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; throws ClassCastException if the root itself
      // is not a LinearLayout.
      return new InterpreterSeslRadioPreferenceWithDividerBinding((LinearLayout) rootView, badgeFrame,
          icon, iconFrame, radioButton, summary, title, titleFrame, widgetFrame);
    }

    // getResourceName turns the saved id into its full resource name for the message; for platform
    // ids this is the android-package name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }

  public View getRoot() {
    return getRootLayout();
  }
  @NonNull
  public static InterpreterSeslRadioPreferenceWithDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterpreterSeslRadioPreferenceWithDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at this step, so parent only contributes layout parameters.
    final View root = inflater.inflate(AppResources.layout.interpreter_sesl_radio_preference_with_divider, parent, false);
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
