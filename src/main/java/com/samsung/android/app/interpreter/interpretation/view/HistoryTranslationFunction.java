package com.samsung.android.app.interpreter.interpretation.view;

/**
 * kind 0 stores an E.f0_2 in extra. kind 1 stores a second String there and keeps the state record
 * in host.
 */
public final class HistoryTranslationFunction implements y7.n_2 {
    public final Object host;
    public final Object extra;
    public final String text;
    public final boolean flag;
    public final int position;
    public final int kind;

    public HistoryTranslationFunction(DebugTranslatorActivity debugTranslatorActivity, E.f0_2 languageState, String text, boolean flag, int position) {
        this.kind = 0;
        this.host = debugTranslatorActivity;
        this.extra = languageState;
        this.text = text;
        this.flag = flag;
        this.position = position;
    }

    /**
     * text and secondText reach showListeningMoreMenu in that order, as text and then extra.
     */
    public HistoryTranslationFunction(U.f0_2 stateRecord, boolean flag, String text, String secondText, int position) {
        this.kind = 1;
        this.host = stateRecord;
        this.flag = flag;
        this.text = text;
        this.extra = secondText;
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
                result = HistoryViewKt.showListeningMoreMenu((U.f0_2)this.host, this.flag, this.text, (String)this.extra, this.position, composer, changed);
                break;
            }
            case 0: {
                U.o_2 composer = (U.o_2)p1;
                changed = (Integer)p2;
                result = DebugTranslatorActivity.composeLanguageSelector((DebugTranslatorActivity)this.host, (E.f0_2)this.extra, this.text, this.flag, this.position, composer, changed);
            }
        }
        return result;
    }
}
