package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.interpretation.widget.InterpretationLegacyAppWidget;

/**
 * Each constructor fills the shared fields differently. Kind 0 restarts HistoryView's SeslCheckBox:
 * value is the timestamp, first and second the checked state and callback. Kind 1 restarts
 * InterpretationLegacyAppWidget's TapToSetup: first is the widget, second the text, value the color.
 */
public final class ListeningContentLambda implements app.functions.BinaryFunction {
    public final Object first;
    public final Object second;
    public final int kind;
    public final long value;
    public final int changed;

    public ListeningContentLambda(long value, androidx.compose.runtime.State state, kotlin.jvm.functions.Function1 controller, int changed) {
        this.kind = 0;
        this.value = value;
        this.first = state;
        this.second = controller;
        this.changed = changed;
    }

    public ListeningContentLambda(InterpretationLegacyAppWidget widgetProvider, String appWidgetId, long appWidgetOptions, int newOptions) {
        this.kind = 1;
        this.first = widgetProvider;
        this.second = appWidgetId;
        // For kind 1, value holds the tap-to-set color and changed the $changed flags.
        this.value = appWidgetOptions;
        this.changed = newOptions;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object1;
        ((Integer) object2).intValue();
        switch (this.kind) {
            case 0:
                // SeslCheckBox's restart: value is its timestamp, first and second its state and
                // callback.
                HistoryViewKt.SeslCheckBox(this.value, (androidx.compose.runtime.State) this.first, (kotlin.jvm.functions.Function1) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // TapToSetup's restart: second is its text and value its tap-to-set color.
                ((InterpretationLegacyAppWidget) this.first).TapToSetup((String) this.second, this.value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
