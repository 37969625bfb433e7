package buffer;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * An AudioReader filled while it is read: the producer appends audio and sets done (or completed)
 * when no more will come. It counts as closed once that flag is set and every chunk was read.
 */
public class PendingFlagHolder implements AudioReader {
    private final ConcurrentLinkedQueue<AudioChunk> chunks = new ConcurrentLinkedQueue<>();
    public volatile boolean done;
    public volatile boolean completed;

    public void append(byte[] audio) {
        chunks.add(new AudioChunk(audio));
    }

    public void appendAudio(byte[] audio) {
        append(audio);
    }

    public void addAudio(byte[] audio) {
        append(audio);
    }

    public void append(AudioChunk chunk) {
        chunks.add(chunk);
    }

    @Override
    public AudioChunk getChunk() {
        return chunks.poll();
    }

    @Override
    public boolean isClosed() {
        return (done || completed) && chunks.isEmpty();
    }

    @Override
    public void close() {
        done = true;
    }

    @Override
    public AudioReader clone() {
        PendingFlagHolder copy = new PendingFlagHolder();
        copy.chunks.addAll(chunks);
        copy.done = done;
        copy.completed = completed;
        return copy;
    }
}
