/*
 * Wraps the standard drawer layout using plain view lookups. inflate inflates the layout and can
 * attach it; bind then checks that the drawer and main container children exist before building
 * the holder. The root must itself be a SlidingPaneLayout, and it is stored twice, as rootView and
 * as standardDrawerLayout.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.samsung.android.app.interpreter.interpretation.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutStandardDrawerBinding {
    public final LinearLayout drawer;
    public final FrameLayout mainViewContainer;
    public final SlidingPaneLayout standardDrawerLayout;
    /**
     * Same object as standardDrawerLayout, because bind passes the root for both.
     */
    private final SlidingPaneLayout rootView;

    public static LayoutStandardDrawerBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and false, the root is neither given parent layout params nor
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static LayoutStandardDrawerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false so that bind always receives the layout's own root;
        // when attachToParent is true, the root is added below, and viewGroup must then be
        // non-null.
        View root = layoutInflater.inflate(R.layout.layout_standard_drawer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public SlidingPaneLayout getRootView() {
        return this.rootView;
    }

    private LayoutStandardDrawerBinding(SlidingPaneLayout rootView, LinearLayout drawer, FrameLayout mainViewContainer, SlidingPaneLayout standardDrawerLayout) {
        this.rootView = rootView;
        this.drawer = drawer;
        this.mainViewContainer = mainViewContainer;
        this.standardDrawerLayout = standardDrawerLayout;
    }

    public static LayoutStandardDrawerBinding bind(View view) {
        // id always holds the last id looked up, so the exception below names the first child that
        // was missing.
        int id = R.id.drawer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.main_view_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                // Throws ClassCastException if the given view is not a SlidingPaneLayout.
                SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) view;
                return new LayoutStandardDrawerBinding(slidingPaneLayout, linearLayout, frameLayout, slidingPaneLayout);
            }
        }
        // Reached when drawer or main_view_container is absent; getResourceName converts the id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
