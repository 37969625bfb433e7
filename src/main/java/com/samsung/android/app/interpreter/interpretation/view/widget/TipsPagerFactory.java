package com.samsung.android.app.interpreter.interpretation.view.widget;

import G.G_2;

import app.functions.a_2;

/**
 * Kind 0 reads the page offset from the pager; any other kind reads its current page.
 */
public final class TipsPagerFactory implements a_2 {
    public final int kind;
    public final G_2 pager;

    public TipsPagerFactory(G_2 pager, int kind) {
        this.kind = kind;
        this.pager = pager;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        G_2 pager = this.pager;
        switch (kind) {
            case 0:
                return TipsScreenKt$TipsMutableHeightPager$1$1.getPageOffset(pager);
            default:
                return TipsScreenKt$TipsMutableHeightPager$2$1.getCurrentPage(pager);
        }
    }
}
