/*
 * Calls either WidgetPreviewScreen or TranslationScreen's NormalTranslationText with stored
 * arguments, the Composer from invoke's first argument, and flags derived from changed. kind comes
 * from the caller: 0 selects WidgetPreviewScreen, and any other value selects the
 * TranslationScreen member. content is stored as kotlin.Function because the two targets need a
 * Function2 and a Function0.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import com.samsung.android.app.interpreter.translation.view.TranslationScreen;

public final class ScreenContentLambda implements app.functions.BinaryFunction {

    public final int kind;

    public final Object first;

    public final Object second;
    public final kotlin.Function content;
    public final int changed;
    public final int defaults;

    /**
     * Nothing here pairs kind with argument types. For kind 0, first and second must be Modifiers;
     * otherwise first must be a TranslationScreen and second a String.
     */
    public ScreenContentLambda(Object first, Object second, kotlin.Function content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // WidgetPreviewScreen's restart.
                WidgetPreviewScreenKt.WidgetPreviewScreen((androidx.compose.ui.Modifier) first, (androidx.compose.ui.Modifier) second, (kotlin.jvm.functions.Function2) this.content, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            default:
                // NormalTranslationText's restart (an internal member: the JVM name carries the module).
                ((TranslationScreen) first).NormalTranslationText$interpreter((String) second, (kotlin.jvm.functions.Function0) this.content, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }
}
