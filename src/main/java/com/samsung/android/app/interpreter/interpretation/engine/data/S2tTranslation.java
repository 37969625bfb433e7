/*
 * Holds the translation that arrives with an S2tAsr update in onS2tResult, keeping its result id
 * and its complete and incomplete sentence lists by reference.
 */
package com.samsung.android.app.interpreter.interpretation.engine.data;

import java.util.List;

public class S2tTranslation {
    private final long mResultId;
    private final List<String> mComplete;
    private final List<String> mIncomplete;

    public S2tTranslation(long resultId, List<String> complete, List<String> incomplete) {
        mResultId = resultId;
        mComplete = complete;
        mIncomplete = incomplete;
    }

    public List<String> getComplete() {
        return mComplete;
    }

    public List<String> getIncomplete() {
        return mIncomplete;
    }

    public long getResultId() {
        return mResultId;
    }
}
