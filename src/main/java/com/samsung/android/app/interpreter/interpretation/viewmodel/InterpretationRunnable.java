package com.samsung.android.app.interpreter.interpretation.viewmodel;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

// Dispatches to one of several lambda bodies, selected by kind.
public final class InterpretationRunnable implements Runnable {
    public final InterpretationViewModel model;
    public final int kind;

    public InterpretationRunnable(InterpretationViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 is the TTS start action and every other value of kind, not just 1, the TTS end
        // action that the view model hands to ttsUseCase.setActions.
        switch (kind) {
            case 0:
                model.updateState(InterpretState.TTS_START);
                break;
            default:
                model.updateState(InterpretState.TTS_END);
                break;
        }
    }
}
