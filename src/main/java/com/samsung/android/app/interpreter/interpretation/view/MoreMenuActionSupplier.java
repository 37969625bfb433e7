/*
 * Sets the held Boolean state to false and then calls a HistoryViewKt helper with the held Context
 * and text, returning kotlin.Unit.INSTANCE. Kind 0 uses the helper after the switch, and every
 * other kind uses the startMyFiles call in the default branch.
 */
package com.samsung.android.app.interpreter.interpretation.view;

import android.content.Context;

public final class MoreMenuActionSupplier implements app.functions.Thunk {
    public final Context context;
    public final String text;
    public final androidx.compose.runtime.MutableState<Boolean> source;
    public final int kind;

    public MoreMenuActionSupplier(Context context, String text, androidx.compose.runtime.MutableState<Boolean> source, int kind) {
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
                // The state is set to false before the helper runs, so the menu is already
                // collapsed even if the helper throws.
                androidx.compose.runtime.MutableState<Boolean> stateRecord = this.source;
                // ListeningMoreMenu's All files item: collapse, then open My Files at the recording.
                stateRecord.setValue(false);
                HistoryViewKt.startMyFiles(this.context, (String)result);
                result = kotlin.Unit.INSTANCE;
                return result;
            }
            // Kind 0 has no statements of its own, so it leaves the switch and runs the shared
            // code after it.
            case 0: 
        }
        result = this.text;
        androidx.compose.runtime.MutableState<Boolean> stateRecord = this.source;
        // ListeningMoreMenu's Add to Samsung Notes item: collapse, then send the text.
        stateRecord.setValue(false);
        HistoryViewKt.addToSamsungNotes(this.context, (String)result);
        result = kotlin.Unit.INSTANCE;
        return result;
    }
}
