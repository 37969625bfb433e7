// Stand-in for the binder interface of Samsung's speech recognition service (SIVS), which no registry
// serves. The stand-in service lives in this process: see SpeechRecognizerFeed.
package com.samsung.android.sivs.ai.sdkcommon.asr;

public interface ISpeechRecognizerService {
    /** The text recognized from the audio just heard (audioMs long, with the given peak level 0..1). */
    String recognize(long audioMs, float peakLevel);
}
