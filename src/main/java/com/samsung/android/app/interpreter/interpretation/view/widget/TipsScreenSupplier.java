package com.samsung.android.app.interpreter.interpretation.view.widget;

import app.functions.a_2;

/**
 * Kind 0 invokes the OK callback; any other kind invokes the plain callback on source.
 */
public final class TipsScreenSupplier implements a_2 {
    public final int kind;
    public final a_2 source;

    public TipsScreenSupplier(a_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        a_2 source = this.source;
        switch (kind) {
            case 0:
                return TipsScreenKt.invokeOkCallback(source);
            default:
                return TipsScreenKt.invokeCallback(source);
        }
    }
}
