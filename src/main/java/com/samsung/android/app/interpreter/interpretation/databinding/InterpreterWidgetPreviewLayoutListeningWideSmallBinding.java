/*
 * Inflates and binds the interpreter_widget_preview_layout_listening_wide_small layout. A
 * LinearLayout root must contain four TextViews: my language, my sub-language, other language and
 * other sub-language. inflate builds the tree and delegates to bind. bind finds the four in that
 * order and builds the instance only when every lookup succeeds. The first missing ID aborts with
 * a NullPointerException naming that resource. background and rootView end up as the same root
 * object.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterWidgetPreviewLayoutListeningWideSmallBinding {
    /**
     * bind passes the root for this argument too, so it aliases rootView.
     */
    public final LinearLayout background;
    public final TextView interpreterWidgetMyLanguage;
    public final TextView interpreterWidgetMySubLanguage;
    public final TextView interpreterWidgetOtherLanguage;
    public final TextView interpreterWidgetOtherSubLanguage;
    private final LinearLayout rootView;

    public static InterpreterWidgetPreviewLayoutListeningWideSmallBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static InterpreterWidgetPreviewLayoutListeningWideSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while parent still determines the root's layout
        // params. A true attachToParent with a null parent would fail at addView.
        View root = inflater.inflate(AppResources.layout.interpreter_widget_preview_layout_listening_wide_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private InterpreterWidgetPreviewLayoutListeningWideSmallBinding(LinearLayout rootView, LinearLayout background, TextView interpreterWidgetMyLanguage, TextView interpreterWidgetMySubLanguage, TextView interpreterWidgetOtherLanguage, TextView interpreterWidgetOtherSubLanguage) {
        this.rootView = rootView;
        this.background = background;
        this.interpreterWidgetMyLanguage = interpreterWidgetMyLanguage;
        this.interpreterWidgetMySubLanguage = interpreterWidgetMySubLanguage;
        this.interpreterWidgetOtherLanguage = interpreterWidgetOtherLanguage;
        this.interpreterWidgetOtherSubLanguage = interpreterWidgetOtherSubLanguage;
    }

    public static InterpreterWidgetPreviewLayoutListeningWideSmallBinding bind(View rootView) {
        // Overwritten before each lookup, so after a failure it is the ID that came back null. For
        // example, if the first three are found but other_sub_language is not, the message names
        // other_sub_language.
        int id;
        // The cast comes first, so a wrong root type throws ClassCastException before any child is
        // checked.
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
                        // Only reached when all four TextViews were found.
                        return new InterpreterWidgetPreviewLayoutListeningWideSmallBinding(linearLayout, linearLayout, interpreter_widget_my_language, interpreter_widget_my_sub_language, interpreter_widget_other_language, interpreter_widget_other_sub_language);
                    }
                }
            }
        }
        // id still holds the ID of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
