/*
 * Holds typed references into the inflated long-result guide layout: a TextView for the guide text
 * and a Space, under a LinearLayout root. inflate creates the views and hands them to bind, which
 * resolves both children by id in order and throws on the first one that is absent.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LongResultViewGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guideView;

  @NonNull
  public final Space resultGuideSpace;

  private LongResultViewGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView guideView,
      @NonNull Space resultGuideSpace) {
    this.rootView = rootView;
    this.guideView = guideView;
    this.resultGuideSpace = resultGuideSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongResultViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongResultViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand means parent only provides layout params unless
    // attachToParent is set. In that case parent must not be null.
    View root = inflater.inflate(AppResources.layout.long_result_view_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongResultViewGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.guide_view;
      TextView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = AppResources.id.result_guide_space;
      Space resultGuideSpace = ViewBindings.findChildViewById(rootView, id);
      if (resultGuideSpace == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new LongResultViewGuideBinding((LinearLayout) rootView, guideView, resultGuideSpace);
    }
    // id keeps the last id tried. When guide_view is missing, the message names guide_view, and
    // result_guide_space is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
