// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.generate.RecorderWorker), which
// no registry serves: the worker that takes recorded chunks from a recorder (AudioChunkSource) and
// hands them on.
package com.samsung.phoebus.audio.generate;

import com.samsung.phoebus.audio.AudioChunk;

import java.util.function.Consumer;

public final class RecorderWorker {
    private final AudioChunkSource source;

    public RecorderWorker(AudioChunkSource source) {
        this.source = source;
    }

    /** Gives every chunk ready now to chunkSink, then tells listener the worker has delivered them. */
    public static void deliverToConsumer(RecorderWorker worker, Consumer<Object> chunkSink, Consumer<Object> listener) {
        AudioChunk chunk;
        while (!worker.source.isClosed() && (chunk = worker.source.getChunk()) != null) {
            chunkSink.accept(chunk);
        }
        listener.accept(worker);
    }
}
