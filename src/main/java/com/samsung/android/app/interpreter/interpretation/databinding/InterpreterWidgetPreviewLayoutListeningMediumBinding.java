/*
 * Inflates and binds the interpreter_widget_preview_layout_listening_medium layout. Only the
 * other-language label and its sub-label are required, under a LinearLayout root. bind finds the
 * two TextViews in that order, and inflate reaches bind after creating the tree. If a view is
 * absent, a NullPointerException names its resource.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterWidgetPreviewLayoutListeningMediumBinding {
    /**
     * Aliases rootView, since bind passes the same LinearLayout twice.
     */
    public final LinearLayout background;
    public final TextView interpreterWidgetOtherLanguage;
    public final TextView interpreterWidgetOtherSubLanguage;
    private final LinearLayout rootView;

    public static InterpreterWidgetPreviewLayoutListeningMediumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static InterpreterWidgetPreviewLayoutListeningMediumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root layout params, while false defers attachment to the
        // addView below. That call needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_listening_medium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private InterpreterWidgetPreviewLayoutListeningMediumBinding(LinearLayout rootView, LinearLayout background, TextView interpreterWidgetOtherLanguage, TextView interpreterWidgetOtherSubLanguage) {
        this.rootView = rootView;
        this.background = background;
        this.interpreterWidgetOtherLanguage = interpreterWidgetOtherLanguage;
        this.interpreterWidgetOtherSubLanguage = interpreterWidgetOtherSubLanguage;
    }

    public static InterpreterWidgetPreviewLayoutListeningMediumBinding bind(View rootView) {
        // Last ID searched. If other_language is missing, the chain stops at once and the message
        // names other_language; if only other_sub_language is missing, it names that ID.
        int id;
        // The root is cast up front, so a non-LinearLayout root fails with ClassCastException.
        LinearLayout linearLayout = (LinearLayout) rootView;
        id = AppResources.id.interpreter_widget_other_language;
        TextView interpreter_widget_other_language = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (interpreter_widget_other_language != null) {
            id = AppResources.id.interpreter_widget_other_sub_language;
            TextView interpreter_widget_other_sub_language = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (interpreter_widget_other_sub_language != null) {
                return new InterpreterWidgetPreviewLayoutListeningMediumBinding(linearLayout, linearLayout, interpreter_widget_other_language, interpreter_widget_other_sub_language);
            }
        }
        // Reached only when one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
