package com.samsung.android.app.interpreter.interpretation.widget;

public final class WidgetConfigurationSwitchSupplier implements y7.a_2 {

    public final int kind;

    public final y7.a_2 callback;

    public WidgetConfigurationSwitchSupplier(y7.a_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        y7.a_2 callback = this.callback;
        // Kinds 0 and 1 pick fixed click entries. Any other value, including 2 and negatives,
        // falls through to the my-language click entry. Every branch gets the same callback.
        switch (kind) {
            case 0:
                return WidgetConfigurationComposablesKt.otherLanguageClickEntry(callback);
            case 1:
                return WidgetConfigurationComposablesKt.modeSelectionClickEntry(callback);
            default:
                return WidgetConfigurationComposablesKt.myLanguageClickEntry(callback);
        }
    }
}
