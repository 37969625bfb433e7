/*
 * Binds the modal drawer layout: a DrawerLayout root holding the drawer widget and a FrameLayout
 * for the main content. bind checks both children, throws with the missing id's name if one is
 * absent, and otherwise builds the binding.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.view.widget.drawer.InterpretationModalDrawer;

import androidx.viewbinding.ViewBindings;

public final class LayoutModalDrawerBinding {
    public final InterpretationModalDrawer drawer;
    /**
     * Same object as rootView; bind passes the root view for both arguments.
     */
    public final DrawerLayout drawerLayout;
    public final FrameLayout mainViewContainer;
    private final DrawerLayout rootView;

    public static LayoutModalDrawerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * The inflater never attaches the view; z decides whether it is added to viewGroup, which must
     * be non-null when z is true.
     */
    public static LayoutModalDrawerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(AppResources.layout.layout_modal_drawer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public DrawerLayout getRootLayout() {
        return this.rootView;
    }

    private LayoutModalDrawerBinding(DrawerLayout drawerLayout, InterpretationModalDrawer interpretationModalDrawer, DrawerLayout drawerLayout2, FrameLayout frameLayout) {
        this.rootView = drawerLayout;
        this.drawer = interpretationModalDrawer;
        this.drawerLayout = drawerLayout2;
        this.mainViewContainer = frameLayout;
    }

    /**
     * i is updated before each lookup, so the exception names the id that was not found. The
     * drawer is checked before the root is cast to DrawerLayout, so a missing drawer is reported
     * before any cast can fail.
     */
    public static LayoutModalDrawerBinding bind(View view) {
        int i = AppResources.id.drawer;
        InterpretationModalDrawer interpretationModalDrawer = (InterpretationModalDrawer) ViewBindings.findChildViewById(view, i);
        if (interpretationModalDrawer != null) {
            DrawerLayout drawerLayout = (DrawerLayout) view;
            i = AppResources.id.main_view_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                return new LayoutModalDrawerBinding(drawerLayout, interpretationModalDrawer, drawerLayout, frameLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
