/*
 * Inflates and binds the interpreter_widget_preview_layout_conversation_wide_small layout. inflate
 * creates the view tree and hands it to bind, which looks up four required TextViews by resource
 * ID and stores them, with the LinearLayout root, in final fields. Callers can also call bind
 * directly on a tree they inflated themselves. Either way, a missing view stops construction with
 * a NullPointerException that names its ID. getRoot and getRootLayout return the same root object,
 * typed as View and as LinearLayout.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterWidgetPreviewLayoutConversationWideSmallBinding {
    /**
     * Same object as rootView, because bind passes the root LinearLayout for both constructor
     * arguments.
     */
    public final LinearLayout background;
    public final TextView interpreterWidgetMyLanguage;
    public final TextView interpreterWidgetMySubLanguage;
    public final TextView interpreterWidgetOtherLanguage;
    public final TextView interpreterWidgetOtherSubLanguage;
    private final LinearLayout rootView;

    public static InterpreterWidgetPreviewLayoutConversationWideSmallBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes get no parent to build params from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static InterpreterWidgetPreviewLayoutConversationWideSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always false here and is done below with addView, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_conversation_wide_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private InterpreterWidgetPreviewLayoutConversationWideSmallBinding(LinearLayout rootView, LinearLayout background, TextView interpreterWidgetMyLanguage, TextView interpreterWidgetMySubLanguage, TextView interpreterWidgetOtherLanguage, TextView interpreterWidgetOtherSubLanguage) {
        this.rootView = rootView;
        this.background = background;
        this.interpreterWidgetMyLanguage = interpreterWidgetMyLanguage;
        this.interpreterWidgetMySubLanguage = interpreterWidgetMySubLanguage;
        this.interpreterWidgetOtherLanguage = interpreterWidgetOtherLanguage;
        this.interpreterWidgetOtherSubLanguage = interpreterWidgetOtherSubLanguage;
    }

    public static InterpreterWidgetPreviewLayoutConversationWideSmallBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so when the chain stops it still names the first
        // view not found. For example, if my_language is found but my_sub_language is not, id ends
        // as the my_sub_language ID and the message names that resource.
        int id;
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view message.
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
                        // Reached only when all four lookups returned non-null views.
                        return new InterpreterWidgetPreviewLayoutConversationWideSmallBinding(linearLayout, linearLayout, interpreter_widget_my_language, interpreter_widget_my_sub_language, interpreter_widget_other_language, interpreter_widget_other_sub_language);
                    }
                }
            }
        }
        // Reached only after a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
