/*
 * Defers one of three LoadUseCase update actions until call runs, with kind choosing which one.
 * Each case returns kotlin.Unit.INSTANCE, so the Callable always yields a non-null value.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import java.util.concurrent.Callable;

public final class LoadUseCaseCallable implements Callable {
    public final int kind;
    public final LoadUseCase useCase;

    public LoadUseCaseCallable(LoadUseCase loadUseCase, int i) {
        this.kind = i;
        this.useCase = loadUseCase;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        LoadUseCase loadUseCase = this.useCase;
        switch (i) {
            case 0:
                loadUseCase.invalidateLanguageCodesAction();
                return kotlin.Unit.INSTANCE;
            case 1:
                loadUseCase.updateVoiceStylesAction();
                return kotlin.Unit.INSTANCE;
            // Kind 2 and any other number than 0 or 1 run updateLanguagesAction.
            default:
                loadUseCase.updateLanguagesAction();
                return kotlin.Unit.INSTANCE;
        }
    }
}
