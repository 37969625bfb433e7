package com.samsung.android.app.interpreter.interpretation.view;

import U.o_2;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;
import com.samsung.android.app.interpreter.interpretation.viewmodel.HistoryViewModel;
import com.samsung.android.app.interpreter.interpretation.viewmodel.InterpretationAboutViewModel;

/**
 * first, second and third are untyped, and their casts depend on kind. kind 0 expects an
 * AppWidgetConfigurationActivity, a g0.q_2 and an AppWidgetState; kind 1 a HistoryViewModel, an
 * AppBarLayout and a y7.k; any other kind an InterpretationAboutViewModel and two y7.a_2.
 */
public final class AppBarComposableLambda implements y7.n_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public AppBarComposableLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object index) {
        int i = this.kind;
        o_2 alignment = (o_2) composer;
        // A null or non-Integer second argument throws here, before any branch runs.
        int state = (Integer) index;
        switch (i) {
            case 0:
                return AppWidgetConfigurationActivity.renderWidgetPreviewSurface(
                        (AppWidgetConfigurationActivity) this.first,
                        (g0.q_2) this.second,
                        (AppWidgetState) this.third,
                        this.changed,
                        alignment,
                        state);
            case 1:
                return HistoryViewKt.showHistoryScreen(
                        (HistoryViewModel) this.first,
                        (AppBarLayout) this.second,
                        (y7.k) this.third,
                        this.changed,
                        alignment,
                        state);
            default:
                return com.samsung.android.app.interpreter.interpretation.view.InterpretationAboutViewKt.invokeAboutScreen(
                        (InterpretationAboutViewModel) this.first,
                        (y7.a_2) this.second,
                        (y7.a_2) this.third,
                        this.changed,
                        alignment,
                        state);
        }
    }
}
