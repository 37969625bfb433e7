// Stand-in for the speech-to-text task of Samsung's SCS speech recognition SDK, which no registry
// serves. It reads the whole audio stream (16 kHz 16-bit mono), reporting its level as progress, then
// asks the service for the text it was fed (plus any text given to acceptText) and delivers it as a
// partial and a final result, in the bundle keys the recognizer's clients read. Nothing fed gives
// error 7 (no match).
package com.samsung.android.sdk.scs.ai.asr.tasks;

import android.os.Bundle;
import android.util.Log;

import app.speech3.RecognitionListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SttRecognitionTask extends RecognitionTask<Boolean> {
    public static final String v = "SttRecognitionTask";
    public static final int ERROR_NO_MATCH = 7;
    private static final int BYTES_PER_MS = 32;

    public final String p = v + "@" + hashCode();
    public final Object request;
    private final InputStream stream;
    private final RecognitionListener listener;
    private final StringBuilder givenText = new StringBuilder();

    /** request is the app's recognition request; this stand-in needs nothing from it. */
    public SttRecognitionTask(Object request, InputStream stream, RecognitionListener listener) {
        this.request = request;
        this.stream = stream;
        this.listener = listener;
    }

    /** Text recognized by other means, put before the service's result. */
    public synchronized void acceptText(String text) {
        if (text != null && !text.isEmpty()) {
            if (givenText.length() > 0) {
                givenText.append(' ');
            }
            givenText.append(text);
        }
    }

    /** Also closes the audio stream, so a read waiting for audio ends. */
    @Override
    public void cancel() {
        super.cancel();
        try {
            stream.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    @Override
    public void execute() {
        long bytes = 0;
        float peak = 0f;
        byte[] buffer = new byte[640];
        try {
            int n;
            while (!isCancelled() && (n = stream.read(buffer)) >= 0) {
                float level = 0f;
                for (int i = 0; i + 1 < n; i += 2) {
                    int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
                    level = Math.max(level, Math.abs(sample) / 32768f);
                }
                peak = Math.max(peak, level);
                bytes += n;
                listener.onProgressUpdate(Math.round(level * 100), new Bundle());
            }
        } catch (IOException e) {
            Log.w(p, "audio read failed: " + e);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
                // nothing more to read
            }
        }
        if (isCancelled()) {
            return;
        }
        long audioMs = bytes / BYTES_PER_MS;
        String text;
        synchronized (this) {
            String recognized = speechService == null ? "" : speechService.recognize(audioMs, peak);
            acceptText(recognized);
            text = givenText.toString();
        }
        finished = true;
        if (text.isEmpty()) {
            listener.onError(ERROR_NO_MATCH, "No match", new Bundle());
        } else {
            listener.onPartialResults(text, resultBundle(text, audioMs));
            listener.onResults(text, resultBundle(text, audioMs));
        }
        mSource.setResult(Boolean.TRUE);
    }

    private static Bundle resultBundle(String text, long audioMs) {
        Bundle bundle = new Bundle();
        bundle.putString("result", text);
        bundle.putString("result_rawtext", text);
        bundle.putString("result_raw_text", text);
        ArrayList<String> sentences = new ArrayList<>();
        sentences.add(text);
        bundle.putStringArrayList("result_immutable_sentence", sentences);
        bundle.putStringArrayList("result_mutable_sentence", new ArrayList<>());
        bundle.putString("timing_info", "0_to_" + audioMs);
        bundle.putBundle("extra", new Bundle());
        return bundle;
    }
}
