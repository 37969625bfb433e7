/*
 * A one-argument function that, by kind, passes its argument as a Throwable to
 * onLanguageRefreshFailed or as a Boolean to ignoreBackgroundToggle, and returns that call's
 * result.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

public final class WidgetFlagFunction implements y7.k {

    public final int kind;

    /**
     * Kind 0 needs Throwable input, and any other kind needs Boolean input; a non-null argument of
     * another type throws ClassCastException.
     */
    public WidgetFlagFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return InterpretationAppWidget$CollectSupportedLanguages$1$1$1.onLanguageRefreshFailed((Throwable) value);
            default:
                return WidgetConfigurationScreenKt.ignoreBackgroundToggle((Boolean) value);
        }
    }
}
