package com.samsung.android.app.interpreter.interpretation.view;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

/**
 * The result must be an IntSize. kind 0 sets the landscape screen size and any other kind the
 * portrait one, both on the same state.
 */
public final class AppWidgetResultCallback implements app.functions.UnaryFunction {
    public final int kind;
    public final MutableState<IntSize> state;

    public AppWidgetResultCallback(MutableState<IntSize> state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object result) {
        MutableState<IntSize> value = this.state;
        int id = this.kind;
        IntSize model = (IntSize) result;
        switch (id) {
            // The onSizeChanged of LandscapeScreen (0) and PortraitScreen: screenSize = it.
            case 0:
                value.setValue(model);
                return kotlin.Unit.INSTANCE;
            default:
                value.setValue(model);
                return kotlin.Unit.INSTANCE;
        }
    }
}
