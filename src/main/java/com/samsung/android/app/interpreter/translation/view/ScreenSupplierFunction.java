package com.samsung.android.app.interpreter.translation.view;

import app.functions.Thunk;

/**
 * Wraps one Thunk, and kind picks which of four static helpers receives it.
 */
public final class ScreenSupplierFunction implements Thunk {
    public final int kind;
    public final Thunk action;

    public ScreenSupplierFunction(Thunk action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TranslationScreen$ExpandableText$2.ExpandableText$lambda$0$lambda$48$lambda$47(this.action);
            case 1:
                return TranslationScreen$TranslationDialog$1.TranslationDialog$lambda$10$lambda$7$lambda$6(this.action);
            case 2:
                return TranslationScreen.DefaultTranslationScreen$lambda$21(this.action);
            // Kind 3 and every out-of-range kind take this branch.
            default:
                return TranslationScreen.DefaultTranslationScreen$lambda$22(this.action);
        }
    }
}
