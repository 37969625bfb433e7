package com.samsung.android.app.interpreter.interpretation.view.listening;

import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultView;

/**
 * Router is untyped: it must be a ListeningModeFragment for kind 0 and a LongResultView for any
 * other kind.
 */
public final class ListeningModeMapper implements y7.k {
    public final int kind;
    public final Object router;

    public ListeningModeMapper(int i10, Object obj) {
        this.kind = i10;
        this.router = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ListeningModeFragment$onViewCreated$4$1.sendPreferredScreenLog((ListeningModeFragment) this.router, (TranslationTextSet) obj);
            default:
                return ListeningModeFragment.appendResult((LongResultView) this.router, (G1.c_2) obj);
        }
    }
}
