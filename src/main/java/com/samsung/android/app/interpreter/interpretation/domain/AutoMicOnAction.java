package com.samsung.android.app.interpreter.interpretation.domain;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

import java.util.Locale;

/**
 * The owner is a j7.e_2 when this is used as a consumer and an AutoMicOnUseCase when it is run as
 * an action.
 */
public final class AutoMicOnAction implements T6.b_2, T6.a_2 {
    public final int kind;
    public final Object owner;

    public AutoMicOnAction(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // T6.b_2
    public final void accept(Object obj) {
        int i = this.kind;
        // The cast happens before the switch, so every kind needs a j7.e_2 owner.
        P6.k presenterView = (j7.e_2) this.owner;
        switch (i) {
            case 0:
                presenterView.D((InterpretState) obj);
                return;
            default:
                presenterView.D((Locale) obj);
                return;
        }
    }

    @Override // T6.a_2
    public final void run() {
        AutoMicOnUseCase.runPendingAction((AutoMicOnUseCase) this.owner);
    }
}
