package com.samsung.android.app.interpreter.interpretation.domain;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

import java.util.Locale;

/**
 * The owner is a Subject when this is used as a consumer and an AutoMicOnUseCase when it is run as
 * an action.
 */
public final class AutoMicOnAction implements io.reactivex.rxjava3.functions.Consumer<Object>, io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object owner;

    public AutoMicOnAction(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // The cast happens before the switch, so every kind needs a Subject owner.
        io.reactivex.rxjava3.subjects.Subject<Object> presenterView = (io.reactivex.rxjava3.subjects.Subject<Object>) this.owner;
        switch (i) {
            case 0:
                presenterView.onNext((InterpretState) obj);
                return;
            default:
                presenterView.onNext((Locale) obj);
                return;
        }
    }

    @Override
    public final void run() {
        AutoMicOnUseCase.runPendingAction((AutoMicOnUseCase) this.owner);
    }
}
