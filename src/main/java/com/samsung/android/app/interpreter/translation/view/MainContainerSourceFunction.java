package com.samsung.android.app.interpreter.translation.view;

import runtime.StateRecord;

import app.functions.Thunk;

import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel;

/**
 * kind sets target's type: a TranslationViewModel for kind 0 and a Thunk for any other kind. A
 * mismatch throws ClassCastException only when invoke runs, not at construction.
 */
public final class MainContainerSourceFunction implements Thunk {
    public final int kind;
    public final Object target;
    public final StateRecord state;

    public MainContainerSourceFunction(Object target, StateRecord state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TranslationScreen$MainContainer$10$3.MainContainer$lambda$11$lambda$10$lambda$9$lambda$8$lambda$5$lambda$2$lambda$1((TranslationViewModel) this.target, this.state);
            default:
                return TranslationScreen.TranslationDialog$lambda$10$lambda$5$lambda$4$lambda$0((Thunk) this.target, this.state);
        }
    }
}
