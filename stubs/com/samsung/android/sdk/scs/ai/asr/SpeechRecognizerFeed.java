// Stand-in for Samsung's on-device speech recognition service (SCS/SIVS), which no registry serves.
// It recognizes what it is fed: a tester (or the debug audio-file input, through the transcript next
// to the audio file) gives texts with give(); each recognition takes the next one. With nothing fed
// it recognizes nothing.
package com.samsung.android.sdk.scs.ai.asr;

import com.samsung.android.sivs.ai.sdkcommon.asr.ISpeechRecognizerService;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SpeechRecognizerFeed implements ISpeechRecognizerService {
    public static final SpeechRecognizerFeed INSTANCE = new SpeechRecognizerFeed();
    private static final ConcurrentLinkedQueue<String> TEXTS = new ConcurrentLinkedQueue<>();

    private SpeechRecognizerFeed() {
    }

    /** Queues a text for the next recognition. */
    public static void give(String text) {
        if (text != null) {
            TEXTS.add(text);
        }
    }

    public static void clear() {
        TEXTS.clear();
    }

    @Override
    public String recognize(long audioMs, float peakLevel) {
        String text = TEXTS.poll();
        return text == null ? "" : text;
    }
}
