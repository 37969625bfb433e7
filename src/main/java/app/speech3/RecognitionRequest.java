/*
 * Holds the settings for one recognition run as public mutable fields. Unset fields keep Java
 * defaults (null, false, 0), and SpeechRecognizerClient.start passes the object to its recognition
 * task.
 */
package app.speech3;

import android.os.Bundle;

import com.samsung.android.sivs.ai.sdkcommon.asr.ServerInfo;

import java.util.Locale;
import java.util.Set;

public final class RecognitionRequest {
    public boolean continuous;
    public Set features;
    public RecognitionMode recognitionMode;
    public Bundle extras;
    public int maxResults;
    public boolean punctuation;
    public int priority;
    public Locale sourceLocale;
    public ServerInfo server;
    public SessionType sessionType;
    public boolean secure;
    public long startTime;
    public boolean started;
    public Locale targetLocale;
    public boolean useCache;

    public RecognitionRequest() {
        super();
    }
}
