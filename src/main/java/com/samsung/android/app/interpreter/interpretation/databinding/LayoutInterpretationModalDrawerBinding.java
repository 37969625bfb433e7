/*
 * Gives typed access to the views of the modal drawer layout, whose root is a LinearLayout kept
 * both as rootView and as drawerMenuContainer. The inflate overloads inflate without attaching,
 * add the root to the parent only on request, and pass it to bind. bind resolves the divider,
 * header, recycler view and settings button by id in that order. On the first lookup that returns
 * null it throws a NullPointerException carrying that view's resource name.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterpretationModalDrawerBinding implements ViewBinding {
  @NonNull
  public final View dialogDivider;

  @NonNull
  public final ConstraintLayout drawerHeader;

  @NonNull
  public final LinearLayout drawerMenuContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  private final LinearLayout rootView;

  private LayoutInterpretationModalDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull View dialogDivider, @NonNull ConstraintLayout drawerHeader,
      @NonNull LinearLayout drawerMenuContainer, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton settingsButton) {
    this.rootView = rootView;
    this.dialogDivider = dialogDivider;
    this.drawerHeader = drawerHeader;
    this.drawerMenuContainer = drawerMenuContainer;
    this.recyclerView = recyclerView;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterpretationModalDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterpretationModalDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the explicit addView below does the attaching,
    // and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_interpretation_modal_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterpretationModalDrawerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, a layout that lacks only the settings button reports settings_button even
    // though the other three views were found.
    missingId: {
      id = AppResources.id.dialog_divider;
      View dialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogDivider == null) {
        break missingId;
      }

      id = AppResources.id.drawer_header;
      ConstraintLayout drawerHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerHeader == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it has no id check; a root of any other type fails
      // here with ClassCastException.
      LinearLayout drawerMenuContainer = (LinearLayout) rootView;

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.settings_button;
      ImageButton settingsButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new LayoutInterpretationModalDrawerBinding(drawerMenuContainer, dialogDivider, drawerHeader,
          drawerMenuContainer, recyclerView, settingsButton);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
