/*
 * Carries texts to translate together with a session id, an optional result id and a final flag;
 * InterpreterStreaming.translateText sends only the first text.
 */
package com.samsung.android.app.interpreter.interpretation.engine.data;

import java.util.List;

public class TranslationRequest {
    private final boolean mIsFinal;
    private final List<String> mTexts;
    private final long mResultId;
    private final long mSessionId;

    public TranslationRequest(long sessionId, boolean isFinal, List<String> texts) {
        // When no result id is given, -1 is stored as the result id.
        this(sessionId, -1, isFinal, texts);
    }

    public TranslationRequest(long sessionId, long resultId, boolean isFinal, List<String> texts) {
        mSessionId = sessionId;
        mResultId = resultId;
        mIsFinal = isFinal;
        mTexts = texts;
    }

    /**
     * Returns the session id, not the result id.
     */
    public long getId() {
        return mSessionId;
    }

    public long getResultId() {
        return mResultId;
    }

    public List<String> getTexts() {
        return mTexts;
    }

    public boolean isFinal() {
        return mIsFinal;
    }
}
