/*
 * Restart block for the widget configuration screen in one of two forms chosen by constructor:
 * kind 0 calls the activity's GetWidgetConfigurationScreen and kind 1 calls
 * WidgetConfigurationScreenKt.WidgetConfigurationScreen. Both forms fill the same fields, and
 * target holds the activity for kind 0 or an extra Function1 for kind 1. invoke takes the Composer
 * from its first argument, unboxes the second and passes the fields in each callee's own order,
 * with the last int passed as is.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import androidx.compose.runtime.Composer;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetSettings;
import com.samsung.android.app.interpreter.interpretation.viewmodel.Backgrounds;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationScreenKt;

import androidx.compose.foundation.ScrollState;

public final class WidgetScreenLambda implements app.functions.BinaryFunction {
    /**
     * index and backgroundColor lead the WidgetConfigurationScreen call but come fourth and fifth
     * in the GetWidgetConfigurationScreen call.
     */
    public final int index;
    public final int backgroundColor;
    public final kotlin.jvm.functions.Function1 onProgressChange;
    /**
     * The three Function0 actions keep the same relative order, onTransparencyReset,
     * onBackgroundReset then onApply, in both calls; swapping two compiles but changes which
     * action each slot receives.
     */
    public final kotlin.jvm.functions.Function0 onTransparencyReset;
    public final kotlin.jvm.functions.Function0 onBackgroundReset;
    public final kotlin.jvm.functions.Function0 onApply;
    public final AppWidgetSettings settings;
    public final Backgrounds backgrounds;
    /**
     * backgroundColorSetter, onTabClick and onHostLanguageSelected are all Function1 and adjacent
     * in both calls, so their order needs the same care.
     */
    public final kotlin.jvm.functions.Function1 backgroundColorSetter;
    public final kotlin.jvm.functions.Function1 onTabClick;
    public final kotlin.jvm.functions.Function1 onHostLanguageSelected;
    /**
     * The two booleans sit side by side in both calls, so swapping them also compiles.
     */
    public final boolean isHostLanguageSelected;
    public final boolean isGuestLanguageSelected;
    /**
     * widgetState is the last value before the Composer in both calls.
     */
    public final ScrollState widgetState;
    public final int screen;
    /**
     * Unlike screen, this flag word gets no bit 0 before updateChangedFlags.
     */
    public final int backgroundSelectorVisible;
    /**
     * Passed last and unchanged, without updateChangedFlags.
     */
    public final int tabColor;
    public final int kind;
    /**
     * Kind 0 stores the AppWidgetConfigurationActivity here and kind 1 the extra Function1; the
     * casts in invoke rely on this pairing.
     */
    public final Object target;

    /**
     * After the leading activity, the parameters follow GetWidgetConfigurationScreen's argument
     * order, and backgroundColorProvider is stored as backgrounds.
     */
    public WidgetScreenLambda(AppWidgetConfigurationActivity activity, AppWidgetSettings settings, kotlin.jvm.functions.Function1 onProgressChange, Backgrounds backgroundColorProvider, int index, int backgroundColor, kotlin.jvm.functions.Function1 backgroundColorSetter, kotlin.jvm.functions.Function0 onTransparencyReset, kotlin.jvm.functions.Function0 onBackgroundReset, kotlin.jvm.functions.Function0 onApply, kotlin.jvm.functions.Function1 onTabClick, kotlin.jvm.functions.Function1 onHostLanguageSelected, boolean isHostLanguageSelected, boolean isGuestLanguageSelected, ScrollState widgetState, int screen, int backgroundSelectorVisible, int tabColor) {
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
     * three kotlin.jvm.functions.Function0 actions before the settings and an extra kotlin.jvm.functions.Function1 as its twelfth argument.
     */
    public WidgetScreenLambda(int index, int backgroundColor, kotlin.jvm.functions.Function1 onProgressChange, kotlin.jvm.functions.Function0 onTransparencyReset, kotlin.jvm.functions.Function0 onBackgroundReset, kotlin.jvm.functions.Function0 onApply, AppWidgetSettings settings, Backgrounds backgrounds, kotlin.jvm.functions.Function1 backgroundColorSetter, kotlin.jvm.functions.Function1 onTabClick, kotlin.jvm.functions.Function1 onHostLanguageSelected, kotlin.jvm.functions.Function1 callback, boolean isHostLanguageSelected, boolean isGuestLanguageSelected, ScrollState widgetState, int screen, int backgroundSelectorVisible, int tabColor) {
        // Only this constructor sets kind 1 and only the first sets kind 0, so kind is always 0 or
        // 1 and the default branch always means kind 1.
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
        // invoke casts this back to kotlin.jvm.functions.Function1, so for kind 1 only a kotlin.jvm.functions.Function1 may be stored here.
        this.target = callback;
        this.isHostLanguageSelected = isHostLanguageSelected;
        this.isGuestLanguageSelected = isGuestLanguageSelected;
        this.widgetState = widgetState;
        this.screen = screen;
        this.backgroundSelectorVisible = backgroundSelectorVisible;
        this.tabColor = tabColor;
    }

    /**
     * Every value passed on comes from the fields fixed at construction or the Composer given
     * here.
     */
    @Override
    public final Object invoke(Object composer, Object index) {
        int i = this.kind;
        Composer alignment = (Composer) composer;
        // The second argument must be a non-null Integer for the unboxing to succeed.
        int animationSpec = (Integer) index;
        switch (i) {
            // target is always the activity here, since only the first constructor produces kind
            // 0.
            case 0:
                // GetWidgetConfigurationScreen's restart: screen and backgroundSelectorVisible are its two $changed, tabColor its $default.
                ((AppWidgetConfigurationActivity) this.target).GetWidgetConfigurationScreen(this.settings, this.onProgressChange, this.backgrounds, this.index, this.backgroundColor, this.backgroundColorSetter, this.onTransparencyReset, this.onBackgroundReset, this.onApply, this.onTabClick, this.onHostLanguageSelected, this.isHostLanguageSelected, this.isGuestLanguageSelected, this.widgetState, alignment, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.screen | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.backgroundSelectorVisible), this.tabColor);
                return kotlin.Unit.INSTANCE;
            default:
                // Both branches pass the same field values, each in its own callee's order.
                // Reordering one call without changing its callee would silently swap values of
                // the same type.
                // WidgetConfigurationScreen's restart.
                WidgetConfigurationScreenKt.WidgetConfigurationScreen(this.index, this.backgroundColor, this.onProgressChange, this.onTransparencyReset, this.onBackgroundReset, this.onApply, this.settings, this.backgrounds, this.backgroundColorSetter, this.onTabClick, this.onHostLanguageSelected, (kotlin.jvm.functions.Function1) this.target, this.isHostLanguageSelected, this.isGuestLanguageSelected, this.widgetState, alignment, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.screen | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.backgroundSelectorVisible), this.tabColor);
                return kotlin.Unit.INSTANCE;
        }
    }

}
