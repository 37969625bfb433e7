// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.AudioUtils), which no registry serves:
// format arithmetic and a reader over a recorded audio file.
package com.samsung.phoebus.audio;

import android.media.AudioFormat;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import buffer.PendingFlagHolder;
import com.samsung.android.sdk.scs.ai.asr.SpeechRecognizerFeed;

public final class AudioUtils {
    private static final String TAG = "AudioUtils";

    private AudioUtils() {
    }

    public static int getBytePerSample(int audioFormat) {
        switch (audioFormat) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case AudioFormat.ENCODING_PCM_FLOAT:
            case AudioFormat.ENCODING_PCM_32BIT:
                return 4;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                return 3;
            default:
                return 2;
        }
    }

    /** The recordings the platform runs now, to see whether another app holds the microphone. */
    public static java.util.List<android.media.AudioRecordingConfiguration> queryAudioManager(android.media.AudioManager am) {
        return am.getActiveRecordingConfigurations();
    }

    /** Whether the microphone is muted. */
    public static boolean inspectAudioManager(android.media.AudioManager am) {
        return am.isMicrophoneMute();
    }

    /** Since Android 10 a second app may record while another does, so the recorder may open early. */
    public static boolean allowRecordingOnPrepare() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * A transcript beside the audio file (same name, .txt) is what the speech recognizer stand-in
     * hears in it: it is fed to SpeechRecognizerFeed.
     */
    private static void feedTranscript(String audioPath) {
        int dot = audioPath.lastIndexOf('.');
        File transcript = new File((dot > audioPath.lastIndexOf('/') ? audioPath.substring(0, dot) : audioPath) + ".txt");
        if (transcript.isFile()) {
            try {
                SpeechRecognizerFeed.give(new String(Files.readAllBytes(transcript.toPath()), java.nio.charset.StandardCharsets.UTF_8).trim());
            } catch (IOException e) {
                Log.w(TAG, "can't read " + transcript + ": " + e);
            }
        }
    }

    /**
     * A reader of the PCM in a file (a WAV file's data chunk, or raw PCM), in 20 ms chunks, closed
     * once all is read. Null when the file can't be read.
     */
    public static AudioReader getAudioReaderFromFilePath(String path, int sampleRate, int channelConfig, int audioFormat) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(path).toPath());
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "can't read " + path + ": " + e);
            return null;
        }
        int start = 0;
        int end = bytes.length;
        if (bytes.length >= 12 && new String(bytes, 0, 4).equals("RIFF") && new String(bytes, 8, 4).equals("WAVE")) {
            ByteBuffer bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            int pos = 12;
            start = end;
            while (pos + 8 <= bytes.length) {
                String id = new String(bytes, pos, 4);
                int size = bb.getInt(pos + 4);
                if (id.equals("data")) {
                    start = pos + 8;
                    end = Math.min(bytes.length, start + Math.max(0, size));
                    break;
                }
                pos += 8 + Math.max(0, size) + (size & 1);
            }
        }
        int channels = channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int block = Math.max(1, sampleRate / 50 * getBytePerSample(audioFormat) * channels);
        PendingFlagHolder reader = new PendingFlagHolder();
        for (int pos = start; pos < end; pos += block) {
            byte[] chunk = new byte[Math.min(block, end - pos)];
            System.arraycopy(bytes, pos, chunk, 0, chunk.length);
            reader.append(chunk);
        }
        reader.done = true;
        feedTranscript(path);
        return reader;
    }
}
