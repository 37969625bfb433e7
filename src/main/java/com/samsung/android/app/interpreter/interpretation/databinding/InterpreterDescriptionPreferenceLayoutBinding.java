/*
 * Binds the interpreter description preference layout. Its LinearLayout root doubles as the
 * container and holds a text container, a guide image and two description texts. bind casts the
 * root first, then looks up the four required children in a fixed order and throws at the first
 * one that is absent, so each call reports at most one missing ID. The inflate overloads build the
 * view tree and hand it to bind.
 */
package com.samsung.android.app.interpreter.interpretation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.app.interpreter.interpretation.AppResources;

import androidx.viewbinding.ViewBindings;

public final class InterpreterDescriptionPreferenceLayoutBinding {
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final LinearLayout container;
    public final RelativeLayout descriptionTextContainer;
    public final ImageView guideImage;
    public final TextView mainDescription;
    private final LinearLayout rootView;
    public final TextView termsAndConditionsDescription;

    private InterpreterDescriptionPreferenceLayoutBinding(LinearLayout rootView, LinearLayout container, RelativeLayout descriptionTextContainer, ImageView guideImage, TextView mainDescription, TextView termsAndConditionsDescription) {
        this.rootView = rootView;
        this.container = container;
        this.descriptionTextContainer = descriptionTextContainer;
        this.guideImage = guideImage;
        this.mainDescription = mainDescription;
        this.termsAndConditionsDescription = termsAndConditionsDescription;
    }

    public static InterpreterDescriptionPreferenceLayoutBinding bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException whatever its children are.
        LinearLayout container = (LinearLayout) rootView;
        int description_text_container = AppResources.id.description_text_container;
        // Lookups run in a fixed order: text container, guide image, main description, then terms
        // description. Each result is also cast, so a view with the right ID but the wrong type
        // throws ClassCastException rather than the NullPointerException below.
        RelativeLayout descriptionTextContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, description_text_container);
        if (descriptionTextContainer != null) {
            int guide_image = AppResources.id.guide_image;
            ImageView guideImage = (ImageView) ViewBindings.findChildViewById(rootView, guide_image);
            if (guideImage != null) {
                int main_description = AppResources.id.main_description;
                TextView mainDescription = (TextView) ViewBindings.findChildViewById(rootView, main_description);
                if (mainDescription != null) {
                    int terms_and_conditions_description = AppResources.id.terms_and_conditions_description;
                    TextView termsAndConditionsDescription = (TextView) ViewBindings.findChildViewById(rootView, terms_and_conditions_description);
                    if (termsAndConditionsDescription != null) {
                        return new InterpreterDescriptionPreferenceLayoutBinding(container, container, descriptionTextContainer, guideImage, mainDescription, termsAndConditionsDescription);
                    }
                    // Reached only after the first three views were found; the message carries the
                    // full resource name of the absent ID.
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(terms_and_conditions_description)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(main_description)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(guide_image)));
        }
        // For example, a root missing both the text container and the guide image reports only the
        // text container, because the guide image is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(description_text_container)));
    }

    public static InterpreterDescriptionPreferenceLayoutBinding inflate(LayoutInflater inflater) {
        return InterpreterDescriptionPreferenceLayoutBinding.inflate(inflater, null, false);
    }

    public static InterpreterDescriptionPreferenceLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LayoutInflater layoutInflater = inflater;
        ViewGroup viewGroup = parent;
        // The view is inflated with attach set to false and then added by hand. If attachToParent
        // is true and parent is null, addView throws NullPointerException.
        View root = layoutInflater.inflate(AppResources.layout.interpreter_description_preference_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return InterpreterDescriptionPreferenceLayoutBinding.bind(root);
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
