/*
 * Holds typed references to the main screen's views using view binding rather than data binding,
 * so there are no variables, dirty flags or rebind steps. inflate creates the tree from
 * layout_interpretation_main and hands its root to bind, which looks up each required child by id
 * and either builds the binding or throws naming the first id it could not find. getRoot returns
 * the CoordinatorLayout at the top of the tree, which is also the object held in the
 * coordinatorLayout field.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.view.widget.CustomToolbar;
import com.samsung.android.app.interpreter.interpretation.view.widget.InterpreterAppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterpretationMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final InterpreterAppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingAppBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final CustomToolbar toolbar;

  private LayoutInterpretationMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InterpreterAppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingAppBar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull LinearLayout headerContainer,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingAppBar = collapsingAppBar;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.headerContainer = headerContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterpretationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterpretationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the inflated root rather than the parent,
    // which bind needs; attaching is done afterwards, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_interpretation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterpretationMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the message names that id.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a full set of views
    // reaches the return.
    missingId: {
      id = AppResources.id.app_bar;
      // findChildViewById searches the views below rootView, not rootView itself.
      InterpreterAppBarLayout appBar = (InterpreterAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.collapsing_app_bar;
      CollapsingToolbarLayout collapsingAppBar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingAppBar == null) {
        break missingId;
      }

      // The root is used as-is with no lookup, so this view is never reported missing; a root of
      // another class fails with ClassCastException instead.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = AppResources.id.fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.header_container;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LayoutInterpretationMainBinding((CoordinatorLayout) rootView, appBar,
          collapsingAppBar, coordinatorLayout, fragmentContainer, headerContainer, toolbar);
    }
    // Example: if the toolbar lookup fails, id still holds the toolbar id and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, which would break the @NonNull
    // contract on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
