/*
 * Wraps one sub-menu item view of the standard drawer. inflate creates the layout, can attach it,
 * and hands the new root to bind. bind looks up eight children by id in a fixed order and fails on
 * the first one that is missing. The root must be a LinearLayout; it is stored both as rootView
 * and as itemRootView, so the two fields always refer to the same view.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.interpreter.interpretation.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutStandardDrawerSubMenuItemBinding {
    public final LinearLayout badgeFrame;
    public final ConstraintLayout itemContainer;
    public final ImageView itemIcon;
    public final LinearLayout itemRootView;
    public final TextView itemTitle;
    /**
     * This and the next view are kept as plain View, so callers get only View methods unless they
     * cast.
     */
    public final View longRipple;
    public final View longSelectedItemBackground;
    /**
     * Same object as itemRootView; bind passes the root view for both.
     */
    private final LinearLayout rootView;
    public final View shortRipple;
    public final View shortSelectedItemBackground;

    public static LayoutStandardDrawerSubMenuItemBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach, so the root has no parent layout params until it is added
        // somewhere.
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static LayoutStandardDrawerSubMenuItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the returned view is the item root itself; if
        // attachToParent is true, viewGroup must be non-null for the addView below.
        View root = layoutInflater.inflate(R.layout.layout_standard_drawer_sub_menu_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind throws NullPointerException if the inflated layout lacks any of the required
        // children.
        return bind(root);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Ten arguments, in the order bind passes them: rootView and itemRootView receive the same
     * view.
     */
    private LayoutStandardDrawerSubMenuItemBinding(LinearLayout rootView, LinearLayout badgeFrame, ConstraintLayout itemContainer, ImageView itemIcon, LinearLayout itemRootView, TextView itemTitle, View longRipple, View longSelectedItemBackground, View shortRipple, View shortSelectedItemBackground) {
        this.rootView = rootView;
        this.badgeFrame = badgeFrame;
        this.itemContainer = itemContainer;
        this.itemIcon = itemIcon;
        this.itemRootView = itemRootView;
        this.itemTitle = itemTitle;
        this.longRipple = longRipple;
        this.longSelectedItemBackground = longSelectedItemBackground;
        this.shortRipple = shortRipple;
        this.shortSelectedItemBackground = shortSelectedItemBackground;
    }

    public static LayoutStandardDrawerSubMenuItemBinding bind(View view) {
        // id is updated before each lookup, so when a check fails it still holds the id that was
        // not found.
        int id = R.id.badge_frame;
        // findChildViewById searches the children of view; the root view itself is never returned
        // for a child id.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.item_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.item_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    // The root is cast here, in the middle of the lookups; a root that is not a
                    // LinearLayout throws ClassCastException even when every child exists.
                    LinearLayout itemRootView = (LinearLayout) view;
                    id = R.id.item_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.long_ripple;
                        // The two ripples and two backgrounds are only checked for presence, with
                        // no cast, so any View type is accepted.
                        View longRipple = ViewBindings.findChildViewById(view, id);
                        if (longRipple != null) {
                            id = R.id.long_selected_item_background;
                            View longSelectedItemBackground = ViewBindings.findChildViewById(view, id);
                            if (longSelectedItemBackground != null) {
                                id = R.id.short_ripple;
                                View shortRipple = ViewBindings.findChildViewById(view, id);
                                if (shortRipple != null) {
                                    id = R.id.short_selected_item_background;
                                    View shortSelectedItemBackground = ViewBindings.findChildViewById(view, id);
                                    if (shortSelectedItemBackground != null) {
                                        // Reached only after all eight lookups succeed;
                                        // itemRootView is passed as the first and the fifth
                                        // argument.
                                        return new LayoutStandardDrawerSubMenuItemBinding(itemRootView, linearLayout, constraintLayout, imageView, itemRootView, textView, longRipple, longSelectedItemBackground, shortRipple, shortSelectedItemBackground);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if item_icon is missing, id still equals R.id.item_icon, and the message
        // shows that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
