package com.samsung.android.app.interpreter.interpretation.domain;

import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice;
import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.data.TtsData;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

/**
 * Routes each value from a stream to the use case step chosen by kind. The value's type must match
 * that kind, or the cast throws ClassCastException.
 */
public final class ListeningModeConsumer implements T6.b_2, T6.d_2 {
    public final int kind;
    public final ListeningModeUseCase useCase;

    public ListeningModeConsumer(ListeningModeUseCase listeningModeUseCase, int i) {
        this.kind = i;
        this.useCase = listeningModeUseCase;
    }

    @Override // T6.b_2
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ListeningModeUseCase.dispatchMicOnTick(this.useCase, (Long) obj);
                return;
            case 1:
                ListeningModeUseCase.dispatchStateChanged(this.useCase, (InterpretState) obj);
                return;
            case 2:
                ListeningModeUseCase.dispatchTranslation(this.useCase, (TranslationTextSet) obj);
                return;
            case 3:
                ListeningModeUseCase.dispatchRmsEnabled(this.useCase, (Boolean) obj);
                return;
            // Unboxes before the call, so a null Boolean here throws NullPointerException.
            case 4:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.useCase.setInterpreterActive(booleanValue);
                return;
            case 5:
                ListeningModeUseCase.updateRms(this.useCase, (Long) obj);
                return;
            case 6:
                ListeningModeUseCase.dispatchResult(this.useCase, (G1.c_2) obj);
                return;
            case 7:
                this.useCase.setBtConnectedDevice((ConnectedDevice) obj);
                return;
            // Kind 8 and any kind above it are handled as TTS data.
            default:
                ListeningModeUseCase.dispatchTts(this.useCase, (TtsData) obj);
                return;
        }
    }

    /**
     * Ignores kind and always checks the TTS data against the same use case.
     */
    @Override // T6.d_2
    public final boolean test(Object obj) {
        return ListeningModeUseCase.isRunningForTts(this.useCase, (TtsData) obj);
    }
}
