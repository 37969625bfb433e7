/*
 * Inflates and binds language_select_button_layout, which has a ConstraintLayout root holding a
 * required ImageView icon and a TextView for the main language. inflate builds the tree and passes
 * it to bind. bind finds the icon, then the text, and returns an instance holding both plus the
 * root. A missing view raises a NullPointerException naming its ID.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LanguageSelectButtonLayoutBinding {
    public final ImageView languageSelectButtonIcon;
    public final TextView languageSelectButtonMainLanguage;
    /**
     * Unlike the widget preview bindings, there is no background field, and the root is reachable
     * only through getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;

    public static LanguageSelectButtonLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LanguageSelectButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. The root is attached by addView when requested,
        // which needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.language_select_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    private LanguageSelectButtonLayoutBinding(ConstraintLayout rootView, ImageView languageSelectButtonIcon, TextView languageSelectButtonMainLanguage) {
        this.rootView = rootView;
        this.languageSelectButtonIcon = languageSelectButtonIcon;
        this.languageSelectButtonMainLanguage = languageSelectButtonMainLanguage;
    }

    public static LanguageSelectButtonLayoutBinding bind(View rootView) {
        // Records the ID being searched. If the icon is missing, the chain stops there and the
        // message names language_select_button_icon rather than the text view.
        int id;
        id = AppResources.id.language_select_button_icon;
        ImageView language_select_button_icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (language_select_button_icon != null) {
            id = AppResources.id.language_select_button_main_language;
            TextView language_select_button_main_language = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (language_select_button_main_language != null) {
                // The root is cast only here, after both lookups succeed, so a
                // non-ConstraintLayout root still reports missing views first and otherwise fails
                // with ClassCastException at this cast.
                return new LanguageSelectButtonLayoutBinding((ConstraintLayout) rootView, language_select_button_icon, language_select_button_main_language);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
