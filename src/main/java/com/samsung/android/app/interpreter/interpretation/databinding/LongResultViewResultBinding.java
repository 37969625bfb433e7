/*
 * Gives typed access to the long-result row layout, a LinearLayout root holding an input TextView
 * and an output TextView. bind checks the input text and then the output text by id and throws
 * naming whichever is missing first. Otherwise it returns a binding whose wrapper field is the
 * root itself.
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

public final class LongResultViewResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultSetInput;

  @NonNull
  public final TextView resultSetOutput;

  /**
   * Refers to the same LinearLayout as rootView; it has no id lookup of its own.
   */
  @NonNull
  public final LinearLayout resultSetWrapper;

  private LongResultViewResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultSetInput, @NonNull TextView resultSetOutput,
      @NonNull LinearLayout resultSetWrapper) {
    this.rootView = rootView;
    this.resultSetInput = resultSetInput;
    this.resultSetOutput = resultSetOutput;
    this.resultSetWrapper = resultSetWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongResultViewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongResultViewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so a null parent works only
    // when it is false.
    View root = inflater.inflate(AppResources.layout.long_result_view_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongResultViewResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.result_set_input;
      TextView resultSetInput = ViewBindings.findChildViewById(rootView, id);
      if (resultSetInput == null) {
        break missingId;
      }

      id = AppResources.id.result_set_output;
      TextView resultSetOutput = ViewBindings.findChildViewById(rootView, id);
      if (resultSetOutput == null) {
        break missingId;
      }

      // Taken from the root only after both lookups succeed, so a missing text view is reported
      // before any ClassCastException from a root that is not a LinearLayout.
      LinearLayout resultSetWrapper = (LinearLayout) rootView;

      return new LongResultViewResultBinding((LinearLayout) rootView, resultSetInput,
          resultSetOutput, resultSetWrapper);
    }
    // id is whichever lookup hit the break: result_set_input when the input text is absent,
    // otherwise result_set_output.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
