/*
 * Wraps an inflated layout_add_voice_style view tree in an object that holds typed references to
 * its root LinearLayout and seven child views. inflate gets the tree from LayoutInflater and hands
 * it to bind. bind looks up each child by id and builds the holder only when all of them are
 * found; otherwise it throws a NullPointerException naming the first id that was absent. Callers
 * then read the public final fields and getRoot, which never change after construction.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutAddVoiceStyleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar customWakeupProgress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private LayoutAddVoiceStyleBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar customWakeupProgress, @NonNull ImageView icon,
      @NonNull FrameLayout iconFrame, @NonNull RadioButton radioButton,
      @NonNull TextView summary, @NonNull TextView title, @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.customWakeupProgress = customWakeupProgress;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.radioButton = radioButton;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddVoiceStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddVoiceStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout parameters are generated for it;
    // attaching is always deferred to the explicit addView below.
    View root = inflater.inflate(AppResources.layout.layout_add_voice_style, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddVoiceStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next one. A break jumps past the return to the
    // error path while id still holds the id that failed. For example, if the icon frame is
    // absent, id equals AppResources.id.icon_frame when the block is left, and that name appears
    // in the exception.
    missingId: {
      id = AppResources.id.custom_wakeup_progress;
      ProgressBar customWakeupProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (customWakeupProgress == null) {
        break missingId;
      }

      // Framework ids from android.R are mixed with app ids, so the layout must declare both
      // kinds.
      id = android.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.icon_frame;
      FrameLayout iconFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = AppResources.id.radio_button;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new LayoutAddVoiceStyleBinding((LinearLayout) rootView, customWakeupProgress, icon,
          iconFrame, radioButton, summary, title, widgetFrame);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
