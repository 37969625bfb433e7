// Stand-in for Samsung's on-device neural translator (SCS AI SDK), which no registry serves. It has no
// translation model: a translation is the source text marked with the target language
// ("[ko] hello"), delivered as one final piece. Language detection tells languages apart by their
// script.
package com.samsung.android.sdk.scs.ai.translation;

import android.content.Context;

import com.samsung.android.sdk.scs.base.tasks.ControlTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import translation.TranslationParams;
import translation.TranslationResult;

public class NeuralTranslator {
    /** Error code for a request without text or target language. */
    public static final int ERROR_INVALID_REQUEST = 3;
    /** Error code after close(). */
    public static final int ERROR_CLOSED = 15;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "NeuralTranslator");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean closed;

    public NeuralTranslator(Context context) {
        this.context = context;
    }

    /** The request's text marked with its target language, e.g. "[ko] hello". */
    public static String translateText(String text, String targetLanguage) {
        return "[" + targetLanguage + "] " + text;
    }

    /** accountInfo identifies the caller to the service; this stand-in needs nothing from it. */
    public void translate(Object accountInfo, TranslationRequest request) {
        executor.execute(() -> {
            TranslationParams params = request.params;
            if (closed) {
                fail(request, ERROR_CLOSED);
            } else if (params == null || params.text == null || params.targetLanguage == null
                    || params.targetLanguage.isEmpty()) {
                fail(request, ERROR_INVALID_REQUEST);
            } else if (request.listener != null) {
                request.listener.onResult(new TranslationResult(translateText(params.text, params.targetLanguage), true));
            }
        });
    }

    private static void fail(TranslationRequest request, int code) {
        if (request.errorListener != null) {
            request.errorListener.onError(code);
        }
    }

    /** The language of the text's script, or "" where a script is shared by many languages (Latin). */
    public ControlTask<String> detectLanguage(String text) {
        return completed(scriptLanguage(text, ""));
    }

    /** As detectLanguage, but takes Latin script for English. */
    public ControlTask<String> identifyLanguage(String text) {
        return completed(scriptLanguage(text, "en"));
    }

    public ControlTask<Boolean> refresh() {
        return completed(!closed);
    }

    public void clear() {
        // no cached models to drop
    }

    public void close() {
        closed = true;
        executor.shutdown();
    }

    private static <T> ControlTask<T> completed(T value) {
        ControlTask<T> task = new ControlTask<>();
        task.setResult(value);
        return task;
    }

    private static String scriptLanguage(String text, String latin) {
        if (text == null) {
            return "";
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            Character.UnicodeScript script = Character.UnicodeScript.of(cp);
            switch (script) {
                case HANGUL: return "ko";
                case HIRAGANA:
                case KATAKANA: return "ja";
                case HAN: return "zh";
                case CYRILLIC: return "ru";
                case ARABIC: return "ar";
                case THAI: return "th";
                case DEVANAGARI: return "hi";
                case GREEK: return "el";
                case HEBREW: return "he";
                case LATIN: return latin;
                default: break;
            }
        }
        return "";
    }
}
