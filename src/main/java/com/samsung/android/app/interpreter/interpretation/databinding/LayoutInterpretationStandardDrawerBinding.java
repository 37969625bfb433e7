/*
 * Binds the drawer layout's views to typed fields so callers can reach them without their own
 * lookups. Either inflate overload loads the layout and hands the new root to bind. bind looks up
 * six required child views in a fixed order and throws on the first one absent. A successful bind
 * builds one holder of final references, and its root also serves as the menu container. Callers
 * that already hold an inflated root can call bind directly.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterpretationStandardDrawerBinding {
    /**
     * Root of the inflated layout, returned by both getRoot and getRootLayout; it is the same
     * object as drawerMenuContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dotBadge;

    @NonNull
    public final ConstraintLayout drawerHeader;

    @NonNull
    public final ImageView drawerIconButton;

    @NonNull
    public final FrameLayout drawerIconButtonContainer;

    @NonNull
    public final LinearLayout drawerMenuContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageButton settingsButton;

    @NonNull
    public static LayoutInterpretationStandardDrawerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout as getRootLayout, widened to View.
        return getRootLayout();
    }

    @NonNull
    public static LayoutInterpretationStandardDrawerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params come from it. Attaching is done by
        // hand below, so with attachToParent true the parent must be non-null or addView throws.
        View root = layoutInflater.inflate(AppResources.layout.layout_interpretation_standard_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a required view is missing the exception is thrown
        // while the root is already in the parent.
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    private LayoutInterpretationStandardDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageView dotBadge, @NonNull ConstraintLayout drawerHeader, @NonNull ImageView drawerIconButton, @NonNull FrameLayout drawerIconButtonContainer, @NonNull LinearLayout drawerMenuContainer, @NonNull RecyclerView recyclerView, @NonNull ImageButton settingsButton) {
        this.rootView = rootView;
        this.dotBadge = dotBadge;
        this.drawerHeader = drawerHeader;
        this.drawerIconButton = drawerIconButton;
        this.drawerIconButtonContainer = drawerIconButtonContainer;
        this.drawerMenuContainer = drawerMenuContainer;
        this.recyclerView = recyclerView;
        this.settingsButton = settingsButton;
    }

    @NonNull
    public static LayoutInterpretationStandardDrawerBinding bind(@NonNull View rootView) {
        int missingId;
        ImageView dotBadge = (ImageView) ViewBindings.findChildViewById(rootView, AppResources.id.dot_badge);
        if (dotBadge != null) {
            ConstraintLayout drawerHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, AppResources.id.drawer_header);
            if (drawerHeader != null) {
                ImageView drawerIconButton = (ImageView) ViewBindings.findChildViewById(rootView, AppResources.id.drawer_icon_button);
                if (drawerIconButton != null) {
                    FrameLayout drawerIconButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, AppResources.id.drawer_icon_button_container);
                    if (drawerIconButtonContainer != null) {
                        // The root itself is taken as the menu container instead of being searched
                        // for, because findChildViewById does not match the root view. A root that
                        // is not a LinearLayout throws ClassCastException here.
                        LinearLayout drawerMenuContainer = (LinearLayout) rootView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, AppResources.id.recycler_view);
                        if (recyclerView != null) {
                            ImageButton settingsButton = (ImageButton) ViewBindings.findChildViewById(rootView, AppResources.id.settings_button);
                            if (settingsButton != null) {
                                // Reached only when all six lookups returned non-null views.
                                return new LayoutInterpretationStandardDrawerBinding((LinearLayout) rootView, dotBadge, drawerHeader, drawerIconButton, drawerIconButtonContainer, drawerMenuContainer, recyclerView, settingsButton);
                            }
                            missingId = AppResources.id.settings_button;
                        } else {
                            missingId = AppResources.id.recycler_view;
                        }
                    } else {
                        missingId = AppResources.id.drawer_icon_button_container;
                    }
                } else {
                    missingId = AppResources.id.drawer_icon_button;
                }
            } else {
                missingId = AppResources.id.drawer_header;
            }
        } else {
            missingId = AppResources.id.dot_badge;
        }
        // Only the first missing id is reported. For example, if dot_badge and drawer_header exist
        // but drawer_icon_button does not, the message names drawer_icon_button and the later ids
        // are never looked up. The resource name is resolved through the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
