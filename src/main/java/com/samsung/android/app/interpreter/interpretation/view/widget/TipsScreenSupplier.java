/*
 * Wraps another no-argument function and returns its result. Both kinds call the same source, so
 * kind does not change the outcome.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.Thunk;

public final class TipsScreenSupplier implements Thunk {
    public final int kind;
    /**
     * Run again on every invoke; its result is not cached.
     */
    public final Thunk source;

    public TipsScreenSupplier(Thunk source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Thunk source = this.source;
        switch (kind) {
            case 0:
                // TipsScreen: onOkClicked = { onDismiss() }.
                return source.invoke();
            default:
                // TipsScreen: the close area's .clickable { onDismiss() }.
                return source.invoke();
        }
    }
}
