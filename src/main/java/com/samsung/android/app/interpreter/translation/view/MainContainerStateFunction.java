package com.samsung.android.app.interpreter.translation.view;

import runtime.StateRecord;

import app.functions.Thunk;

/**
 * Deferred call whose only input is the captured state record. kind chooses among six static
 * helpers.
 */
public final class MainContainerStateFunction implements Thunk {
    public final int kind;
    public final StateRecord state;

    public MainContainerStateFunction(StateRecord state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TranslationScreen$MainContainer$10$3.MainContainer$lambda$11$lambda$10$lambda$9$lambda$8$lambda$5$lambda$2$lambda$1$lambda$0(this.state);
            case 1:
                return TranslationScreen$MainContainer$10$3.MainContainer$lambda$11$lambda$10$lambda$9$lambda$8$lambda$5$lambda$2$lambda$3(this.state);
            case 2:
                return TranslationScreen$MainContainer$11$1.MainContainer$lambda$11$lambda$10$lambda$7$lambda$6(this.state);
            case 3:
                return TranslationScreen$MainContainer$11$1.MainContainer$lambda$11$lambda$10$lambda$9$lambda$8$lambda$5$lambda$4$lambda$3$1(this.state);
            case 4:
                return TranslationScreen.TranslationDialog$lambda$10$lambda$5$lambda$4(this.state);
            // Kind 5 and any kind outside 0 to 4 end up here, so a mistyped kind still runs a
            // helper instead of throwing.
            default:
                return TranslationScreen.TranslationDialog$lambda$10$lambda$9$lambda$6(this.state);
        }
    }
}
