/*
 * Binds the listening-mode fragment layout to typed fields so callers reach its views without
 * looking them up. Both inflate overloads end in bind. bind looks up each required child by id,
 * stops at the first one that is missing, and only then calls the private constructor, so a
 * returned binding holds no null view. The root view, cast to RelativeLayout, fills both the root
 * slot and the fragment-container field.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.view.widget.ListeningModeLanguageSelector;
import com.samsung.android.app.interpreter.interpretation.view.widget.MicButton;
import com.samsung.android.app.interpreter.interpretation.view.widget.ToggleButton;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultView;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once in the constructor, so the view references stay fixed
 * for the life of the binding.
 */
public final class LayoutListeningModeFragmentBinding {
    public final RelativeLayout listeningModeButtonContainer;
    public final View listeningModeFlexBg;
    public final RelativeLayout listeningModeFlexModeView;
    /**
     * Same object as rootView, because bind passes the root view for both constructor arguments.
     */
    public final RelativeLayout listeningModeFragmentContainer;
    public final MicButton listeningModeMicButton;
    public final View listeningModeNormalBg;
    public final LongResultView listeningModeOutputView;
    public final RelativeLayout listeningModeResultViewContainer;
    public final ListeningModeLanguageSelector listeningModeSubLanguageSelector;
    public final ToggleButton listeningModeTtsSettingButton;
    private final RelativeLayout rootView;

    /**
     * Builds a detached tree: there is no parent to lend layout parameters and nothing is
     * attached.
     */
    public static LayoutListeningModeFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * The inflater is always told not to attach, so the parent only supplies layout parameters; z
     * then decides whether addView runs. When z is true, viewGroup must be non-null because
     * addView is called on it directly.
     */
    public static LayoutListeningModeFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(AppResources.layout.layout_listening_mode_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Typed form of getRoot; both return the same RelativeLayout.
     */
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    private LayoutListeningModeFragmentBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, View view, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, MicButton micButton, View view2, LongResultView longResultView, RelativeLayout relativeLayout5, ListeningModeLanguageSelector listeningModeLanguageSelector, ToggleButton toggleButton) {
        this.rootView = relativeLayout;
        this.listeningModeButtonContainer = relativeLayout2;
        this.listeningModeFlexBg = view;
        this.listeningModeFlexModeView = relativeLayout3;
        this.listeningModeFragmentContainer = relativeLayout4;
        this.listeningModeMicButton = micButton;
        this.listeningModeNormalBg = view2;
        this.listeningModeOutputView = longResultView;
        this.listeningModeResultViewContainer = relativeLayout5;
        this.listeningModeSubLanguageSelector = listeningModeLanguageSelector;
        this.listeningModeTtsSettingButton = toggleButton;
    }

    /**
     * Each lookup stores its id in i before the result is tested, so when a check fails, i still
     * names the view that was absent. Lookups run in a fixed order and stop at the first null.
     * Example: if the mic button id is missing, control falls to the throw with i holding
     * listening_mode_mic_button, and the message reports that resource name.
     */
    public static LayoutListeningModeFragmentBinding bind(View view) {
        View findView;
        View findView2;
        int i = AppResources.id.listening_mode_button_container;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (relativeLayout != null && (findView = ViewBindings.findChildViewById(view, (i = AppResources.id.listening_mode_flex_bg))) != null) {
            i = AppResources.id.listening_mode_flex_mode_view;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (relativeLayout2 != null) {
                // The root must be a RelativeLayout or this cast throws ClassCastException; the
                // same object later serves as root and as fragment container.
                RelativeLayout relativeLayout3 = (RelativeLayout) view;
                i = AppResources.id.listening_mode_mic_button;
                MicButton micButton = (MicButton) ViewBindings.findChildViewById(view, i);
                if (micButton != null && (findView2 = ViewBindings.findChildViewById(view, (i = AppResources.id.listening_mode_normal_bg))) != null) {
                    i = AppResources.id.listening_mode_output_view;
                    LongResultView longResultView = (LongResultView) ViewBindings.findChildViewById(view, i);
                    if (longResultView != null) {
                        i = AppResources.id.listening_mode_result_view_container;
                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (relativeLayout4 != null) {
                            i = AppResources.id.listening_mode_sub_language_selector;
                            ListeningModeLanguageSelector listeningModeLanguageSelector = (ListeningModeLanguageSelector) ViewBindings.findChildViewById(view, i);
                            if (listeningModeLanguageSelector != null) {
                                i = AppResources.id.listening_mode_tts_setting_button;
                                ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(view, i);
                                if (toggleButton != null) {
                                    // relativeLayout3 is passed twice, first as the root and then
                                    // in the fragment-container position.
                                    return new LayoutListeningModeFragmentBinding(relativeLayout3, relativeLayout, findView, relativeLayout2, relativeLayout3, micButton, findView2, longResultView, relativeLayout4, listeningModeLanguageSelector, toggleButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id held in i
        // into its readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
