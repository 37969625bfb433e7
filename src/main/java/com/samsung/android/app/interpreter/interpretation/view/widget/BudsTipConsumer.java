package com.samsung.android.app.interpreter.interpretation.view.widget;

import G1.a_2;

/**
 * The value must be a Boolean; any other type fails with a ClassCastException.
 */
public final class BudsTipConsumer implements a_2 {
    @Override
    public final void accept(Object value) {
        BudsTipPopup.acceptValue((Boolean) value);
    }
}
