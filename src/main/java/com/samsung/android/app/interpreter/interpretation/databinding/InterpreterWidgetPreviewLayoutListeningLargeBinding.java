/*
 * Inflates and binds the interpreter_widget_preview_layout_listening_large layout. Its root is a
 * LinearLayout holding four required TextViews, the my and other language labels and their
 * sub-labels. inflate produces the tree and delegates to bind. bind checks each child in a fixed
 * order and builds the instance only when all four exist. Otherwise it throws a
 * NullPointerException naming the first absent ID. The root doubles as the background field.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterWidgetPreviewLayoutListeningLargeBinding {
    /**
     * Refers to the root LinearLayout itself, not to a separate child view.
     */
    public final LinearLayout background;
    public final TextView interpreterWidgetMyLanguage;
    public final TextView interpreterWidgetMySubLanguage;
    public final TextView interpreterWidgetOtherLanguage;
    public final TextView interpreterWidgetOtherSubLanguage;
    private final LinearLayout rootView;

    public static InterpreterWidgetPreviewLayoutListeningLargeBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static InterpreterWidgetPreviewLayoutListeningLargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater only uses parent to create layout params.
        // The explicit addView then attaches when requested, which requires a non-null parent in
        // that case.
        View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_listening_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private InterpreterWidgetPreviewLayoutListeningLargeBinding(LinearLayout rootView, LinearLayout background, TextView interpreterWidgetMyLanguage, TextView interpreterWidgetMySubLanguage, TextView interpreterWidgetOtherLanguage, TextView interpreterWidgetOtherSubLanguage) {
        this.rootView = rootView;
        this.background = background;
        this.interpreterWidgetMyLanguage = interpreterWidgetMyLanguage;
        this.interpreterWidgetMySubLanguage = interpreterWidgetMySubLanguage;
        this.interpreterWidgetOtherLanguage = interpreterWidgetOtherLanguage;
        this.interpreterWidgetOtherSubLanguage = interpreterWidgetOtherSubLanguage;
    }

    public static InterpreterWidgetPreviewLayoutListeningLargeBinding bind(View rootView) {
        // Tracks the ID being looked up. Each step overwrites it before searching, so on failure
        // it holds the ID of the view that was missing, not one that was found earlier.
        int id;
        // A root of another type throws ClassCastException here, before any child is checked.
        LinearLayout linearLayout = (LinearLayout) rootView;
        id = AppResources.id.interpreter_widget_my_language;
        TextView interpreter_widget_my_language = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (interpreter_widget_my_language != null) {
            id = AppResources.id.interpreter_widget_my_sub_language;
            TextView interpreter_widget_my_sub_language = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (interpreter_widget_my_sub_language != null) {
                id = AppResources.id.interpreter_widget_other_language;
                TextView interpreter_widget_other_language = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (interpreter_widget_other_language != null) {
                    id = AppResources.id.interpreter_widget_other_sub_language;
                    TextView interpreter_widget_other_sub_language = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (interpreter_widget_other_sub_language != null) {
                        // The same root object fills both the rootView and the background slots.
                        return new InterpreterWidgetPreviewLayoutListeningLargeBinding(linearLayout, linearLayout, interpreter_widget_my_language, interpreter_widget_my_sub_language, interpreter_widget_other_language, interpreter_widget_other_sub_language);
                    }
                }
            }
        }
        // id at this point is the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
