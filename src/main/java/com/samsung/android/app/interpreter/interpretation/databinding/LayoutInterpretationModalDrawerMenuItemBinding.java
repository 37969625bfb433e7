/*
 * Gives typed access to the views of a single menu item in the modal drawer. inflate inflates the
 * item layout detached, optionally adds it to the parent, and passes the root to bind, which looks
 * up the badge frame, item container, icon and title by id in that order. The first lookup that
 * returns null ends binding with a NullPointerException naming that id. When all four views exist,
 * the root, cast to LinearLayout, is stored both as rootView and as itemRootView.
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
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterpretationModalDrawerMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout badgeFrame;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView itemIcon;

  /**
   * Same object as the private rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  private final LinearLayout rootView;

  private LayoutInterpretationModalDrawerMenuItemBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterpretationModalDrawerMenuItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterpretationModalDrawerMenuItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, the addView below adds the view and
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_interpretation_modal_drawer_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterpretationModalDrawerMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id naming the absent view; the code
    // after the block is reached only through such a break.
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

      // Cast directly without an id check, so the layout's root must itself be a LinearLayout or
      // binding fails with ClassCastException.
      LinearLayout itemRootView = (LinearLayout) rootView;

      id = AppResources.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new LayoutInterpretationModalDrawerMenuItemBinding(itemRootView, badgeFrame,
          itemContainer, itemIcon, itemRootView, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
