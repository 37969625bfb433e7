// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.session.AudioSession), which no registry serves:
// records from android.media.AudioRecord on its own thread, hands each 20 ms chunk to its readers and
// ends the recording by itself on the end-point rules (silence after speech, or no speech at all).
package com.samsung.phoebus.audio.session;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.AudioSessionError;
import com.samsung.phoebus.audio.AudioSessionState;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.audio.SpeechEndPoint;
import com.samsung.phoebus.audio.TonePlayMode;
import com.samsung.phoebus.audio.VibrateMode;
import com.samsung.phoebus.utils.GlobalConstant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import buffer.PendingFlagHolder;
import wave.WaveReader;

public class AudioSession {
    private static final String TAG = "AudioSession";
    /** Chunks at or above this level count as speech. */
    private static final float SPEECH_LEVEL = 0.02f;

    private final AudioSrc audioSrc;
    private final AudioParams audioParams;
    private final Handler handler;
    private final Bundle extras;
    private final List<PendingFlagHolder> readers = new CopyOnWriteArrayList<>();
    private final WaveReader waveReader = new WaveReader();
    private TonePlayMode tonePlayMode = TonePlayMode.PLAY_NOTHING;
    private VibrateMode vibrateMode = VibrateMode.VIBRATE_NOTHING;
    private Consumer<AudioSessionState> stateSink = state -> { };
    private volatile long endPointDuration;
    private volatile long maxNoneSpeechDuration;
    private volatile SpeechEndPoint speechEndPoint;
    private volatile AudioSessionError error = AudioSessionError.NONE;
    private volatile boolean running;
    /** Set once the recording ended, failed or was stopped before it began. */
    private volatile boolean finished;
    private AudioRecord audioRecord;
    private Thread thread;

    private AudioSession(AudioSrc audioSrc, AudioParams audioParams, Handler handler, Bundle extras) {
        this.audioSrc = audioSrc;
        this.audioParams = audioParams;
        this.handler = handler;
        this.extras = extras == null ? new Bundle() : extras;
    }

    /**
     * @param inputParams params the recorder opens with; null means audioParams
     * @param handler     where state changes are reported; null means the recording thread
     */
    public static AudioSession createAudioSession(AudioSrc audioSrc, AudioParams audioParams,
                                                  AudioParams inputParams, Handler handler, Bundle extras) {
        return new AudioSession(audioSrc, inputParams != null ? inputParams : audioParams, handler, extras);
    }

    public AudioSrc getAudioSrc() {
        return audioSrc;
    }

    public AudioParams getAudioParams() {
        return audioParams;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setTonePlayMode(TonePlayMode tonePlayMode) {
        this.tonePlayMode = tonePlayMode;
    }

    public void setVibrationMode(VibrateMode vibrateMode) {
        this.vibrateMode = vibrateMode;
    }

    public void setStateSink(Consumer<AudioSessionState> stateSink) {
        this.stateSink = stateSink == null ? state -> { } : stateSink;
    }

    public void setEndPointDuration(long endPointDuration) {
        this.endPointDuration = endPointDuration;
    }

    public void setMaxNoneSpeechDuration(long maxNoneSpeechDuration) {
        this.maxNoneSpeechDuration = maxNoneSpeechDuration;
    }

    /** Ends the recording once it has passed the given end point. */
    public void setSpeechEndPoint(SpeechEndPoint speechEndPoint) {
        this.speechEndPoint = speechEndPoint;
    }

    public AudioSessionError getError() {
        return error;
    }

    public WaveReader getWaveReader() {
        return waveReader;
    }

    /** A reader of the chunks recorded from now on; it closes when the recording ends. */
    public AudioReader newReader() {
        PendingFlagHolder reader = new PendingFlagHolder();
        readers.add(reader);
        if (finished) {
            readers.remove(reader);
            reader.done = true;
        }
        return reader;
    }

    /** Opens the recorder. Returns false, with the error set, when the microphone can't be had. */
    public synchronized boolean prepare() {
        if (audioRecord != null) {
            return true;
        }
        try {
            int minSize = AudioRecord.getMinBufferSize(audioParams.getSampleRate(),
                    audioParams.getChannelConfig(), audioParams.getFormat());
            audioRecord = new AudioRecord(audioParams.getSource(), audioParams.getSampleRate(),
                    audioParams.getChannelConfig(), audioParams.getFormat(),
                    Math.max(minSize, audioParams.getBufferSize()));
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                audioRecord = null;
                fail(AudioSessionError.AUDIO_RECORD_FAILED);
                return false;
            }
            return true;
        } catch (SecurityException e) {
            fail(AudioSessionError.MIC_ACCESS_FAILED);
        } catch (RuntimeException e) {
            Log.w(TAG, "prepare failed: " + e);
            fail(AudioSessionError.AUDIO_RECORD_FAILED);
        }
        return false;
    }

    public synchronized void start() {
        if (running || !prepare()) {
            return;
        }
        try {
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            fail(AudioSessionError.AUDIO_RECORD_FAILED);
            return;
        }
        if (vibrateMode == VibrateMode.VIBRATE_START_TONE_ONLY) {
            vibrate();
        } else if (tonePlayMode.startTone) {
            playTone(ToneGenerator.TONE_PROP_BEEP);
        }
        running = true;
        thread = new Thread(this::recordLoop, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        if (running) {
            running = false;
        } else if (thread == null) {
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            finish();
        }
    }

    /** No more audio will come: every reader is closed once drained. */
    private void finish() {
        finished = true;
        for (PendingFlagHolder reader : readers) {
            reader.done = true;
        }
        readers.clear();
    }

    private void recordLoop() {
        byte[] buffer = new byte[audioParams.getReadBlockSize()];
        int bytesPerMs = Math.max(1, audioParams.getSampleRate() / 1000 * 2 * audioParams.getChannelCount());
        long recordedMs = 0;
        long lastSpeechMs = -1;
        boolean reportedRecording = false;
        while (running) {
            int read = audioRecord.read(buffer, 0, buffer.length);
            if (read < 0) {
                fail(AudioSessionError.AUDIO_RECORD_FAILED);
                break;
            }
            if (read == 0) {
                sleepQuietly();
                continue;
            }
            byte[] data = new byte[read];
            System.arraycopy(buffer, 0, data, 0, read);
            AudioChunk chunk = new AudioChunk(data);
            recordedMs += read / bytesPerMs;
            boolean speech = chunk.getAudioEnergyLevel() >= SPEECH_LEVEL;
            chunk.setEpdDetection(speech ? 0 : 1);
            if (speech) {
                lastSpeechMs = recordedMs;
            }
            waveReader.update(chunk);
            for (PendingFlagHolder reader : readers) {
                reader.append(chunk);
            }
            if (!reportedRecording) {
                reportedRecording = true;
                report(AudioSessionState.RECORDING);
            }
            SpeechEndPoint endPoint = speechEndPoint;
            if (endPoint != null && endPoint.endPoint > 0 && recordedMs >= endPoint.endPoint) {
                break;
            }
            if (lastSpeechMs >= 0 && endPointDuration > 0 && recordedMs - lastSpeechMs >= endPointDuration) {
                break;
            }
            if (lastSpeechMs < 0 && maxNoneSpeechDuration > 0 && recordedMs >= maxNoneSpeechDuration) {
                break;
            }
        }
        running = false;
        try {
            audioRecord.stop();
        } catch (RuntimeException ignored) {
            // already stopped
        }
        audioRecord.release();
        synchronized (this) {
            audioRecord = null;
        }
        finish();
        if (tonePlayMode.endTone) {
            playTone(ToneGenerator.TONE_PROP_ACK);
        }
        if (error == AudioSessionError.NONE) {
            report(AudioSessionState.STOPPED);
        }
    }

    private void fail(AudioSessionError sessionError) {
        error = sessionError;
        finish();
        report(AudioSessionState.ERROR);
    }

    private void report(AudioSessionState state) {
        Consumer<AudioSessionState> sink = stateSink;
        if (handler != null) {
            handler.post(() -> sink.accept(state));
        } else {
            sink.accept(state);
        }
    }

    private void playTone(int tone) {
        try {
            ToneGenerator generator = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME / 2);
            generator.startTone(tone, 150);
        } catch (RuntimeException | LinkageError e) {
            Log.w(TAG, "tone failed: " + e);
        }
    }

    private void vibrate() {
        try {
            Vibrator vibrator = GlobalConstant.getContext().getSystemService(Vibrator.class);
            if (vibrator != null) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "vibrate failed: " + e);
        }
    }

    private static void sleepQuietly() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
