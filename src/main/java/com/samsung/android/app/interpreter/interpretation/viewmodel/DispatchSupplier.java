/*
 * Adapts view-model refresh calls to a Thunk: invoke casts the captured model according to kind,
 * calls one method on it and returns kotlin Unit as the thunk's result.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

import androidx.lifecycle.ViewModel;

import app.functions.Thunk;

// Dispatches to one of several lambda bodies, selected by kind.
public final class DispatchSupplier implements Thunk {
    public final ViewModel model;
    public final int kind;

    public DispatchSupplier(ViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 need an InterpretationMainViewModel and any other kind an
        // InterpreterSettingsViewModel; the wrong model type fails with ClassCastException only
        // when invoke runs, not when the object is built.
        switch (kind) {
            case 0:
                // loadData's languagesUpdateAction { updateLanguages() }.
                ((InterpretationMainViewModel) model).updateLanguages();
                return kotlin.Unit.INSTANCE;
            case 1:
                // onLangPackUpdated's onLoadDone.
                ((InterpretationMainViewModel) model).onLangPackUpdateLoaded();
                return kotlin.Unit.INSTANCE;
            default:
                // refreshTranslationLanguage's default onSuccess { loadData() }.
                ((InterpreterSettingsViewModel) model).loadData();
                return kotlin.Unit.INSTANCE;
        }
    }
}
