/*
 * Passes a string to one of two TextStreamer hooks, chosen by caseIndex. Index 0 calls
 * callIgnoreAfterStop, and any other index calls callIgnoreAction.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import java.util.function.Consumer;

public final class StringConsumer implements Consumer {
    public final int caseIndex;

    public StringConsumer(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void accept(Object obj) {
        int caseIndex = this.caseIndex;
        // The argument must be a String, or the cast throws. A null passes the cast unchanged.
        String str = (String) obj;
        switch (caseIndex) {
            case 0:
                TextStreamer.callIgnoreAfterStop(str);
                return;
            default:
                TextStreamer.callIgnoreAction(str);
                return;
        }
    }
}
