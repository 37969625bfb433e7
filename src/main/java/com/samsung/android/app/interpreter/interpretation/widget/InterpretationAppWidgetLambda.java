/*
 * Stores twelve arguments and, on invoke, passes all of them in constructor order, followed by the
 * two invoke arguments, to InterpretationAppWidget.templateWidgetScreenComposable. There is no
 * kind switch, so each instance always makes the same call with the same stored values.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import com.samsung.android.app.interpreter.interpretation.viewmodel.AppWidgetState;

public final class InterpretationAppWidgetLambda implements y7.n_2 {

    public final InterpretationAppWidget widget;

    public final int position;

    public final AppWidgetState state;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final d2.a_2 primaryStyle;

    public final d2.a_2 secondaryStyle;

    public final int mode;
    public final long primaryValue;

    public final long secondaryValue;

    /**
     * changed and changedExtra are passed on as two separate ints, and neither is combined with
     * the invoke flags here.
     */
    public final int changed;
    public final int changedExtra;

    /**
     * The order of the forwarding call in invoke mirrors this parameter list exactly. Adding,
     * removing or reordering a parameter needs the same change in invoke and in the callee, or
     * values land in the wrong slots; the two long and two d2.a_2 pairs would not even fail to
     * compile.
     */
    public InterpretationAppWidgetLambda(InterpretationAppWidget widget, int position, AppWidgetState state, boolean primaryFlag, boolean secondaryFlag, d2.a_2 primaryStyle, d2.a_2 secondaryStyle, int mode, long primaryValue, long secondaryValue, int changed, int changedExtra) {
        this.widget = widget;
        this.position = position;
        this.state = state;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.primaryStyle = primaryStyle;
        this.secondaryStyle = secondaryStyle;
        this.mode = mode;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return InterpretationAppWidget.templateWidgetScreenComposable(this.widget, this.position, this.state, this.primaryFlag, this.secondaryFlag, this.primaryStyle, this.secondaryStyle, this.mode, this.primaryValue, this.secondaryValue, this.changed, this.changedExtra, (U.o_2) composer, (Integer) flags);
    }
}
