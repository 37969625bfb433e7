package com.samsung.android.app.interpreter.interpretation.view;

import com.samsung.android.app.interpreter.translation.view.TranslationScreen;

/**
 * Each constructor fixes kind, and kind fixes what host and callback hold. kind 0 holds an
 * activity with an E.y_2 state, and kind 1 holds a TranslationScreen with a y7.a_2.
 */
public final class TranslationScreenFunction implements y7.n_2 {
    public final Object callback;
    public final int position;
    public final Object host;
    public final boolean flag;
    public final int kind;

    public TranslationScreenFunction(DebugTranslatorActivity debugTranslatorActivity, E.y_2 translationState, boolean flag, int position) {
        this.kind = 0;
        this.host = debugTranslatorActivity;
        this.callback = translationState;
        this.flag = flag;
        this.position = position;
    }

    /**
     * The parameter order differs from the other constructor: flag comes before callback here.
     */
    public TranslationScreenFunction(TranslationScreen translationScreen, boolean flag, y7.a_2 callback, int position) {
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
            // Reached only by kind 1, since only the two constructors set kind.
            default: {
                U.o_2 composer = (U.o_2)p1;
                changed = (Integer)p2;
                result = TranslationScreen.composeExchangeLanguageButton((TranslationScreen)this.host, this.flag, (y7.a_2)this.callback, this.position, composer, changed);
                break;
            }
            case 0: {
                U.o_2 composer = (U.o_2)p1;
                changed = (Integer)p2;
                result = DebugTranslatorActivity.composeContent((DebugTranslatorActivity)this.host, (E.y_2)this.callback, this.flag, this.position, composer, changed);
            }
        }
        return result;
    }
}
