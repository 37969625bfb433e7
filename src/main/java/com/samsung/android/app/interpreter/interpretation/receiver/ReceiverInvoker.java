/*
 * Wraps a deferred launch as a Thunk: invoking it calls launchInterpreter on the captured
 * BudsLongPressReceiver with the captured Context and returns Unit.INSTANCE.
 */
package com.samsung.android.app.interpreter.interpretation.receiver;

import android.content.Context;

import app.functions.Thunk;

import kotlin.Unit;

public final class ReceiverInvoker implements Thunk {
    public final int kind;
    public final BudsLongPressReceiver receiver;
    public final Context context;

    /**
     * The argument order differs from the field order: receiver and context come first, and the
     * kind comes last.
     */
    public ReceiverInvoker(BudsLongPressReceiver receiver, Context context, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.context = context;
    }

    // y7.a_2.invoke():java.lang.Object
    // Both are the receiver's after-speech launches (flip closed, device locked): each opens the
    // interpreter with isTtsPlayed true.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                receiver.launchInterpreter(context, true);
                // Unit.INSTANCE is what the Thunk caller receives; any result of launchInterpreter
                // is not passed back.
                return Unit.INSTANCE;
            default:
                receiver.launchInterpreter(context, true);
                return Unit.INSTANCE;
        }
    }
}
