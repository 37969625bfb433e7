/*
 * A no-argument function that calls a stored Function1 with a fixed argument chosen by kind, then
 * returns Unit. The possible arguments are three WidgetBackground values, two Booleans and two
 * InterpretationMode codes.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

public final class WidgetScreenSupplier implements app.functions.Thunk {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * kind maps to the argument as follows: 0 gives MATCH, 1 LIGHT, 2 DARK, 3 TRUE, 4 FALSE, and 5
     * the CONVERSATION_MODE code. Any other value, such as 6 or -1, gives the LISTENING_MODE code.
     */
    public WidgetScreenSupplier(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // callback is a plain Function1, so nothing here checks that the argument a kind produces
        // is the type the callback expects. The callback's own return value is dropped.
        switch (this.kind) {
            case 0:
                // WidgetConfigurationScreen's onClickMatch/onClickWhite/onClickDark: { onBackgroundChanged(WidgetBackground.X) }.
                this.callback.invoke(com.samsung.android.app.interpreter.common.CommonContract.WidgetBackground.MATCH);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(com.samsung.android.app.interpreter.common.CommonContract.WidgetBackground.LIGHT);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(com.samsung.android.app.interpreter.common.CommonContract.WidgetBackground.DARK);
                return kotlin.Unit.INSTANCE;
            case 3:
                // WidgetConfigurationScreenLegacy's onClickWhite = { onThemeWhite(true) } and onClickDark = { onThemeWhite(false) }.
                this.callback.invoke(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 5:
                // WidgetModeSelectionScreen's row clicks: onSelectMode(InterpretationMode.X.code).
                this.callback.invoke(com.samsung.android.app.interpreter.common.CommonContract.InterpretationMode.CONVERSATION_MODE.getCode());
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(com.samsung.android.app.interpreter.common.CommonContract.InterpretationMode.LISTENING_MODE.getCode());
                return kotlin.Unit.INSTANCE;
        }
    }
}
