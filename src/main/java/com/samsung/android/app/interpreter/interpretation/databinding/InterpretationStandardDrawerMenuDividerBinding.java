/*
 * Binds the standard drawer menu divider layout, exposing its ConstraintLayout root under two
 * names along with its long and short divider views. bind checks the required children one at a
 * time, the long divider first, and stops at the first one that is missing.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpretationStandardDrawerMenuDividerBinding {
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final ConstraintLayout itemRootView;
    public final View longMenuDivider;
    private final ConstraintLayout rootView;
    public final View shortMenuDivider;

    private InterpretationStandardDrawerMenuDividerBinding(ConstraintLayout rootView, ConstraintLayout itemRootView, View longMenuDivider, View shortMenuDivider) {
        this.rootView = rootView;
        this.itemRootView = itemRootView;
        this.longMenuDivider = longMenuDivider;
        this.shortMenuDivider = shortMenuDivider;
    }

    public static InterpretationStandardDrawerMenuDividerBinding bind(View rootView) {
        // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
        // even when both dividers exist.
        ConstraintLayout itemRootView = (ConstraintLayout) rootView;
        int longMenuDivider = AppResources.id.long_menu_divider;
        View longMenuDivider2 = ViewBindings.findChildViewById(rootView, longMenuDivider);
        if (longMenuDivider2 != null) {
            int shortMenuDivider = AppResources.id.short_menu_divider;
            View shortMenuDivider2 = ViewBindings.findChildViewById(rootView, shortMenuDivider);
            if (shortMenuDivider2 != null) {
                return new InterpretationStandardDrawerMenuDividerBinding(itemRootView, itemRootView, longMenuDivider2, shortMenuDivider2);
            }
            // The message names the missing ID through getResourceName. When both dividers are
            // missing, only the long one is reported, because it is checked first.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(shortMenuDivider)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(longMenuDivider)));
    }

    public static InterpretationStandardDrawerMenuDividerBinding inflate(LayoutInflater inflater) {
        return InterpretationStandardDrawerMenuDividerBinding.inflate(inflater, null, false);
    }

    public static InterpretationStandardDrawerMenuDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LayoutInflater layoutInflater = inflater;
        ViewGroup viewGroup = parent;
        // Inflating with attach set to false and adding the view afterwards means the inflated
        // root is what reaches bind. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = layoutInflater.inflate(AppResources.layout.interpretation_standard_drawer_menu_divider, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return InterpretationStandardDrawerMenuDividerBinding.bind(root);
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
