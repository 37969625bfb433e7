/*
 * A bar with two language buttons. The guest language is shown on the input button and the host
 * language on the output button, and each button runs the action given for its side. In onMeasure,
 * the width is capped at 488 dp on screens wider than 479 dp, and is always measured exactly.
 * setNeedToSelectLanguage switches the buttons to a select-language prompt and points a tip popup
 * at one of them. That tip is dismissed on destroy, on configuration change and when the bar stops
 * being visible.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.android.app.interpreter.interpretation.AppResources;
import com.samsung.android.app.interpreter.interpretation.util.UiUtils;

public class ListeningModeLanguageSelector extends LinearLayout {
    /**
     * This cap applies only when needCustomWidth is true. It is converted to pixels once, in the
     * constructor.
     */
    private static final int CUSTOM_MAX_WIDTH_IN_DP = 488;
    /**
     * This keeps the density that was in effect at construction; a later configuration change does
     * not recompute it.
     */
    private final int mCustomWidth;
    private final LanguageSelectButton mInputLanguage;
    private final LanguageSelectButton mOutputLanguage;
    /**
     * The tip is owned by this view, so every path that hides or tears down the bar dismisses it.
     */
    private final SelectLanguageTipPopup mTipPopup = new SelectLanguageTipPopup();

    public ListeningModeLanguageSelector(Context context) {
        this(context, null);
    }

    public ListeningModeLanguageSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListeningModeLanguageSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Because this view is passed as root, the inflated children are attached to it and root
        // refers to this same view.
        View root = View.inflate(getContext(), AppResources.layout.listening_mode_language_selector, this);
        mInputLanguage = (LanguageSelectButton) root.findViewById(AppResources.id.language_selector_input_button);
        mOutputLanguage = (LanguageSelectButton) root.findViewById(AppResources.id.language_selector_output_button);
        // For example, at a density of 2, 488 dp becomes 976 px.
        this.mCustomWidth = (int) UiUtils.convertDpToPx(context, CUSTOM_MAX_WIDTH_IN_DP);
    }

    // Entry points used by the click listeners set on the language buttons.
    public static void onHostButtonClick(Runnable runnable, View view) {
        invokeHostAction(runnable, view);
    }

    public static void onGuestButtonClick(Runnable runnable, View view) {
        invokeGuestAction(runnable, view);
    }

    /**
     * The prompt text is read fresh from resources each time, so it follows the current locale.
     */
    private String getSelectlanguageString() {
        return getContext().getString(AppResources.string.interpretation_select_language);
    }

    private static void invokeHostAction(Runnable runnable, View view) {
        runnable.run();
    }

    private static void invokeGuestAction(Runnable runnable, View view) {
        runnable.run();
    }

    private boolean needCustomWidth() {
        // Only screens 480 dp or wider get the capped width.
        return getContext().getResources().getConfiguration().screenWidthDp > 479;
    }

    public void destroy() {
        this.mTipPopup.dismissIfShowing();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.mTipPopup.dismissIfShowing();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int customWidthSpec;
        if (needCustomWidth()) {
            int currentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int maxWidth = this.mCustomWidth;
            // This takes the smaller of the offered width and the cap.
            if (currentWidth < maxWidth) {
                customWidthSpec = View.MeasureSpec.makeMeasureSpec(currentWidth, 1073741824);
            } else {
                customWidthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, 1073741824);
            }
        } else {
            customWidthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), 1073741824);
        }
        super.onMeasure(customWidthSpec, heightMeasureSpec);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled bar is dimmed to 40% opacity.
        setAlpha(enabled ? 1.0f : 0.4f);
        // View.setEnabled does not pass down to children, so both buttons are set explicitly to
        // keep them in step with the bar.
        this.mInputLanguage.setEnabled(enabled);
        this.mOutputLanguage.setEnabled(enabled);
    }

    public void setLanguageToGuestButton(String language, boolean showSelectPrompt) {
        // The guest language goes on the input button. When showSelectPrompt is true, the prompt
        // replaces the name.
        this.mInputLanguage.setLanguage(showSelectPrompt ? getSelectlanguageString() : language);
    }

    public void setLanguageToHostButton(String language, boolean showSelectPrompt) {
        // The host language goes on the output button, and the same prompt rule applies.
        this.mOutputLanguage.setLanguage(showSelectPrompt ? getSelectlanguageString() : language);
    }

    public void setNeedToSelectLanguage(boolean showGuest, boolean showHost) {
        // The call does nothing unless the bar is VISIBLE and has been laid out with a nonzero
        // height. In that case, neither the prompt text nor the tip is applied.
        if (getVisibility() == 0 && getHeight() != 0) {
            if (showGuest) {
                this.mInputLanguage.setLanguage(getSelectlanguageString());
            }
            if (showHost) {
                this.mOutputLanguage.setLanguage(getSelectlanguageString());
            }
            // Only one tip is shown, and host wins. If both flags are true, both buttons show the
            // prompt, but the tip points at the output button.
            if (showHost) {
                this.mTipPopup.show(this.mOutputLanguage);
            } else if (showGuest) {
                this.mTipPopup.show(this.mInputLanguage);
            }
        }
    }

    public void setOnGuestButtonClickAction(Runnable runnable) {
        // This replaces any earlier listener on the input button. The clicked view is ignored.
        this.mInputLanguage.setOnClickListener(v -> runnable.run());
    }

    public void setOnHostButtonClickAction(Runnable runnable) {
        // This replaces any earlier listener on the output button.
        this.mOutputLanguage.setOnClickListener(v -> runnable.run());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any value other than VISIBLE (INVISIBLE or GONE) dismisses the tip.
        if (visibility != 0) {
            this.mTipPopup.dismissIfShowing();
        }
    }
}
