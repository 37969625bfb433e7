/*
 * Feeds each accepted token string into a shared result list through the reader container's
 * sub-token helper, passing a fixed prefix and a shared counter with it. The list and counter are
 * held by reference, so every call on one instance adds to the same collection and advances the
 * same counter.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class ReaderResultCollector
implements Consumer {
    public final List<Pair<String, String>> results;
    public final String prefix;
    public final AtomicInteger counter;

    public ReaderResultCollector(ArrayList<Pair<String, String>> list, String prefix, AtomicInteger atomicInteger) {
        this.results = list;
        this.prefix = prefix;
        this.counter = atomicInteger;
    }

    @Override
    public final void accept(Object object) {
        String token = (String)object;
        AtomicInteger atomicInteger = this.counter;
        String prefix = this.prefix;
        TtsAudioLoader.TtsAudioReaderContainer.addSubToken(this.results, prefix, atomicInteger, token);
    }
}
