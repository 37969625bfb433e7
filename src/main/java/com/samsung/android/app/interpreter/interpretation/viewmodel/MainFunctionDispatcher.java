package com.samsung.android.app.interpreter.interpretation.viewmodel;

import com.samsung.android.app.interpreter.interpretation.data.LanguagePair;

import app.functions.k;

// Dispatches to one of several lambda bodies, selected by kind.
public final class MainFunctionDispatcher implements k {
    public final InterpretationMainViewModel model;
    public final int kind;

    public MainFunctionDispatcher(InterpretationMainViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The kind fixes the expected argument type: 0, 1 and 3 take a Throwable, 2 and 5 an
        // Exception, 4 and all others a LanguagePair.
        switch (kind) {
            case 0:
                // Kinds 0 and 1 are the error counterparts of the guest and host completion
                // handlers in MainActionRunnable.
                return InterpretationMainViewModel$onGuestLanguageChangedByUser$1.onError(model, (Throwable) value);
            case 1:
                return InterpretationMainViewModel$onHostLanguageChangedByUser$1.onError(model, (Throwable) value);
            case 2:
                return InterpretationMainViewModel.onException(model, (Exception) value);
            case 3:
                return InterpretationMainViewModel.onError(model, (Throwable) value);
            case 4:
                return InterpretationMainViewModel.onLanguagePair(model, (LanguagePair) value);
            case 5:
                return InterpretationMainViewModel.handleException(model, (Exception) value);
            default:
                return InterpretationMainViewModel.handleLanguagePair(model, (LanguagePair) value);
        }
    }
}
