/*
 * Binds the layout_drawer_sub_menu_item tree to typed fields: a badge frame, an item container, an
 * icon, a title and the root LinearLayout itself. inflate gets the view from LayoutInflater
 * without attaching it, attaches it on request, and then calls bind. bind fills the fields by id
 * lookups in a fixed order and stops at the first child that is not found, throwing a
 * NullPointerException that names that id. Instances are immutable after construction.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutDrawerSubMenuItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout badgeFrame;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private so that every instance passes through bind's null checks; rootView and itemRootView
   * receive the same object.
   */
  private LayoutDrawerSubMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badgeFrame, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView itemIcon, @NonNull LinearLayout itemRootView,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.badgeFrame = badgeFrame;
    this.itemContainer = itemContainer;
    this.itemIcon = itemIcon;
    this.itemRootView = itemRootView;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerSubMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerSubMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; adding it to the parent is done separately
    // below.
    View root = inflater.inflate(AppResources.layout.layout_drawer_sub_menu_item, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerSubMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so the error path below can report exactly which view was
    // missing.
    missingId: {
      id = AppResources.id.badge_frame;
      LinearLayout badgeFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = AppResources.id.item_container;
      ConstraintLayout itemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = AppResources.id.item_icon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // itemRootView is the root itself rather than a child that is looked up, so it needs no null
      // check and is the same object that getRoot returns. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = AppResources.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new LayoutDrawerSubMenuItemBinding((LinearLayout) rootView, badgeFrame, itemContainer,
          itemIcon, itemRootView, itemTitle);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
