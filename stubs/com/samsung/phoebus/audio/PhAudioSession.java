// Stand-in for Samsung's phoebus audio SDK (com.samsung.phoebus.audio.PhAudioSession), which no registry serves:
// a recording session (AudioSessionControl) over the low-level session.AudioSession; subclasses choose
// the low-level session and the pipe applied to each reader.
package com.samsung.phoebus.audio;

import android.os.Bundle;

import com.samsung.phoebus.audio.session.AudioSession;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import wave.WaveReader;

public class PhAudioSession implements AudioSessionControl {
    protected Function<AudioReader, AudioReader> mApplyPipeOnReader = PhAudioSession::applyDefaultPipe;

    private AudioSrc mAudioSrc = AudioSrc.BUILTIN_MIC;
    private AudioParams mAudioParams = AudioParams.defaultParams;
    private boolean mNrecAudio;
    private AudioSession mSession;
    private OnSessionChangeListener mListener;
    private TonePlayMode mTonePlayMode = TonePlayMode.PLAY_NOTHING;
    private VibrateMode mVibrateMode = VibrateMode.VIBRATE_NOTHING;
    private long mEndPointDuration;
    private long mMaxNoneSpeechDuration;
    private SpeechEndPoint mSpeechEndPoint;

    public PhAudioSession() {
    }

    protected PhAudioSession(AudioSrc audioSrc, AudioParams audioParams, boolean nrecAudio) {
        mAudioSrc = audioSrc;
        mAudioParams = audioParams;
        mNrecAudio = nrecAudio;
    }

    public static void notifyStateChange(AudioSessionState state, OnSessionChangeListener listener) {
        listener.onSessionStateChange(state);
    }

    /** The pipe every reader of a plain session goes through: end-point marks on the chunks. */
    public static AudioReader applyDefaultPipe(AudioReader reader) {
        return new com.samsung.phoebus.audio.pipe.PipeEpdProcess(reader);
    }

    public AudioSession createAudioSession() {
        Bundle extras = new Bundle();
        extras.putBoolean("needNREC", mNrecAudio);
        return AudioSession.createAudioSession(mAudioSrc, mAudioParams, null, null, extras);
    }

    /** Whether the recorder may already be opened while preparing. */
    public boolean allowRecordingOnPrepare() {
        return true;
    }

    @Override
    public void setSessionStateChangeListener(OnSessionChangeListener listener) {
        mListener = listener;
    }

    @Override
    public synchronized void prepareSession() {
        if (mSession == null) {
            mSession = createAudioSession();
            mSession.setTonePlayMode(mTonePlayMode);
            mSession.setVibrationMode(mVibrateMode);
            mSession.setEndPointDuration(mEndPointDuration);
            mSession.setMaxNoneSpeechDuration(mMaxNoneSpeechDuration);
            mSession.setSpeechEndPoint(mSpeechEndPoint);
            mSession.setStateSink(this::dispatch);
        }
        if (allowRecordingOnPrepare() && mSession.prepare()) {
            dispatch(AudioSessionState.PREPARED);
        }
    }

    @Override
    public void startSession() {
        if (mSession == null) {
            prepareSession();
        }
        mSession.start();
    }

    @Override
    public void stopSession() {
        if (mSession != null) {
            mSession.stop();
        }
    }

    private void dispatch(AudioSessionState state) {
        OnSessionChangeListener listener = mListener;
        if (listener != null) {
            notifyStateChange(state, listener);
        }
    }

    @Override
    public void setTonePlayMode(TonePlayMode mode) {
        mTonePlayMode = mode;
        if (mSession != null) {
            mSession.setTonePlayMode(mode);
        }
    }

    @Override
    public void setVibrationMode(VibrateMode mode) {
        mVibrateMode = mode;
        if (mSession != null) {
            mSession.setVibrationMode(mode);
        }
    }

    @Override
    public void setEndPointDuration(long durationMs) {
        mEndPointDuration = durationMs;
        if (mSession != null) {
            mSession.setEndPointDuration(durationMs);
        }
    }

    @Override
    public void setMaxNoneSpeechDuration(long durationMs) {
        mMaxNoneSpeechDuration = durationMs;
        if (mSession != null) {
            mSession.setMaxNoneSpeechDuration(durationMs);
        }
    }

    @Override
    public void setSpeechEndPoint(SpeechEndPoint endPoint) {
        mSpeechEndPoint = endPoint;
        if (mSession != null) {
            mSession.setSpeechEndPoint(endPoint);
        }
    }

    @Override
    public AudioReader getAudioReader() {
        if (mSession == null) {
            prepareSession();
        }
        return mApplyPipeOnReader.apply(mSession.newReader());
    }

    @Override
    public WaveReader getWaveReader() {
        return mSession == null ? new WaveReader() : mSession.getWaveReader();
    }

    @Override
    public AudioSessionError getError() {
        return mSession == null ? AudioSessionError.NONE : mSession.getError();
    }

    /** Keeps every chunk read through it, so clones can read the recording again from the start. */
    public static class TempStorage implements AudioReader {
        private final AudioReader source;
        private final List<AudioChunk> stored = new ArrayList<>();

        private TempStorage(AudioReader source) {
            this.source = source;
        }

        public static AudioReader fromReader(AudioReader reader) {
            return new TempStorage(reader);
        }

        @Override
        public synchronized AudioChunk getChunk() {
            AudioChunk chunk = source.getChunk();
            if (chunk != null) {
                stored.add(chunk);
            }
            return chunk;
        }

        @Override
        public boolean isClosed() {
            return source.isClosed();
        }

        @Override
        public void close() {
            source.close();
        }

        @Override
        public synchronized AudioReader clone() {
            buffer.PendingFlagHolder copy = new buffer.PendingFlagHolder();
            stored.forEach(copy::append);
            copy.done = true;
            return copy;
        }
    }
}
