package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.Thunk;

/**
 * caseIndex selects the value. 0 and 1 go to MicButtonContainerKt, 2 to emptyAction, and anything
 * else, negatives included, to pageCount.
 */
public final class IndexedSupplier implements Thunk {
    public final int caseIndex;

    public IndexedSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return MicButtonContainerKt.noOpTestEnabled();
            case 1:
                return MicButtonContainerKt.noOpTestDisabled();
            case 2:
                return TipsScreenKt.emptyAction();
            default:
                return TipsScreenKt.pageCount();
        }
    }
}
