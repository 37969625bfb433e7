/*
 * Provides InterpretationMainViewModel's error and pair-update callbacks as one UnaryFunction.
 * Error kinds hand the value to a failure handler and return kotlin Unit. Pair kinds ignore the
 * value and return the result of selectLanguageStatePair.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

import com.samsung.android.app.interpreter.interpretation.data.LanguagePair;

import app.functions.UnaryFunction;

// Dispatches to one of several lambda bodies, selected by kind.
public final class MainFunctionDispatcher implements UnaryFunction {
    public final InterpretationMainViewModel model;
    public final int kind;

    public MainFunctionDispatcher(InterpretationMainViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0, 1 and 3 need a Throwable and kinds 2 and 5 an Exception, so a Throwable that is
        // not an Exception throws ClassCastException under 2 or 5. Kind 4 and every kind above 5
        // never read the value, so it may be null there.
        switch (kind) {
            case 0:
                model.onGuestLanguageChangeFailed((Throwable) value);
                return kotlin.Unit.INSTANCE;
            case 1:
                model.onHostLanguageChangeFailed((Throwable) value);
                return kotlin.Unit.INSTANCE;
            // 2 and 5: loadData's and onLangPackUpdated's `{ e -> _exception.value = e }`.
            case 2:
                model.onLoadException((Exception) value);
                return kotlin.Unit.INSTANCE;
            case 3:
                model.onPreconditionsFailed((Throwable) value);
                return kotlin.Unit.INSTANCE;
            // 4 and others: the same pair update in onLangPackUpdated and the mode change.
            case 4:
                return model.selectLanguageStatePair();
            case 5:
                model.onLoadException((Exception) value);
                return kotlin.Unit.INSTANCE;
            default:
                return model.selectLanguageStatePair();
        }
    }
}
