// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.AudioOutputManager), which
// no registry serves: the playback side of a recording pipe. An AudioThread moves the chunks of an
// AudioReader into a PhAudioTrack; its steps (AudioThreadTask) run one at a time on the thread's
// executor.
package com.samsung.phoebus.audio.output;

import android.media.AudioTrack;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AudioOutputManager {
    /** Read by the steps that assert in the SDK; true when assertions are off. */
    public static final boolean $assertionsOff = !AudioOutputManager.class.desiredAssertionStatus();

    private static final Set<PhAudioTrack> TRACKS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private AudioOutputManager() {
    }

    /** Keeps track among the tracks of this process (while it is referenced elsewhere). */
    public static void registerTrack(PhAudioTrack track) {
        TRACKS.add(track);
    }

    public static final class AudioThread {
        private final PhAudioTrack track;
        private final AudioReader reader;
        private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        private volatile boolean writing;
        private volatile boolean quit;

        public AudioThread(PhAudioTrack track, AudioReader reader) {
            this.track = track;
            this.reader = reader;
        }

        /** Runs step (an AudioThreadTask action) on this thread. */
        public void post(int step) {
            executor.execute(new AudioThreadTask(this, step));
        }

        /** Whether there is more to write: not quit, and the reader still open. */
        public boolean keep() {
            return !quit && !reader.isClosed();
        }

        /** Writes the chunks the reader has now; returns false when it had none. */
        private boolean writeAvailable() {
            AudioChunk chunk = reader.getChunk();
            if (chunk == null) {
                return false;
            }
            byte[] audio = chunk.getByteAudio();
            track.write(audio, 0, audio.length, AudioTrack.WRITE_BLOCKING);
            return true;
        }

        public static void startWriting(AudioThread thread) {
            thread.writing = true;
            while (thread.writing && thread.keep() && thread.writeAvailable()) {
                // keep writing what is ready
            }
            if (thread.writing && thread.keep()) {
                // nothing ready yet: look again in 5 ms
                thread.executor.schedule(new AudioThreadTask(thread, 0), 5, TimeUnit.MILLISECONDS);
            }
        }

        public static void pauseWriting(AudioThread thread) {
            thread.writing = false;
            thread.track.pause();
        }

        public static void resumeWriting(AudioThread thread) {
            thread.track.play();
            startWriting(thread);
        }

        /** Drops the audio the reader holds now, unplayed. */
        public static void flushTrack(AudioThread thread) {
            while (thread.reader.getChunk() != null) {
                // dropped
            }
        }

        public static void completeTrack(AudioThread thread) {
            thread.track.complete();
        }

        public static void releaseTrack(AudioThread thread) {
            thread.track.release();
        }

        /** Writes everything left until the reader closes, then completes the track. */
        public static void drainTrack(AudioThread thread) {
            while (!thread.quit) {
                if (thread.writeAvailable()) {
                    continue;
                }
                if (thread.reader.isClosed()) {
                    break;
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            thread.track.complete();
        }

        public static void playTrack(AudioThread thread) {
            thread.track.play();
        }

        public void stopAudio() {
            writing = false;
            track.stop();
        }

        public static void finishTrack(AudioThread thread) {
            thread.track.playAndRelease();
        }

        public static void quitThread(AudioThread thread) {
            thread.quit = true;
            thread.writing = false;
            thread.executor.shutdown();
        }

        public static void completeFuture(CompletableFuture future) {
            future.complete(null);
        }
    }
}
