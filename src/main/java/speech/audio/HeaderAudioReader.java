/*
 * Audio reader that serves a queue of header chunks chosen in the constructor, which getChunk
 * polls in order. The offset is the given speech chunk count minus the number of chunks queued.
 * The reader counts as closed only after close is called and the queue has drained.
 */
package speech.audio;

import android.util.Log;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class HeaderAudioReader implements AudioReader {

    public final ConcurrentLinkedDeque<AudioChunk> chunks;

    public final String logTag;

    public boolean closed = false;
    public int offset = 0;

    /**
     * Takes up to the last 10 chunks regardless of their flags and removes them from the caller's
     * list. It then prepends earlier chunks, walking backwards, until one has getEpdDetection
     * equal to 1; those chunks stay in the list. Prepending from the end keeps the original order.
     * Example: with 15 chunks and none flagged, all 15 are queued, so a speechChunkCount of 40
     * gives an offset of 25. If index 2 is flagged, indices 4 and 3 are added, 12 chunks are
     * queued and the offset is 28.
     */
    public HeaderAudioReader(int speechChunkCount, ArrayList<AudioChunk> headerChunks){
        logTag = "SpeechAudioReader@" + hashCode();
        chunks = new ConcurrentLinkedDeque<>();

        int headerChunkRemoved = 0;

        int headTailChunkSize = Math.min(10, headerChunks.size());

        for (int i = 0; i < headTailChunkSize; i++) {
            AudioChunk chunk = headerChunks.remove(headerChunks.size() - 1);

            chunks.offerFirst(chunk);
            headerChunkRemoved++;
        }

        for (int i = headerChunks.size() - 1; i >= 0; i--) {
            AudioChunk headerChunk = headerChunks.get(i);
            if (headerChunk.getEpdDetection() == 1) {
                Log.e(logTag, "Head Padding Stop");
                break;
            }

            chunks.offerFirst(headerChunk);
            headerChunkRemoved++;
        }

        offset = speechChunkCount - headerChunkRemoved;

        Log.i(logTag, "total header chunk count : " + headerChunkRemoved + " / " + chunks.size() + ", " + "offset=" + offset);
    }

    @Override
    public AudioReader clone() {
        return null;
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public int getOffset() {
        String s = "offset :: " + offset;
        Log.i(logTag, s);
        return offset;
    }

    @Override
    public boolean isClosed() {
        return closed && chunks.isEmpty();
    }

    @Override
    public AudioChunk getChunk() {
        return chunks.poll();
    }
}
