/*
 * Routes single-argument callbacks to static handlers on InterpretationViewModel, passing the
 * captured model first and the callback value second. The constructor only stores the model and
 * kind. The kind chosen there fixes which handler every later invoke reaches and which argument
 * type it needs. invoke returns that handler's result unchanged.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

import com.samsung.android.app.interpreter.interpretation.data.CancelReason;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

import java.util.Locale;

import app.functions.k;

// Dispatches to one of several lambda bodies, selected by kind.
public final class InterpretationFunctionDispatcher implements k {
    public final InterpretationViewModel model;
    public final int kind;

    public InterpretationFunctionDispatcher(InterpretationViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Expected value types by kind: 0 and 6 take a CancelReason, 1 to 4 and 7 to 9 a String, 5
        // a Locale, and 10 or any other kind an InterpretState. A value of another type throws
        // ClassCastException before the handler runs.
        switch (kind) {
            case 0:
                return InterpretationViewModel.onCancelled(model, (CancelReason) value);
            case 1:
                return InterpretationViewModel.onTextReceived(model, (String) value);
            case 2:
                return InterpretationViewModel.onTextUpdated(model, (String) value);
            case 3:
                return InterpretationViewModel.onTextChanged(model, (String) value);
            case 4:
                return InterpretationViewModel.onTextReady(model, (String) value);
            case 5:
                return InterpretationViewModel.onLocale(model, (Locale) value);
            case 6:
                return InterpretationViewModel.handleCancel(model, (CancelReason) value);
            case 7:
                return InterpretationViewModel.handleText(model, (String) value);
            case 8:
                return InterpretationViewModel.applyText(model, (String) value);
            case 9:
                return InterpretationViewModel.showText(model, (String) value);
            default:
                return InterpretationViewModel.onInterpretState(model, (InterpretState) value);
        }
    }
}
