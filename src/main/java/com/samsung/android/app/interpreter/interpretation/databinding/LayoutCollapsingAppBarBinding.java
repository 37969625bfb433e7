/*
 * Holds typed references for the layout_collapsing_app_bar tree, whose root is a
 * CollapsingToolbarLayout containing a Toolbar. inflate produces the tree and passes it to bind.
 * bind checks that the toolbar child exists before it builds the holder, and throws a
 * NullPointerException naming the missing id if it does not.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutCollapsingAppBarBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  private LayoutCollapsingAppBarBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
  }

  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollapsingAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollapsingAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching happens below through addView, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(AppResources.layout.layout_collapsing_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollapsingAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as the collapsingToolbar field, so that field and getRoot return
      // the same view. The cast throws ClassCastException for any other root type.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;

      id = AppResources.id.toolbar;
      // The toolbar is the only child that is looked up, so it is the only possible cause of the
      // exception below.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LayoutCollapsingAppBarBinding((CollapsingToolbarLayout) rootView, collapsingToolbar,
          toolbar);
    }
    // Reached only through the break above, so id is always the toolbar id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
