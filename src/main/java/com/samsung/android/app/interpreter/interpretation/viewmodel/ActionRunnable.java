/*
 * Wraps a Thunk as a Runnable: run invokes the captured action and drops whatever it returns.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

import app.functions.Thunk;

// Dispatches to one of several lambda bodies, selected by kind.
public final class ActionRunnable implements Runnable {
    public final Thunk action;
    public final int kind;

    public ActionRunnable(Thunk action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0, kind 1 and every other kind make the same call, so kind never changes what run
        // does.
        switch (kind) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
    }
}
