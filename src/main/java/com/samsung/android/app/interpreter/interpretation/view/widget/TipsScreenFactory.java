package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.a_2;
import app.functions.k;

/**
 * Forwards the stored page index and owner to notifyPageClicked on each call.
 */
public final class TipsScreenFactory implements a_2 {
    public final int index;
    public final k owner;

    public TipsScreenFactory(k owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        k owner = this.owner;
        return TipsScreenKt.notifyPageClicked(this.index, owner);
    }
}
