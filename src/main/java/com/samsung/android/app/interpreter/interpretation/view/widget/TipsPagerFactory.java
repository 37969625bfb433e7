/*
 * Reads the current page of the captured PagerState each time it is called and returns it boxed.
 * Both kinds do the same read, so the result does not depend on kind.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import androidx.compose.foundation.pager.PagerState;

import app.functions.Thunk;

public final class TipsPagerFactory implements Thunk {
    public final int kind;
    /**
     * Read at each invoke, not at construction, so the value follows the pager as it moves.
     */
    public final PagerState pager;

    public TipsPagerFactory(PagerState pager, int kind) {
        this.kind = kind;
        this.pager = pager;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PagerState pager = this.pager;
        switch (kind) {
            case 0:
                // TipsMutableHeightPager: snapshotFlow { state.currentPage } (the height follower).
                return pager.getCurrentPage();
            default:
                // TipsMutableHeightPager: snapshotFlow { state.currentPage } (the page reporter).
                return pager.getCurrentPage();
        }
    }
}
