/*
 * Stores an AppWidgetState, a flag and an int, and passes them with the invoke arguments to one of
 * two ComposeWidgetTemplateKt functions picked by kind. The caller supplies kind. A value of 0
 * selects composeMediumTemplateLambda, and any other value selects mediumModeLambda.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;

public final class ComposeWidgetTemplateLambda implements y7.n_2 {

    public final int kind;

    public final AppWidgetState state;

    public final boolean flag;
    public final int changed;

    public ComposeWidgetTemplateLambda(AppWidgetState state, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Fields are read into locals once, and both branches pass them in the same order: state,
        // flag, then changed.
        int kind = this.kind;
        boolean flag = this.flag;
        AppWidgetState state = this.state;
        switch (kind) {
            case 0:
                return ComposeWidgetTemplateKt.composeMediumTemplateLambda(state, flag, this.changed, (U.o_2) composer, (Integer) flags);
            default:
                return ComposeWidgetTemplateKt.mediumModeLambda(state, flag, this.changed, (U.o_2) composer, (Integer) flags);
        }
    }
}
