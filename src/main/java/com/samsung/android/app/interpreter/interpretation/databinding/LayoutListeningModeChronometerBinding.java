/*
 * Wraps a layout whose root view is a single Chronometer and gives typed access to it through the
 * ViewBinding interface. inflate creates the view and optionally adds it to a parent, and bind
 * casts the given view and builds the binding.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.interpreter.interpretation.R;

public final class LayoutListeningModeChronometerBinding implements ViewBinding {
  @NonNull
  private final Chronometer rootView;

  /**
   * The same object as rootView, because the layout has only the root.
   */
  @NonNull
  public final Chronometer listeningModeNotificationMicTimer;

  private LayoutListeningModeChronometerBinding(@NonNull Chronometer rootView,
      @NonNull Chronometer listeningModeNotificationMicTimer) {
    this.rootView = rootView;
    this.listeningModeNotificationMicTimer = listeningModeNotificationMicTimer;
  }

  @Override
  @NonNull
  public Chronometer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListeningModeChronometerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListeningModeChronometerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the view can be added below with addView; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_listening_mode_chronometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListeningModeChronometerBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming rootView; a view that is not a
    // Chronometer fails with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the timer.
    Chronometer listeningModeNotificationMicTimer = (Chronometer) rootView;

    return new LayoutListeningModeChronometerBinding((Chronometer) rootView,
        listeningModeNotificationMicTimer);
  }
}
