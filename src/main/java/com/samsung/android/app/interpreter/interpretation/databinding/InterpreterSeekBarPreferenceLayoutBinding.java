/*
 * View binding for the speech-rate seek-bar preference layout, exposing the seek bar, its
 * guide-label container and the title. bind looks up the three children in a fixed order and stops
 * at the first one it cannot find. It then throws a NullPointerException that names that view's
 * resource id. inflate builds the layout, attaches it only on request and passes the root to bind.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterSeekBarPreferenceLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeslSeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarGuideLabel;

  @NonNull
  public final TextView speechRateTitle;

  private InterpreterSeekBarPreferenceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeslSeekBar seekBar, @NonNull LinearLayout seekBarGuideLabel,
      @NonNull TextView speechRateTitle) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.seekBarGuideLabel = seekBarGuideLabel;
    this.speechRateTitle = speechRateTitle;
  }

  @NonNull
  public static InterpreterSeekBarPreferenceLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup it still names the
    // missing view.
    int i;
    // Each failed lookup breaks out of this labeled block and falls through to the throw; only a
    // complete set of views reaches the return.
    missingId: {
      i = AppResources.id.seek_bar;
      // Looks up the view with this id inside rootView; a null result means the layout lacks it.
      SeslSeekBar seekBar = (SeslSeekBar) ViewBindings.findChildViewById(rootView, i);
      if (seekBar == null) {
        break missingId;
      }

      // Checked second, so when both the seek bar and the label are missing, the error names the
      // seek bar.
      i = AppResources.id.seek_bar_guide_label;
      LinearLayout seekBarGuideLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (seekBarGuideLabel == null) {
        break missingId;
      }

      i = AppResources.id.speech_rate_title;
      TextView speechRateTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (speechRateTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all children
      // were found.
      return new InterpreterSeekBarPreferenceLayoutBinding((ConstraintLayout) rootView, seekBar,
          seekBarGuideLabel, speechRateTitle);
    }

    // Example: if only speech_rate_title is absent, i still holds that id and the message ends
    // with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }

  public View getRoot() {
    return getRootLayout();
  }
  @NonNull
  public static InterpreterSeekBarPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterpreterSeekBarPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters; bind then runs
    // on the new root.
    final View root = inflater.inflate(AppResources.layout.interpreter_seek_bar_preference_layout, parent, false);
    // The parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
