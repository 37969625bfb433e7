package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;

/**
 * kind 0 adds the text to notes, and every other kind opens it in files. Both pass the same
 * context, text and state.
 */
public final class MoreMenuActionSupplier implements y7.a_2 {
    public final Context context;
    public final String text;
    public final U.f0_2 source;
    public final int kind;

    public MoreMenuActionSupplier(Context context, String text, U.f0_2 source, int kind) {
        this.kind = kind;
        this.context = context;
        this.text = text;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            default: {
                result = this.text;
                U.f0_2 stateRecord = this.source;
                result = HistoryViewKt$ListeningMoreMenu$1$2.openInMyFiles(this.context, (String)result, stateRecord);
                return result;
            }
            // Continues to the statements after the switch.
            case 0: 
        }
        result = this.text;
        U.f0_2 stateRecord = this.source;
        result = HistoryViewKt$ListeningMoreMenu$1$2.addToSamsungNotes(this.context, (String)result, stateRecord);
        return result;
    }
}
