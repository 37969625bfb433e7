/*
 * Wraps the long-result processing-dot layout, a FrameLayout root holding one LottieAnimationView.
 * inflate builds the views and passes them to bind, which resolves the animation view by id and
 * throws a NullPointerException naming that id if the layout lacks it.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LongResultViewProcessingDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView processingDot;

  private LongResultViewProcessingDotBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView processingDot) {
    this.rootView = rootView;
    this.processingDot = processingDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongResultViewProcessingDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongResultViewProcessingDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflation from attaching the view. The explicit addView below does that
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.long_result_view_processing_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongResultViewProcessingDotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = AppResources.id.processing_dot;
      // findChildViewById searches the root's descendants, so the animation view may sit at any
      // depth inside the FrameLayout.
      LottieAnimationView processingDot = ViewBindings.findChildViewById(rootView, id);
      if (processingDot == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another view type throws ClassCastException.
      return new LongResultViewProcessingDotBinding((FrameLayout) rootView, processingDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
