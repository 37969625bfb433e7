/*
 * Binds the toolbar title layout, a LinearLayout root holding a title and a subtitle TextSwitcher.
 * inflate loads the layout and passes it to bind. bind looks up the subtitle switcher first, then
 * the title switcher, and throws on the first one missing. The root doubles as titleContainer.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterpretationToolbarTitleBinding {
    /**
     * Same object as titleContainer; getRoot and getRootLayout both return it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextSwitcher subtitleTextSwitcher;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextSwitcher titleTextSwitcher;

    @NonNull
    public static LayoutInterpretationToolbarTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static LayoutInterpretationToolbarTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. With attachToParent true, the parent must be
        // non-null for the addView below.
        View root = layoutInflater.inflate(AppResources.layout.layout_interpretation_toolbar_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    private LayoutInterpretationToolbarTitleBinding(@NonNull LinearLayout rootView, @NonNull TextSwitcher subtitleTextSwitcher, @NonNull LinearLayout titleContainer, @NonNull TextSwitcher titleTextSwitcher) {
        this.rootView = rootView;
        this.subtitleTextSwitcher = subtitleTextSwitcher;
        this.titleContainer = titleContainer;
        this.titleTextSwitcher = titleTextSwitcher;
    }

    @NonNull
    public static LayoutInterpretationToolbarTitleBinding bind(@NonNull View rootView) {
        int missingId;
        TextSwitcher subtitleTextSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, AppResources.id.subtitle_text_switcher);
        if (subtitleTextSwitcher != null) {
            // The root is cast rather than looked up, since findChildViewById does not match the
            // root. A root that is not a LinearLayout throws ClassCastException.
            LinearLayout titleContainer = (LinearLayout) rootView;
            TextSwitcher titleTextSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, AppResources.id.title_text_switcher);
            if (titleTextSwitcher != null) {
                return new LayoutInterpretationToolbarTitleBinding((LinearLayout) rootView, subtitleTextSwitcher, titleContainer, titleTextSwitcher);
            }
            missingId = AppResources.id.title_text_switcher;
        } else {
            missingId = AppResources.id.subtitle_text_switcher;
        }
        // If both switchers are absent, only subtitle_text_switcher is named. It is checked first,
        // and title_text_switcher is then never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
