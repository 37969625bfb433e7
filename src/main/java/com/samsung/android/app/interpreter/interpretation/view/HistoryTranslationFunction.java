/*
 * Calls one of two composables again, with the arguments captured at construction and the Composer
 * taken from the first argument. Kind 0 calls LanguageTextField on the held
 * DebugTranslatorActivity and RowScope. Kind 1 calls HistoryViewKt.ListeningMoreMenu with the held
 * Boolean state, the flag and two Strings. The constructor decides kind, so host and extra always
 * hold the types their branch casts them to. The second argument must be a non-null Integer, since
 * it is unboxed.
 */
package com.samsung.android.app.interpreter.interpretation.view;

/**
 * kind 0 stores an androidx.compose.foundation.layout.RowScope in extra. kind 1 stores a second String there and keeps the state record
 * in host.
 */
public final class HistoryTranslationFunction implements app.functions.BinaryFunction {
    public final Object host;
    public final Object extra;
    public final String text;
    public final boolean flag;
    public final int position;
    public final int kind;

    /**
     * Sets kind 0. The position is later passed as the changed-flags value with its lowest bit
     * forced on, so a stored 2 becomes 3.
     */
    public HistoryTranslationFunction(DebugTranslatorActivity debugTranslatorActivity, androidx.compose.foundation.layout.RowScope languageState, String text, boolean flag, int position) {
        this.kind = 0;
        this.host = debugTranslatorActivity;
        this.extra = languageState;
        this.text = text;
        this.flag = flag;
        this.position = position;
    }

    /**
     * Sets kind 1, which invoke handles in its default branch. The argument order differs from the
     * other constructor: flag comes before text here.
     */
    public HistoryTranslationFunction(androidx.compose.runtime.MutableState<Boolean> stateRecord, boolean flag, String text, String secondText, int position) {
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
            // Only kind 1 reaches this branch, because the two constructors set no other kind.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                changed = (Integer)p2;
                // ListeningMoreMenu's restart.
                HistoryViewKt.ListeningMoreMenu((androidx.compose.runtime.MutableState<Boolean>)this.host, this.flag, this.text, (String)this.extra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1));
                result = kotlin.Unit.INSTANCE;
                break;
            }
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                changed = (Integer)p2;
                // LanguageTextField's restart.
                ((DebugTranslatorActivity)this.host).LanguageTextField((androidx.compose.foundation.layout.RowScope)this.extra, this.text, this.flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.position | 1));
                result = kotlin.Unit.INSTANCE;
            }
        }
        return result;
    }
}
