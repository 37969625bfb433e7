package com.samsung.android.app.interpreter.interpretation.viewmodel;

import T6.b_2;

import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase;

// Consumer lambdas of ListeningModeViewModel capturing a flag, selected by kind.
public final class ListeningModeFlagConsumer implements b_2 {
    public final boolean flag;
    public final int kind;

    public ListeningModeFlagConsumer(boolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void accept(Object __value) {
        // Kinds 0 and 1 expect a ListeningModeUseCase; every other kind treats the value as a
        // Throwable, with the captured flag always passed first.
        switch (kind) {
            case 0:
                ListeningModeViewModel.applyFlagToUseCase(flag, (ListeningModeUseCase) __value);
                break;
            case 1:
                ListeningModeViewModel.setFlagOnUseCase(flag, (ListeningModeUseCase) __value);
                break;
            default:
                ListeningModeViewModel.onFlagError(flag, (Throwable) __value);
                break;
        }
    }
}
