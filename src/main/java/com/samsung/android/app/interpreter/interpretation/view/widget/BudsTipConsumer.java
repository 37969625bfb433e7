/*
 * Forwards each Boolean it receives straight to BudsTipPopup.logUnsetAction and adds no logic of
 * its own.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.core.util.Consumer;

public final class BudsTipConsumer implements Consumer<Boolean> {
    @Override
    public final void accept(Boolean value) {
        BudsTipPopup.logUnsetAction(value);
    }
}
