/*
 * Fields are set directly or through the setters, and build copies them into a new
 * RecognitionRequest. The extras are a new bundle copied from options, with keys added here, so
 * the caller's bundle is left unchanged. Each build call makes a separate request with its own
 * timestamp.
 */
package speech3;

import android.os.Bundle;

import app.speech3.RecognitionMode;
import app.speech3.RecognitionRequest;
import app.speech3.TextAssistType;

import java.util.Locale;

/**
 * Builds a RecognitionRequest. The options bundle becomes the request's extras, with the text assist
 * type and a positive user id added to it.
 */
public final class RecognitionRequestBuilder {
    public Locale sourceLocale;
    public Locale targetLocale;
    public RecognitionMode recognitionMode;
    public boolean punctuation;
    public boolean continuous;
    public boolean useCache;
    public long userId;
    private TextAssistType textAssistType;
    private Bundle options;

    public RecognitionRequestBuilder setTextAssistType(TextAssistType textAssistType) {
        this.textAssistType = textAssistType;
        return this;
    }

    public RecognitionRequestBuilder setOptions(Bundle options) {
        this.options = options;
        return this;
    }

    public RecognitionRequest build() {
        RecognitionRequest request = new RecognitionRequest();
        request.sourceLocale = sourceLocale;
        request.targetLocale = targetLocale;
        request.recognitionMode = recognitionMode;
        request.punctuation = punctuation;
        request.continuous = continuous;
        request.useCache = useCache;
        // With no options set, extras start empty.
        Bundle extras = options == null ? new Bundle() : new Bundle(options);
        if (textAssistType != null) {
            // Stored as the enum's name.
            extras.putString("textAssistType", textAssistType.name());
        }
        // Zero or negative ids are left out; userId 0 adds no "user_id" key.
        if (userId > 0L) {
            extras.putLong("user_id", userId);
        }
        request.extras = extras;
        // The time of the build call, not of when the fields were set.
        request.startTime = System.currentTimeMillis();
        return request;
    }
}
