// Stand-in for the speech-to-translation recognizer of Samsung's SCS SDK (listening mode), which no
// registry serves. It recognizes what it is fed: texts a tester gives to SpeechRecognizerFeed (also
// the transcript that AudioUtils feeds for the debug audio-file input). From the microphone path it
// takes each fed text while listening; from a PCM input stream it reads the audio to its end, then
// takes the fed texts. Each text is delivered sentence by sentence (a partial, then a final result,
// each sentence under its own recognition tag), translated into the request's target language by the
// translation stand-in (NeuralTranslator marks the text with the language).
package app.metadata.loader;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.result.dispatch.ListenerRelay;
import app.result.dispatch.RecognitionCallback;
import app.result.dispatch.RecognitionListener;
import app.result.dispatch.RecognizerEngine;
import app.result.dispatch.SpeechRecognitionConfig;

import com.samsung.android.sdk.scs.ai.asr.SpeechRecognizerFeed;
import com.samsung.android.sdk.scs.ai.translation.NeuralTranslator;

import java.io.IOException;
import java.io.InputStream;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AsrEngine implements RecognizerEngine {
    private static final long POLL_MS = 100L;
    private static final int BYTES_PER_MS = 32; // 16 kHz, 16-bit mono

    public final Context context;
    /** All engine calls run here, one at a time; callbacks reach the listener from here too. */
    public final ScheduledExecutorService executor;
    public final String tag = "AsrEngine";
    public final String logTag = tag + "@" + hashCode();
    /** Tags of the sessions still running; a session leaves the set before its audio is reported consumed. */
    public final HashSet<Long> activeRecognizers = new HashSet<>();
    public RecognitionListener listener;

    private long nextTag;
    private long sessionTag = -1L;
    private long sessionStart;
    private SpeechRecognitionConfig sessionConfig;
    private ScheduledFuture<?> polling;
    private volatile float rms;

    public AsrEngine(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "AsrEngine");
            thread.setDaemon(true);
            return thread;
        });
        this.listener = new ListenerRelay(logTag, executor);
    }

    public void setRecognitionListener(RecognitionCallback callback) {
        listener.onEvent(callback, "setRecognitionListener");
    }

    /** Microphone path: recognizes each text fed while listening, until stopListening. */
    public void startListening(SpeechRecognitionConfig config) {
        if (!begin(config)) {
            return;
        }
        long session = sessionTag;
        polling = executor.scheduleWithFixedDelay(() -> {
            if (sessionTag == session) {
                deliver(SpeechRecognizerFeed.INSTANCE.recognize(System.currentTimeMillis() - sessionStart, 0f));
            }
        }, POLL_MS, POLL_MS, TimeUnit.MILLISECONDS);
    }

    /** PCM path: reads the stream to its end, then recognizes the fed texts and ends the session. */
    public void recognize(SpeechRecognitionConfig config, InputStream stream) {
        if (!begin(config)) {
            return;
        }
        long bytes = 0;
        byte[] buffer = new byte[640];
        try {
            int n;
            while ((n = stream.read(buffer)) >= 0) {
                float level = 0f;
                for (int i = 0; i + 1 < n; i += 2) {
                    int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
                    level = Math.max(level, Math.abs(sample) / 32768f);
                }
                rms = level;
                bytes += n;
            }
        } catch (IOException e) {
            Log.w(logTag, "audio read failed: " + e);
        }
        String text;
        while (!(text = SpeechRecognizerFeed.INSTANCE.recognize(bytes / BYTES_PER_MS, rms)).isEmpty()) {
            deliver(text);
        }
        end();
    }

    public void stopListening() {
        Log.i(logTag, "stop");
        if (polling != null) {
            polling.cancel(false);
            polling = null;
        }
        // Texts fed before the stop are still recognized.
        if (sessionTag >= 0) {
            String text;
            while (!(text = SpeechRecognizerFeed.INSTANCE.recognize(System.currentTimeMillis() - sessionStart, 0f)).isEmpty()) {
                deliver(text);
            }
            end();
        }
    }

    public void destroy() {
        Log.i(logTag, "destroy");
        if (polling != null) {
            polling.cancel(false);
            polling = null;
        }
        synchronized (activeRecognizers) {
            activeRecognizers.clear();
        }
        sessionTag = -1L;
        listener.release();
        listener = RecognitionListener.NO_OP;
    }

    /** Peak level (0..1) of the audio last read; 0 outside a session. */
    public float getRms() {
        return sessionTag >= 0 ? rms : 0f;
    }

    private boolean begin(SpeechRecognitionConfig config) {
        if (sessionTag >= 0) {
            Log.w(logTag, "already listening");
            listener.onError(8, new Bundle()); // SpeechRecognizer.ERROR_RECOGNIZER_BUSY
            return false;
        }
        sessionConfig = config;
        sessionTag = nextTag++;
        sessionStart = System.currentTimeMillis();
        rms = 0f;
        synchronized (activeRecognizers) {
            activeRecognizers.add(sessionTag);
        }
        Log.i(logTag, "start " + config.getLocale() + " -> " + config.targetLocale);
        listener.onReadyForSpeech(new Bundle());
        return true;
    }

    private void end() {
        synchronized (activeRecognizers) {
            activeRecognizers.remove(sessionTag);
        }
        sessionTag = -1L;
        listener.onEndOfSpeech(new Bundle());
        listener.onAudioConsumeCompleted();
    }

    private void deliver(String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        Locale locale = sessionConfig.getLocale() == null ? Locale.getDefault() : sessionConfig.getLocale();
        listener.onBeginningOfSpeech(new Bundle());
        BreakIterator sentences = BreakIterator.getSentenceInstance(locale);
        sentences.setText(text);
        for (int start = sentences.first(), end = sentences.next(); end != BreakIterator.DONE; start = end, end = sentences.next()) {
            String sentence = text.substring(start, end).trim();
            if (!sentence.isEmpty()) {
                long recognitionTag = nextTag++;
                listener.onPartialResults(resultBundle(recognitionTag, sentence, locale, false));
                listener.onResults(resultBundle(recognitionTag, sentence, locale, true));
            }
        }
    }

    private Bundle resultBundle(long recognitionTag, String sentence, Locale locale, boolean isFinal) {
        ArrayList<String> one = new ArrayList<>();
        one.add(sentence);
        Bundle bundle = new Bundle();
        bundle.putLong("recognition_tag", recognitionTag);
        bundle.putString("results_recognition", sentence);
        bundle.putString("results_recognition_full", sentence);
        bundle.putString("result_raw_text", sentence);
        bundle.putStringArrayList("result_immutable_sentence", isFinal ? one : new ArrayList<>());
        bundle.putStringArrayList("result_mutable_sentence", isFinal ? new ArrayList<>() : one);
        Bundle extra = new Bundle();
        extra.putLong("consumedAudioDuration", Math.max(1L, System.currentTimeMillis() - sessionStart));
        Locale target = sessionConfig.targetLocale;
        if (target != null && !target.getLanguage().isEmpty()) {
            String translated = NeuralTranslator.translateText(sentence, target.getLanguage());
            ArrayList<String> translatedOne = new ArrayList<>();
            translatedOne.add(translated);
            Bundle trans = new Bundle();
            trans.putSerializable("trans_slocale", locale);
            trans.putSerializable("trans_tlocale", target);
            trans.putString("trans_origin_text", sentence);
            trans.putString("trans_result_text", translated);
            trans.putStringArrayList("trans_immutable_list", isFinal ? translatedOne : new ArrayList<>());
            trans.putStringArrayList("trans_mutable_list", isFinal ? new ArrayList<>() : translatedOne);
            extra.putBundle("trans_data", trans);
        }
        bundle.putBundle("extra", extra);
        return bundle;
    }
}
