package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

import com.samsung.android.app.interpreter.interpretation.view.widget.TipsScreenKt;
import com.samsung.android.app.interpreter.interpretation.widget.WidgetConfigurationComposablesKt;

/**
 * One class serves three call sites, and kind picks the target. Any kind other than 0 or 1 goes to
 * the widget category text entry.
 */
public final class ScreenContentLambda implements y7.n_2 {
    public final int kind;
    public final int first;
    public final int second;

    public ScreenContentLambda(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object index) {
        int i = this.kind;
        o_2 composerarg = (o_2) composer;
        // The second argument must be an Integer. Any other type throws ClassCastException, and
        // null fails on unboxing.
        int intValue = ((Integer) index).intValue();
        switch (i) {
            case 0:
                return com.samsung.android.app.interpreter.interpretation.view.HistoryViewKt.renderNoItemText(this.first, this.second, composerarg, intValue);
            case 1:
                return TipsScreenKt.renderTitle(this.first, this.second, composerarg, intValue);
            default:
                return WidgetConfigurationComposablesKt.categoryTextEntry(this.first, this.second, composerarg, intValue);
        }
    }
}
