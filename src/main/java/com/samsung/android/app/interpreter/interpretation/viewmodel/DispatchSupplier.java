package com.samsung.android.app.interpreter.interpretation.viewmodel;

import androidx.lifecycle.g0_2;

import app.functions.a_2;

// Dispatches to one of several lambda bodies, selected by kind.
public final class DispatchSupplier implements a_2 {
    public final g0_2 model;
    public final int kind;

    public DispatchSupplier(g0_2 model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 need an InterpretationMainViewModel and any other kind an
        // InterpreterSettingsViewModel; the cast fails if model has the other type.
        switch (kind) {
            case 0:
                return InterpretationMainViewModel.supplyResult((InterpretationMainViewModel) model);
            case 1:
                return InterpretationMainViewModel.supplyAlternateResult((InterpretationMainViewModel) model);
            default:
                return InterpreterSettingsViewModel.supplyResult((InterpreterSettingsViewModel) model);
        }
    }
}
