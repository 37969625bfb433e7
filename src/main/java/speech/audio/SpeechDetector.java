/*
 * Derives chunk-count limits from a recognition config by dividing each configured length by 20
 * with truncation, and holds the active speech session, which starts as a no-op one.
 */
package speech.audio;

import app.result.dispatch.LidConfig;
import app.result.dispatch.SpeechRecognitionConfig;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SpeechDetector {
    public final String logTag;
    public final int minChunks, maxChunks, timeoutChunks;
    public final boolean enabled;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile boolean active;

    public SpeechDetector(LidConfig config) {
        logTag = "SpeechDetector@" + hashCode();
        Log.i(logTag, "created new detector");
        SpeechRecognitionConfig recognitionConfig = config.config;
        minChunks = (int) (recognitionConfig.getSpeechInputSilenceLength() / 20L);
        // Never below minChunks: a silence length of 500 and a timeout of 300 give minChunks 25
        // and maxChunks max(15, 25) = 25.
        maxChunks = Math.max((int) (recognitionConfig.getListeningTimeout() / 20L), minChunks);
        enabled = recognitionConfig.isContinuousListeningEnabled();
        timeoutChunks = (int) (recognitionConfig.getMaximumNoneSpeechListeningTimeout() / 20L);
    }

    public SpeechSession session = new NoOpSpeechSession();
}
