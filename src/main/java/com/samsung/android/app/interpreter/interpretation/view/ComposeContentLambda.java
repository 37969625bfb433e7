package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.viewmodel.Date;

import java.util.List;

public final class ComposeContentLambda implements y7.n_2 {
    public final int kind;
    public final Object target;
    public final int changed;

    /**
     * The constructor takes changed first, then kind, then target, which differs from the field
     * order.
     */
    public ComposeContentLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object index) {
        int i = this.kind;
        o_2 intent = (o_2) composer;
        int appWidgetIds = (Integer) index;
        // What target must be depends on kind: an AppWidgetConfigurationActivity, a
        // DebugTranslatorActivity, a Date, or, for any other kind, a List.
        switch (i) {
            case 0:
                return AppWidgetConfigurationActivity.renderWidgetConfigurationContent((AppWidgetConfigurationActivity) this.target, this.changed, intent, appWidgetIds);
            case 1:
                return DebugTranslatorActivity.renderDebugTranslatorContent((DebugTranslatorActivity) this.target, this.changed, intent, appWidgetIds);
            case 2:
                return HistoryViewKt.showDateText((Date) this.target, this.changed, intent, appWidgetIds);
            default:
                return PermissionsViewKt.invokePermissionsScreen((List) this.target, this.changed, intent, appWidgetIds);
        }
    }
}
