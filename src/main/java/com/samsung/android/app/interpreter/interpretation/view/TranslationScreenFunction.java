/*
 * Calls one of two composables again, with the Composer given as the first argument. Kind 0 calls
 * TextField on the held DebugTranslatorActivity and ColumnScope, and kind 1 calls
 * ExchangeLanguageButton on the held TranslationScreen with the flag and Function0. The position
 * goes through updateChangedFlags after its lowest bit is set, so 0 becomes 1 and 5 stays 5. The
 * second argument is unboxed to int, so anything but a non-null Integer throws.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.translation.view.TranslationScreen;

/**
 * Each constructor fixes kind, and kind fixes what host and callback hold. kind 0 holds an
 * activity with an androidx.compose.foundation.layout.ColumnScope state, and kind 1 holds a TranslationScreen with a kotlin.jvm.functions.Function0.
 */
public final class TranslationScreenFunction implements app.functions.BinaryFunction {
    public final Object callback;
    public final int position;
    public final Object host;
    public final boolean flag;
    public final int kind;

    /**
     * Sets kind 0 and stores the ColumnScope in callback, so that field holds either a scope or a
     * Function0, depending on which constructor ran.
     */
    public TranslationScreenFunction(DebugTranslatorActivity debugTranslatorActivity, androidx.compose.foundation.layout.ColumnScope translationState, boolean flag, int position) {
        this.kind = 0;
        this.host = debugTranslatorActivity;
        this.callback = translationState;
        this.flag = flag;
        this.position = position;
    }

    /**
     * Sets kind 1, which invoke handles in its default branch.
     */
    public TranslationScreenFunction(TranslationScreen translationScreen, boolean flag, kotlin.jvm.functions.Function0 callback, int position) {
        this.kind = 1;
        this.host = translationScreen;
        this.flag = flag;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result;
        int changed;
        switch (this.kind) {
            // Only kind 1 reaches this branch, because the two constructors set no other kind.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                changed = (Integer)p2;
                // ExchangeLanguageButton's restart.
                ((TranslationScreen)this.host).ExchangeLanguageButton(this.flag, (kotlin.jvm.functions.Function0)this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1));
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                changed = (Integer)p2;
                // DebugTranslatorActivity's ColumnScope.TextField restart.
                ((DebugTranslatorActivity)this.host).TextField((androidx.compose.foundation.layout.ColumnScope)this.callback, this.flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1));
                result = kotlin.Unit.INSTANCE;
            }
        }
        return result;
    }
}
