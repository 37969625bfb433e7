/*
 * Holds one speech-to-text recognition update: its result id, whether it is the last update, its
 * complete and incomplete sentence lists, and its speaking rates in words and characters per
 * second.
 */
package com.samsung.android.app.interpreter.interpretation.engine.data;

import java.util.List;

public class S2tAsr {
    private final long mResultId;
    private final boolean mIsFinal;
    private final List<String> mComplete;
    private final List<String> mIncomplete;
    private final float mWordPerSeconds;
    private final float mCharacterPerSeconds;

    public S2tAsr(long resultId, boolean isFinal, List<String> complete, List<String> incomplete,
                  float wordPerSeconds, float characterPerSeconds) {
        mResultId = resultId;
        mIsFinal = isFinal;
        // Both lists are kept by reference, so later changes by the caller show through the
        // getters.
        mComplete = complete;
        mIncomplete = incomplete;
        mWordPerSeconds = wordPerSeconds;
        mCharacterPerSeconds = characterPerSeconds;
    }

    public float getCharacterPerSeconds() {
        return mCharacterPerSeconds;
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

    public float getWordPerSeconds() {
        return mWordPerSeconds;
    }

    /**
     * Returns the constructor's isFinal flag; InterpreterStreaming.onS2tResult calls onFinalAsr on
     * the extractor when it is true.
     */
    public boolean isLast() {
        return mIsFinal;
    }
}
