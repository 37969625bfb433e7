/*
 * A no-argument function that invokes a stored Function0 and returns Unit, dropping whatever the
 * callback itself returns.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

public final class WidgetConfigurationSwitchSupplier implements app.functions.Thunk {

    public final int kind;

    public final kotlin.jvm.functions.Function0 callback;

    /**
     * callback is used as given, so a null callback fails only when invoke runs.
     */
    public WidgetConfigurationSwitchSupplier(kotlin.jvm.functions.Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function0 callback = this.callback;
        // All three branches run the same call and return, so kind, including any value outside 0
        // to 2, does not change the outcome.
        switch (kind) {
            case 0:
                // OtherLanguageSelection's onClick = { onGuestClick() } (WidgetConfigurationComposablesKt.kt); the other two likewise.
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                // ModeSelectionPreference's onClick = { onModeClick() }.
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                // MyLanguageSelection's onClick = { onHostClick() }.
                callback.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
