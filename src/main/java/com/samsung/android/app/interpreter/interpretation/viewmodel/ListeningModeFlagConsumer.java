/*
 * Pairs a captured boolean with each emitted value and hands both to a static
 * ListeningModeViewModel helper: setActiveOn for kind 0, setForegroundOn for kind 1, and
 * logForegroundTimeoutError for any other kind.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase;

// Consumer lambdas of ListeningModeViewModel capturing a flag, selected by kind.
public final class ListeningModeFlagConsumer implements Consumer {
    public final boolean flag;
    public final int kind;

    public ListeningModeFlagConsumer(boolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void accept(Object __value) {
        // Kinds 0 and 1 expect a ListeningModeUseCase, while the default expects a Throwable, so
        // an error consumer must be built with kind 2 or higher.
        switch (kind) {
            case 0:
                ListeningModeViewModel.setActiveOn(flag, (ListeningModeUseCase) __value);
                break;
            case 1:
                ListeningModeViewModel.setForegroundOn(flag, (ListeningModeUseCase) __value);
                break;
            default:
                ListeningModeViewModel.logForegroundTimeoutError(flag, (Throwable) __value);
                break;
        }
    }
}
