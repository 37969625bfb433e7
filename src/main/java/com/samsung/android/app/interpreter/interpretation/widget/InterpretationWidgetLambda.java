/*
 * Calls one of two composable functions with stored arguments, the Composer from invoke's first
 * argument, and flags built from a stored int. The InterpretationAppWidget constructor sets kind 0
 * and leads to WidgetPreview. The Modifier constructor sets kind 1 and leads to SeslSeekBar.
 * invoke's second argument is never read, and each branch returns Unit.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;

public final class InterpretationWidgetLambda implements app.functions.BinaryFunction {
    public final int kind;
    /**
     * Holds the InterpretationAppWidget receiver for kind 0 and the Modifier for kind 1.
     */
    public final Object target;
    public final boolean flag;
    public final int position;
    /**
     * Holds an AppWidgetState for kind 0 and a Function1 for kind 1.
     */
    public final Object payload;
    public final int changed;
    public final int defaults;

    public InterpretationWidgetLambda(InterpretationAppWidget target, int position, AppWidgetState payload, boolean flag, int changed, int defaults) {
        this.kind = 0;
        this.target = target;
        this.position = position;
        this.payload = payload;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public InterpretationWidgetLambda(androidx.compose.ui.Modifier target, boolean flag, int position, kotlin.jvm.functions.Function1 payload, int changed, int defaults) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.position = position;
        this.payload = payload;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The constructors fix kind to 0 or 1, so the default branch only ever serves the
        // SeslSeekBar shape and its casts match.
        switch (this.kind) {
            case 0:
                // WidgetPreview's restart: position is widgetId, changed the WidgetSize value, defaults its $changed.
                ((InterpretationAppWidget) this.target).WidgetPreview(this.position, (AppWidgetState) this.payload, this.flag, this.changed, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // SeslSeekBar's restart.
                SeslComposablesKt.SeslSeekBar((androidx.compose.ui.Modifier) this.target, this.flag, this.position, (kotlin.jvm.functions.Function1) this.payload, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }
}
