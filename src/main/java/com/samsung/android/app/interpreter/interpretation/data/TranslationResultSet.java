/*
 * Bundles a translated text pair with its speech data; the two strings are wrapped in a new
 * TranslationTextSet, and the text getters delegate to it.
 */
package com.samsung.android.app.interpreter.interpretation.data;

public class TranslationResultSet {
    private final TranslationTextSet mTextSet;
    private final TtsData mTtsData;

    public TranslationResultSet(String input, String output, TtsData ttsData) {
        this.mTextSet = new TranslationTextSet(input, output);
        this.mTtsData = ttsData;
    }

    public String getInput() {
        return this.mTextSet.getInput();
    }

    public String getOutput() {
        return this.mTextSet.getOutput();
    }

    public TranslationTextSet getTextSet() {
        return this.mTextSet;
    }

    public TtsData getTts() {
        return this.mTtsData;
    }

    /**
     * Counts as empty only when both strings are empty; a null string throws NullPointerException
     * here.
     */
    public boolean isEmpty() {
        return getInput().isEmpty() && getOutput().isEmpty();
    }
}
