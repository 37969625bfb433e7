/*
 * Holds an immutable pair of source and target language codes that travel together as one value;
 * neither code is checked, so either may be null or empty.
 */
package com.samsung.android.app.interpreter.interpretation.data;

public class LanguageCodeSet {
    private final String mSourceLanguageCode;
    private final String mTargetLanguageCode;

    public LanguageCodeSet(String sourceLanguageCode, String targetLanguageCode) {
        this.mSourceLanguageCode = sourceLanguageCode;
        this.mTargetLanguageCode = targetLanguageCode;
    }

    public String getSourceLanguageCode() {
        return this.mSourceLanguageCode;
    }

    public String getTargetLanguageCode() {
        return this.mTargetLanguageCode;
    }
}
