// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.output.PhTrackManager), which no
// registry serves: makes the playback tracks (over android.media.AudioTrack) and owns the thread their
// callbacks run on.
package com.samsung.phoebus.audio.output;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.pipe.PipeCompletable;
import com.samsung.phoebus.pipe.PipeWriter;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

public final class PhTrackManager {
    /** Embedded TTS audio: 24 kHz mono 16-bit PCM. */
    private static final int TTS_SAMPLE_RATE = 24000;
    private static Handler handler;

    private PhTrackManager() {
    }

    public static synchronized Handler getPhAudioTrackHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PhAudioTrack");
            thread.setDaemon(true);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static AudioTrack getAudioTrackWithBuilder(AudioTrack.Builder builder) {
        return builder.build();
    }

    private static AudioFormat ttsFormat() {
        return new AudioFormat.Builder()
                .setSampleRate(TTS_SAMPLE_RATE)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .build();
    }

    /**
     * A pausable track for a reader of embedded TTS audio, with room in its buffer for playing at up
     * to maxSpeedRate, starting at speedRate.
     */
    public static PhAudioTrack getStreamPauseAbleSingleTrack(AudioReader reader, String text, float speedRate,
                                                             float maxSpeedRate, AudioAttributes attributes) {
        int minimal = AudioTrack.getMinBufferSize(TTS_SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack.Builder builder = new AudioTrack.Builder()
                .setAudioFormat(ttsFormat())
                .setTransferMode(AudioTrack.MODE_STREAM)
                .setBufferSizeInBytes((int) (Math.max(minimal, 1) * Math.max(maxSpeedRate, 1f)));
        if (attributes != null) {
            builder.setAudioAttributes(attributes);
        }
        PhAudioTrack track = new PhPausableSingleTrack(getAudioTrackWithBuilder(builder));
        track.setPlaySpeedRate(speedRate);
        return track;
    }

    /**
     * Tracks for a stream whose packets are keyed by codec. This build decodes no codec: the stream
     * is taken as 24 kHz mono PCM, one track, whatever the keys.
     */
    public static PhAudioTrack getPausableAlternativeTracks(AudioReader reader, String aacKey, String opusKey,
                                                            String primaryKey, AudioAttributes attributes,
                                                            float maxSpeedRate) {
        BiFunction<BiConsumer<AudioFormat, PipeCompletable>, PipeWriter, PipeWriter> pcmOutput =
                (newTrack, sink) -> new PipeWriter() {
                    private boolean started;
                    private boolean closed;

                    @Override
                    public int write(byte[] data, int offset, int length, int writeMode) {
                        if (closed) {
                            return 0;
                        }
                        if (!started) {
                            started = true;
                            newTrack.accept(ttsFormat(), new PipeCompletable());
                        }
                        return sink.write(data, offset, length, writeMode);
                    }

                    @Override
                    public void close() {
                        closed = true;
                    }

                    @Override
                    public boolean isOpen() {
                        return !closed;
                    }
                };
        return new PhPausableAlternativeTracks(reader, pcmOutput, "", null, null, maxSpeedRate, attributes);
    }
}
