/*
 * Builds a no-argument click handler over a target and a MutableState. Kind 0 treats target as a
 * TranslationViewModel and swaps the languages. Any other kind treats target as a Function0 and
 * runs the expand button handler with the state.
 */
package com.samsung.android.app.interpreter.translation.view;

import androidx.compose.runtime.MutableState;

import app.functions.Thunk;

import com.samsung.android.app.interpreter.translation.viewmodel.TranslationViewModel;

public final class MainContainerSourceFunction implements Thunk {
    public final int kind;
    /**
     * The type of target depends on kind. A mismatch fails with ClassCastException only when
     * invoke runs, not when the object is built.
     */
    public final Object target;
    public final MutableState state;

    public MainContainerSourceFunction(Object target, MutableState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override // app.functions.Thunk
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The exchange button's click in the swap-button slot.
                MainContainerSwapButtonContent.swapLanguages((TranslationViewModel) this.target, this.state);
                return kotlin.Unit.INSTANCE;
            default:
                // AnimatedSourcePartial's expand button.
                TranslationScreen.onExpandButtonClick((kotlin.jvm.functions.Function0) this.target, this.state);
                return kotlin.Unit.INSTANCE;
        }
    }
}
