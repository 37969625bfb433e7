package com.samsung.android.app.interpreter.interpretation.widget;

public final class WidgetScreenSupplier implements y7.a_2 {
    public final int kind;
    public final y7.k callback;

    public WidgetScreenSupplier(y7.k callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 each map to one fixed action on the same callback. Any value outside that
        // range, including negatives, selects listening mode.
        switch (this.kind) {
            case 0:
                return WidgetConfigurationScreenKt$WidgetConfigurationScreen$1$1.selectMatchBackground(this.callback);
            case 1:
                return WidgetConfigurationScreenKt$WidgetConfigurationScreen$1$1.selectLightBackground(this.callback);
            case 2:
                return WidgetConfigurationScreenKt$WidgetConfigurationScreen$1$1.selectDarkBackground(this.callback);
            case 3:
                return WidgetConfigurationScreenKt.notifyDarkModeEnabled(this.callback);
            case 4:
                return WidgetConfigurationScreenKt.notifyDarkModeDisabled(this.callback);
            case 5:
                return WidgetModeSelectionScreenKt.selectConversationMode(this.callback);
            default:
                return WidgetModeSelectionScreenKt.selectListeningMode(this.callback);
        }
    }
}
