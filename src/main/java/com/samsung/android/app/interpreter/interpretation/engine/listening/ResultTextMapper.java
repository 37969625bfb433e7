/*
 * Maps by variant: 0 and 1 take the complete or the temporary incomplete sentence from an
 * AsrResultDispatcher.Result, 2 turns a List into a Stream, and any other value gives a Locale's
 * language tag; a mismatched input throws ClassCastException.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import java.util.List;
import java.util.Locale;
import java.util.function.Function;

public final class ResultTextMapper implements Function {
    public final int variant;

    public ResultTextMapper(int i) {
        this.variant = i;
    }

    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return ((AsrResultDispatcher.Result) obj).getCompleteSentence();
            case 1:
                return ((AsrResultDispatcher.Result) obj).getTempIncompleteSentence();
            case 2:
                return ((List) obj).stream();
            default:
                return ((Locale) obj).toLanguageTag();
        }
    }
}
