/*
 * Supplies no-argument functions to Compose code, chosen by caseIndex. Indices 0 to 2 return Unit
 * and serve as empty click handlers, and any other index returns the page count 2.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.Thunk;

public final class IndexedSupplier implements Thunk {
    public final int caseIndex;

    public IndexedSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // MicButtonContainer's Test_enabled preview: val onClick = { }.
                return kotlin.Unit.INSTANCE;
            case 1:
                // MicButtonContainer's Test_disabled preview: val onClick = { }.
                return kotlin.Unit.INSTANCE;
            case 2:
                // TipsScreen: the background's .clickable {}.
                return kotlin.Unit.INSTANCE;
            // Because invoke returns Object, the 2 is boxed to an Integer. Any index above 2
            // therefore yields this Integer, not Unit.
            default:
                // TipsScreen: rememberPagerState(pageCount = { 2 }).
                return 2;
        }
    }
}
