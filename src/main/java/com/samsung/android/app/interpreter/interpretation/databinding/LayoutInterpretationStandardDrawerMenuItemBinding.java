/*
 * Binds the drawer menu item layout's views to typed fields. inflate loads the layout and passes
 * the root to bind. bind checks eight required child views in a fixed order and throws on the
 * first missing one. The root itself fills both rootView and itemRootView. The fields hold the
 * icon, title, badge frame and item box, plus four plain Views: a ripple and a selected background
 * for each of the long and short variants. All of them are final references kept for the holder's
 * lifetime.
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

public final class LayoutInterpretationStandardDrawerMenuItemBinding {
    /**
     * Typed as LinearLayout; bind casts the found view, so a different widget type under
     * badge_frame throws ClassCastException.
     */
    @NonNull
    public final LinearLayout badgeFrame;

    @NonNull
    public final ConstraintLayout itemBox;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final LinearLayout itemRootView;

    @NonNull
    public final TextView itemTitle;

    /**
     * Kept as a plain View, so bind needs no cast and any view type under long_ripple is accepted;
     * the same holds for the other three View fields.
     */
    @NonNull
    public final View longRipple;

    @NonNull
    public final View longSelectedItemBackground;

    /**
     * Same object as itemRootView; getRoot and getRootLayout both return it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View shortRipple;

    @NonNull
    public final View shortSelectedItemBackground;

    @NonNull
    public static LayoutInterpretationStandardDrawerMenuItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no container layout params and is not attached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static LayoutInterpretationStandardDrawerMenuItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true, because the next
        // step does the attaching. A null parent with attachToParent true makes addView throw.
        View root = layoutInflater.inflate(AppResources.layout.layout_interpretation_standard_drawer_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private LayoutInterpretationStandardDrawerMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout badgeFrame, @NonNull ConstraintLayout itemBox, @NonNull ImageView itemIcon, @NonNull LinearLayout itemRootView, @NonNull TextView itemTitle, @NonNull View longRipple, @NonNull View longSelectedItemBackground, @NonNull View shortRipple, @NonNull View shortSelectedItemBackground) {
        this.rootView = rootView;
        this.badgeFrame = badgeFrame;
        this.itemBox = itemBox;
        this.itemIcon = itemIcon;
        this.itemRootView = itemRootView;
        this.itemTitle = itemTitle;
        this.longRipple = longRipple;
        this.longSelectedItemBackground = longSelectedItemBackground;
        this.shortRipple = shortRipple;
        this.shortSelectedItemBackground = shortSelectedItemBackground;
    }

    @NonNull
    public static LayoutInterpretationStandardDrawerMenuItemBinding bind(@NonNull View rootView) {
        int missingId;
        LinearLayout badgeFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, AppResources.id.badge_frame);
        if (badgeFrame != null) {
            ConstraintLayout itemBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, AppResources.id.item_box);
            if (itemBox != null) {
                ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, AppResources.id.item_icon);
                if (itemIcon != null) {
                    // Taken from the root by cast rather than looked up, since findChildViewById
                    // does not match the root view. A root that is not a LinearLayout throws
                    // ClassCastException.
                    LinearLayout itemRootView = (LinearLayout) rootView;
                    TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, AppResources.id.item_title);
                    if (itemTitle != null) {
                        View longRipple = ViewBindings.findChildViewById(rootView, AppResources.id.long_ripple);
                        if (longRipple != null) {
                            View longSelectedItemBackground = ViewBindings.findChildViewById(rootView, AppResources.id.long_selected_item_background);
                            if (longSelectedItemBackground != null) {
                                View shortRipple = ViewBindings.findChildViewById(rootView, AppResources.id.short_ripple);
                                if (shortRipple != null) {
                                    View shortSelectedItemBackground = ViewBindings.findChildViewById(rootView, AppResources.id.short_selected_item_background);
                                    if (shortSelectedItemBackground != null) {
                                        // rootView and itemRootView receive the same cast root.
                                        return new LayoutInterpretationStandardDrawerMenuItemBinding((LinearLayout) rootView, badgeFrame, itemBox, itemIcon, itemRootView, itemTitle, longRipple, longSelectedItemBackground, shortRipple, shortSelectedItemBackground);
                                    }
                                    missingId = AppResources.id.short_selected_item_background;
                                } else {
                                    missingId = AppResources.id.short_ripple;
                                }
                            } else {
                                missingId = AppResources.id.long_selected_item_background;
                            }
                        } else {
                            missingId = AppResources.id.long_ripple;
                        }
                    } else {
                        missingId = AppResources.id.item_title;
                    }
                } else {
                    missingId = AppResources.id.item_icon;
                }
            } else {
                missingId = AppResources.id.item_box;
            }
        } else {
            missingId = AppResources.id.badge_frame;
        }
        // Only the first missing id is reported. With item_icon absent, the message names
        // item_icon and nothing after it is checked, even if short_ripple is missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
