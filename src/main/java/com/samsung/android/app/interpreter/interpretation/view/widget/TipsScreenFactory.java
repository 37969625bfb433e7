/*
 * Binds a fixed page index to a one-argument callback, so the callback fits where a no-argument
 * action is expected. Each call boxes index and returns the callback's result.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.Thunk;
import app.functions.UnaryFunction;

public final class TipsScreenFactory implements Thunk {
    public final int index;
    public final UnaryFunction owner;

    public TipsScreenFactory(UnaryFunction owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        UnaryFunction owner = this.owner;
        // TipsScreen's page indicator: .clickable { onClick(index) }.
        return owner.invoke(this.index);
    }
}
