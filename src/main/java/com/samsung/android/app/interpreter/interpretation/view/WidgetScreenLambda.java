package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings;
import com.samsung.android.app.interpreter.interpretation.viewmodel.Backgrounds;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationScreenKt;

import z.x0_2;

/**
 * Both constructors fill the same fields, so one class serves two screens. kind records which
 * constructor ran and selects the callee in invoke.
 */
public final class WidgetScreenLambda implements y7.n_2 {
    public final int index;
    public final int backgroundColor;
    public final y7.k onProgressChange;
    public final y7.a_2 onTransparencyReset;
    public final y7.a_2 onBackgroundReset;
    public final y7.a_2 onApply;
    public final AppWidgetSettings settings;
    public final Backgrounds backgrounds;
    public final y7.k backgroundColorSetter;
    public final y7.k onTabClick;
    public final y7.k onHostLanguageSelected;
    public final boolean isHostLanguageSelected;
    public final boolean isGuestLanguageSelected;
    public final x0_2 widgetState;
    public final int screen;
    public final int backgroundSelectorVisible;
    public final int tabColor;
    public final int kind;
    public final Object target;

    /**
     * For kind 0, target holds the activity. The parameter order follows
     * renderWidgetConfigurationScreen, which takes the activity first and the settings early.
     */
    public WidgetScreenLambda(AppWidgetConfigurationActivity activity, AppWidgetSettings settings, y7.k onProgressChange, Backgrounds backgroundColorProvider, int index, int backgroundColor, y7.k backgroundColorSetter, y7.a_2 onTransparencyReset, y7.a_2 onBackgroundReset, y7.a_2 onApply, y7.k onTabClick, y7.k onHostLanguageSelected, boolean isHostLanguageSelected, boolean isGuestLanguageSelected, x0_2 widgetState, int screen, int backgroundSelectorVisible, int tabColor) {
        this.kind = 0;
        this.target = activity;
        this.settings = settings;
        this.onProgressChange = onProgressChange;
        this.backgrounds = backgroundColorProvider;
        this.index = index;
        this.backgroundColor = backgroundColor;
        this.backgroundColorSetter = backgroundColorSetter;
        this.onTransparencyReset = onTransparencyReset;
        this.onBackgroundReset = onBackgroundReset;
        this.onApply = onApply;
        this.onTabClick = onTabClick;
        this.onHostLanguageSelected = onHostLanguageSelected;
        this.isHostLanguageSelected = isHostLanguageSelected;
        this.isGuestLanguageSelected = isGuestLanguageSelected;
        this.widgetState = widgetState;
        this.screen = screen;
        this.backgroundSelectorVisible = backgroundSelectorVisible;
        this.tabColor = tabColor;
    }

    /**
     * For kind 1, the parameter order follows widgetConfigurationScreenComposable, which takes the
     * three y7.a_2 actions before the settings and an extra y7.k as its twelfth argument.
     */
    public WidgetScreenLambda(int index, int backgroundColor, y7.k onProgressChange, y7.a_2 onTransparencyReset, y7.a_2 onBackgroundReset, y7.a_2 onApply, AppWidgetSettings settings, Backgrounds backgrounds, y7.k backgroundColorSetter, y7.k onTabClick, y7.k onHostLanguageSelected, y7.k callback, boolean isHostLanguageSelected, boolean isGuestLanguageSelected, x0_2 widgetState, int screen, int backgroundSelectorVisible, int tabColor) {
        this.kind = 1;
        this.index = index;
        this.backgroundColor = backgroundColor;
        this.onProgressChange = onProgressChange;
        this.onTransparencyReset = onTransparencyReset;
        this.onBackgroundReset = onBackgroundReset;
        this.onApply = onApply;
        this.settings = settings;
        this.backgrounds = backgrounds;
        this.backgroundColorSetter = backgroundColorSetter;
        this.onTabClick = onTabClick;
        this.onHostLanguageSelected = onHostLanguageSelected;
        // invoke casts this back to y7.k, so for kind 1 only a y7.k may be stored here.
        this.target = callback;
        this.isHostLanguageSelected = isHostLanguageSelected;
        this.isGuestLanguageSelected = isGuestLanguageSelected;
        this.widgetState = widgetState;
        this.screen = screen;
        this.backgroundSelectorVisible = backgroundSelectorVisible;
        this.tabColor = tabColor;
    }

    @Override
    public final Object invoke(Object composer, Object index) {
        int i = this.kind;
        o_2 alignment = (o_2) composer;
        int animationSpec = (Integer) index;
        switch (i) {
            case 0:
                return AppWidgetConfigurationActivity.renderWidgetConfigurationScreen((AppWidgetConfigurationActivity) this.target, this.settings, this.onProgressChange, this.backgrounds, this.index, this.backgroundColor, this.backgroundColorSetter, this.onTransparencyReset, this.onBackgroundReset, this.onApply, this.onTabClick, this.onHostLanguageSelected, this.isHostLanguageSelected, this.isGuestLanguageSelected, this.widgetState, this.screen, this.backgroundSelectorVisible, this.tabColor, alignment, animationSpec);
            default:
                // Both branches pass the same field values, each in its own callee's order.
                // Reordering one call without changing its callee would silently swap values of
                // the same type.
                return WidgetConfigurationScreenKt.widgetConfigurationScreenComposable(this.index, this.backgroundColor, this.onProgressChange, this.onTransparencyReset, this.onBackgroundReset, this.onApply, this.settings, this.backgrounds, this.backgroundColorSetter, this.onTabClick, this.onHostLanguageSelected, (y7.k) this.target, this.isHostLanguageSelected, this.isGuestLanguageSelected, this.widgetState, this.screen, this.backgroundSelectorVisible, this.tabColor, alignment, animationSpec);
        }
    }

}
