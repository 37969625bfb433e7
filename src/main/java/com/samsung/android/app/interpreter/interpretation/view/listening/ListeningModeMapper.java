/*
 * Wraps two subscription handlers as one-argument functions that return Unit; kind picks the
 * handler and also fixes what router must be: a ListeningModeFragment for kind 0 and a
 * LongResultView for any other kind.
 */
package com.samsung.android.app.interpreter.interpretation.view.listening;

import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.view.widget.longresult.LongResultView;

public final class ListeningModeMapper implements app.functions.UnaryFunction {
    public final int kind;
    public final Object router;

    /**
     * The constructor takes kind first, unlike the other listening wrappers, which take the target
     * first; a router of the wrong type for its kind fails its cast only when invoke runs.
     */
    public ListeningModeMapper(int i10, Object obj) {
        this.kind = i10;
        this.router = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The translation-text-set subscription: each set sends one preferred-screen log.
                TranslationTextSet textSet = (TranslationTextSet) obj;
                ListeningModeTextSetCollectorKt.sendPreferredScreenLog((ListeningModeFragment) this.router);
                return kotlin.Unit.INSTANCE;
            default:
                // The result-set subscription.
                ((LongResultView) this.router).setResultSet((androidx.core.util.Pair) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
