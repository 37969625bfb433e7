/*
 * Wraps a call to ComposeTapToSetup or GlanceTapToSetup as a function of a Composer and an
 * Integer. The mode given to the constructor picks which one: 0 chooses the former and any other
 * value the latter.
 */
package com.samsung.android.app.interpreter.interpretation.widget;

import androidx.compose.runtime.Composer;
import app.functions.BinaryFunction;

public final class WidgetCallbackWithIndex implements BinaryFunction {

    public final long time;
    public final int index;
    public final int mode;
    public final InterpretationLegacyAppWidget widget;

    public WidgetCallbackWithIndex(InterpretationLegacyAppWidget widget, long time, int index, int mode) {
        this.mode = mode;
        this.widget = widget;
        this.time = time;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // mode에 따라 호출할 Composable 함수를 선택한다.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // ComposeTapToSetup's restart: time is its tap-to-set color, index its $changed.
                widget.ComposeTapToSetup(time, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
            // Any mode other than 0 lands here, since the caller's mode is stored unchecked.
            default:
                Composer composer1 = (Composer) p1;
                int changed1 = ((Integer) p2).intValue();
                // GlanceTapToSetup's restart.
                widget.GlanceTapToSetup(time, composer1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
