package com.samsung.android.app.interpreter.interpretation.viewmodel;

import T6.b_2;
import T6.c_2;

import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;

// Consumer and mapping lambdas of ListeningModeViewModel, selected by kind.
public final class ListeningModeDispatcher implements b_2, c_2 {
    public final ListeningModeViewModel model;
    public final int kind;

    public ListeningModeDispatcher(ListeningModeViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void accept(Object __value) {
        // Kind 1 has no case of its own; for any unmatched kind, accept falls to the default and
        // expects an InterpretState.
        switch (kind) {
            case 0:
                ListeningModeViewModel.applyUseCase(model, (ListeningModeUseCase) __value);
                break;
            case 2:
                ListeningModeViewModel.onBooleanChanged(model, (Boolean) __value);
                break;
            case 3:
                ListeningModeViewModel.handleUseCase(model, (ListeningModeUseCase) __value);
                break;
            case 4:
                ListeningModeViewModel.onMediaEvent(model, (MediaEvent) __value);
                break;
            default:
                ListeningModeViewModel.onInterpretState(model, (InterpretState) __value);
                break;
        }
    }

    @Override
    public Object apply(Object lambdaValue) {
        // Mapping ignores kind, so every instance maps text through mapText on the captured model;
        // the argument must be a String.
        return ListeningModeViewModel.mapText(model, (String) lambdaValue);
    }
}
