package com.samsung.android.app.interpreter.translation.view;

import runtime.StateRecord;

import app.functions.Thunk;
import app.functions.UnaryFunction;

/**
 * Deferred call over a callback and a state record. Kind 0, kind 1 and every other kind each go to
 * a different helper.
 */
public final class MainContainerFunction implements Thunk {
    public final int kind;
    public final UnaryFunction callback;
    public final StateRecord state;

    /**
     * The constructor takes state before callback, but every helper receives callback first.
     */
    public MainContainerFunction(int kind, StateRecord state, UnaryFunction callback) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TranslationScreen$MainContainer$10$1.MainContainer$lambda$11$lambda$10$lambda$9$lambda$8$lambda$7(this.callback, this.state);
            case 1:
                return TranslationScreen$MainContainer$10$2.MainContainer$lambda$11$lambda$10$lambda$9$lambda$8$lambda$5$lambda$4$lambda$3(this.callback, this.state);
            default:
                return TranslationScreen.TranslationDialog$lambda$10$lambda$5$lambda$4$lambda$3(this.callback, this.state);
        }
    }
}
