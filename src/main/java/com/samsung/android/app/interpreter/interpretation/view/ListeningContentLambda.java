package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.widget.InterpretationLegacyAppWidget;

/**
 * Each constructor fills the shared fields differently. For kind 0, first and second hold state
 * and controller; for kind 1 they hold the widget provider and the id string.
 */
public final class ListeningContentLambda implements y7.n_2 {
    public final Object first;
    public final Object second;
    public final int kind;
    public final long value;
    public final int changed;

    public ListeningContentLambda(long value, U.a1_2 state, y7.k controller, int changed) {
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
        // For kind 1, value holds the widget options long and changed holds the new options int.
        this.value = appWidgetOptions;
        this.changed = newOptions;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) object1;
                int listeningState = (Integer) object2;
                return HistoryViewKt.showListeningContent(this.value, (U.a1_2) this.first, (y7.k) this.second, this.changed, composer, listeningState);
            default:
                o_2 intent = (o_2) object1;
                int appWidgetIds = (Integer) object2;
                return InterpretationLegacyAppWidget.invokeTapToSetup((InterpretationLegacyAppWidget) this.first, (String) this.second, this.value, this.changed, intent, appWidgetIds);
        }
    }
}
