/*
 * Passes the incoming value, together with the captured callback, to one of three TipsScreenKt
 * helpers chosen by kind: onTtsClick for kinds 0, 3 and 4, reportHeight for kinds 1 and 5, and
 * withHeightCallback for kind 2 and any other kind.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.functions.UnaryFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The value type follows kind: String for 0, 3 and 4; LayoutCoordinates for 1 and 5; Modifier for 2 and any other
 * kind.
 */
public final class TipsStateRouter implements UnaryFunction {
    public final int kind;
    public final UnaryFunction source;

    public TipsStateRouter(UnaryFunction source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // This assignment needs UnaryFunction to be a Function1, which is the form the helpers
        // take.
        Function1 source = this.source;
        switch (kind) {
            case 0:
                TipsScreenKt.onTtsClick(source, (String) value);
                return Unit.INSTANCE;
            case 1:
                TipsScreenKt.reportHeight(source, (LayoutCoordinates) value);
                return Unit.INSTANCE;
            case 2:
                // Only this path and the default return the helper's result; the other kinds
                // return Unit.
                return TipsScreenKt.withHeightCallback(source, (Modifier) value);
            case 3:
                TipsScreenKt.onTtsClick(source, (String) value);
                return Unit.INSTANCE;
            case 4:
                TipsScreenKt.onTtsClick(source, (String) value);
                return Unit.INSTANCE;
            case 5:
                TipsScreenKt.reportHeight(source, (LayoutCoordinates) value);
                return Unit.INSTANCE;
            // Any kind outside 0 to 5 also lands here.
            default:
                return TipsScreenKt.withHeightCallback(source, (Modifier) value);
        }
    }
}
