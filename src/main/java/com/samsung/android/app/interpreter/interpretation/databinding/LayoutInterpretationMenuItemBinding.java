/*
 * Gives typed access to the views of the menu item layout, built either by inflating that layout
 * or by wrapping a root that is already inflated. Both inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and then pass it to bind. bind resolves
 * each required child by id and throws a NullPointerException naming the first id it cannot find.
 * The root is cast to RelativeLayout and stored twice, as rootView and as itemContainer.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterpretationMenuItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout actionView;

  @NonNull
  public final ImageView item;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemContainer;

  private LayoutInterpretationMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionView, @NonNull ImageView item,
      @NonNull RelativeLayout itemContainer) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.item = item;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterpretationMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterpretationMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply only layout parameters; the
    // attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_interpretation_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterpretationMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view being sought, so
    // the code after the block can report that id.
    missingId: {
      id = AppResources.id.action_view;
      RelativeLayout actionView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = AppResources.id.item;
      ImageView item = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      return new LayoutInterpretationMenuItemBinding(itemContainer, actionView, item,
          itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
