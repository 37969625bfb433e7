/*
 * Adapts a Thunk to an RxJava Action: run invokes the captured thunk and drops its return value.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

import app.functions.Thunk;
import io.reactivex.rxjava3.functions.Action;

// Dispatches to one of several lambda bodies, selected by kind.
public final class SettingsActionRunnable implements Action {
    public final Thunk action;
    public final int kind;

    public SettingsActionRunnable(Thunk action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind make the same call, so kind does not change behavior.
        switch (kind) {
            case 0:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
    }
}
