/*
 * Feeds RxJava stream values into ListeningModeUseCase. As a Consumer, the kind chosen at
 * construction selects which use-case method gets the value, cast to that method's type. As a
 * Predicate, it asks the use case whether a TtsData item should pass. One object can serve both
 * roles, but the predicate ignores the kind.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice;
import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.data.TtsData;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

public final class ListeningModeConsumer implements io.reactivex.rxjava3.functions.Consumer<Object>, io.reactivex.rxjava3.functions.Predicate<Object> {
    public final int kind;
    public final ListeningModeUseCase useCase;

    public ListeningModeConsumer(ListeningModeUseCase listeningModeUseCase, int i) {
        this.kind = i;
        this.useCase = listeningModeUseCase;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.useCase.onMicOnTick((Long) obj);
                return;
            case 1:
                this.useCase.onStateChanged((InterpretState) obj);
                return;
            case 2:
                this.useCase.countTranslation((TranslationTextSet) obj);
                return;
            case 3:
                this.useCase.onRmsEnabledChanged((Boolean) obj);
                return;
            case 4:
                // Kind 4 unboxes the Boolean before the call, so a null value throws
                // NullPointerException here rather than inside the use case.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.useCase.setInterpreterActive(booleanValue);
                return;
            case 5:
                this.useCase.updateRmsValue((Long) obj);
                return;
            case 6:
                this.useCase.onResultReceived((androidx.core.util.Pair<Object, Object>) obj);
                return;
            case 7:
                this.useCase.setBtConnectedDevice((ConnectedDevice) obj);
                return;
            // Any kind outside 0 to 7 lands here and passes the value to onTts as TtsData.
            default:
                this.useCase.onTts((TtsData) obj);
                return;
        }
    }

    @Override // Predicate
    public final boolean test(Object obj) {
        return this.useCase.checkRunningForTts((TtsData) obj);
    }
}
