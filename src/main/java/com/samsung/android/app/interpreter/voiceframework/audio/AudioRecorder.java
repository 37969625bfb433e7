/*
 * Records speech through a phoebus audio session and tracks progress in a small state machine.
 * init stores the audio listener, prepare builds and prepares a session from an AudioSpeechConfig,
 * and start requires PREPARED, then starts the session and keeps its wave reader. Every state
 * change goes through setState, which also notifies the optional state listener. Session callbacks
 * move the state to STOPPED or ERROR and forward events to the audio listener. getAudioReader
 * hands out the recorded stream.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import text.StringFormatter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.util.Log;

import com.samsung.android.app.interpreter.common.debug.DebugAudioFileInputOption;
import com.samsung.android.app.interpreter.common.debug.DebugPreference;
import com.samsung.android.app.interpreter.common.debug.DebugUtils;
import com.samsung.android.app.interpreter.voiceframework.util.SupportFeatureUtils;
import com.samsung.android.media.SemMediaRecorder;
import com.samsung.phoebus.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioConfiguration;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.AudioSessionBuilder;
import com.samsung.phoebus.audio.AudioSessionControl;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.audio.AudioUtils;
import com.samsung.phoebus.audio.SpeechEndPoint;
import com.samsung.phoebus.audio.TonePlayMode;
import com.samsung.phoebus.audio.VibrateMode;
import com.samsung.phoebus.audio.pipe.PipeCutFrontNoise;
import com.samsung.phoebus.audio.pipe.PipeEpdProcess;
import com.samsung.phoebus.audio.pipe.PipeFileWrite;

import java.io.File;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import wave.WaveReader;

import app.bluetooth.Logger2;
import app.bluetooth.Logger3;

public class AudioRecorder implements ISpeechRecorder {
    private static final String TAG = "AudioRecorder";
    private static final float RMS_THRESHOLD = 0.85f;

    private final Context mContext;
    /**
     * Set true when the session reports RECORDING and reset by start and release. stop reads it to
     * choose between STOPPING and STOPPED.
     */
    private final AtomicBoolean mAudioDataReceived = new AtomicBoolean(false);
    private Consumer<ESpeechRecorderState> mStateListener;
    private ESpeechRecorderState mState = ESpeechRecorderState.NOT_INITIALIZED;
    private AudioSessionControl mAudioSession;
    private IAudioListener mAudioListener;
    /**
     * Taken from the session in start; until then getRmsData returns 0.
     */
    private WaveReader mWaveReader;

    public AudioRecorder(Context context) {
        mContext = context;
    }

    /**
     * Clears the listener before stopping, so this session's later state changes reach no
     * listener.
     */
    public static void releaseSession(AudioSessionControl audioSession) {
        audioSession.setSessionStateChangeListener(null);
        audioSession.stopSession();
    }

    public static void reportAudioError(AudioRecorder recorder,
                                        IAudioListener listener) {
        listener.onAudioError(recorder.mAudioSession.getError());
    }

    /**
     * Picks the microphone by config.inputType. Type 2 uses the ear-set mic and type 7 the
     * built-in mic with an interpreter input source. Type 8 uses the Bluetooth headset mic with
     * all tones and NREC audio. Any other type uses the built-in mic with no extra input params.
     */
    private AudioSessionBuilder createAudioSessionBuilder(AudioSpeechConfig config) {
        AudioSessionBuilder audioSessionBuilder = new AudioSessionBuilder();
        AudioParams audioParams = getAudioParam(config);
        audioSessionBuilder.setAudioParams(audioParams);
        // With audioSource 16 the input params start from the defaults with a device-chosen
        // source. For inputType 2 or 7, setInputAudioParams is called again below with params
        // built from audioParams.
        if (config.audioSource == 16) {
            AudioParams inputAudioParams = new AudioParams.Builder(AudioParams.createDefaultParams())
                    .setSource(device.FeatureSupport.isSupported() ? device.AudioDeviceUtils2.interpretSource
                            : device.AudioDeviceUtils2.defaultSource).build();
            audioSessionBuilder.setInputAudioParams(inputAudioParams);
        }
        int inputType = config.inputType;
        if (inputType != 2) {
            if (inputType != 7) {
                if (inputType != 8) {
                    audioSessionBuilder.setAudioSrcType(AudioSrc.BUILTIN_MIC);
                } else {
                    audioSessionBuilder.setAudioSrcType(AudioSrc.BT_HEADSET_MIC)
                            .setTonePlayMode(TonePlayMode.PLAY_ALL).needNRECAudio(true);
                }
            } else {
                // The debug preference forces source 6; otherwise the interpreter source is
                // requested, falling back to 1. Example: with the preference off and no
                // interpreter audio path, the source is 1.
                int source = !DebugPreference.useAudioPathSix(mContext)
                        ? getInterpretAudioSource(1) : 6;
                audioSessionBuilder.setAudioSrcType(AudioSrc.BUILTIN_MIC)
                        .setInputAudioParams(updateInterpreterAudioTag(new AudioParams.Builder(audioParams)
                                .setSource(source)).build());
            }
        } else {
            audioSessionBuilder.setAudioSrcType(AudioSrc.EAR_SET_MIC).setInputAudioParams(
                    updateInterpreterAudioTag(new AudioParams.Builder(audioParams)
                            .setSource(getInterpretAudioSource(6))).build());
        }
        return audioSessionBuilder;
    }

    public static void dispatchState(ESpeechRecorderState eSpeechRecorderState,
                                     Consumer consumer) {
        consumer.accept(eSpeechRecorderState);
    }

    /**
     * A null config keeps the default params. Otherwise only sample rate and channel are
     * overridden, e.g. 16000 and 16 from the Builder defaults.
     */
    private AudioParams getAudioParam(AudioSpeechConfig speechConfig) {
        AudioParams.Builder builder = new AudioParams.Builder(AudioParams.createDefaultParams());
        if (speechConfig != null) {
            Logger2.log(4, TAG, "samplerate : " + speechConfig.sampleRate
                    + ", channelConfig" + speechConfig.channelConfig);
            builder.setSampleRate(speechConfig.sampleRate).setChannel(speechConfig.channelConfig);
        }
        return builder.build();
    }

    /**
     * Returns null when no debug file is selected or it cannot be opened, and getAudioReader then
     * falls back to the session's reader.
     */
    private AudioReader getAudioReaderFromFile() {
        Logger3.log(TAG, "getAudioReaderFromFile +++");
        String selectedAudioFile = DebugAudioFileInputOption.getSelectedAudioFile(mContext);
        Logger3.log(TAG, "filePath : " + selectedAudioFile);
        if (selectedAudioFile == null) {
            return null;
        }
        AudioReader audioReaderFromFilePath = AudioUtils.getAudioReaderFromFilePath(
                selectedAudioFile, AudioSpeechConfig.SAMPLE_RATE_16K, 16, 2);
        if (audioReaderFromFilePath == null) {
            return null;
        }
        return new PipeEpdProcess(audioReaderFromFilePath);
    }

    /**
     * Queries the platform only where the interpreter audio path is supported. Any exception, or a
     * LinkageError when the call cannot be linked, is logged and defaultSource is returned.
     */
    private int getInterpretAudioSource(int defaultSource) {
        if (SupportFeatureUtils.isSupportInterpretAudioPath()) {
            try {
                return SemMediaRecorder.semGetInputSource(7);
            } catch (Exception | LinkageError e) {
                Log.w(TAG, "Fail getInterpretAudioSource. " + e);
            }
        }
        return defaultSource;
    }

    /**
     * The listener and the end-point, tone and vibration settings are all applied before
     * prepareSession. A session from an earlier prepare is overwritten in the field.
     */
    private void prepareAudioSession(AudioSpeechConfig config, boolean isPrompt) {
        Logger2.log(4, TAG, "prepareAudioSession() inputType = "
                + config.inputType + ", isPrompt = " + isPrompt);

        mAudioSession = createAudioSessionBuilder(config).build();
        // The callback reads mAudioListener each time it fires, so once release clears it, events
        // reach no listener. States other than the three cases are ignored.
        mAudioSession.setSessionStateChangeListener(state -> {
            Logger2.log(4, TAG, "onSessionStateChange : " + state);
            switch (state) {
                case STOPPED:
                    setState(ESpeechRecorderState.STOPPED);
                    Optional.ofNullable(mAudioListener).ifPresent(
                            new AudioEventConsumer(4));
                    break;
                case RECORDING:
                    // Marks that the session really recorded. A later stop then waits in STOPPING
                    // for the STOPPED case below instead of jumping straight to STOPPED.
                    mAudioDataReceived.set(true);
                    Optional.ofNullable(mAudioListener).ifPresent(
                            new AudioEventConsumer(3));
                    break;
                case ERROR:
                    setState(ESpeechRecorderState.ERROR);
                    Optional.ofNullable(mAudioListener).ifPresent(
                            new AudioActionConsumer(3, this));
                    break;
            }
        });
        setEpdParams(mAudioSession, config);
        setToneAndVibration(mAudioSession);
        mAudioSession.prepareSession();
    }

    /**
     * Does nothing while no session exists, e.g. setAudioConfig before prepare. Negative
     * durations, including NOT_USED_VALUE -1, become 0, while 1500 stays 1500.
     */
    private void setEpdParams(AudioSessionControl session, AudioSpeechConfig config) {
        if (Optional.ofNullable(session).isPresent()) {
            long endPointDuration = config.getEndPointDuration();
            if (endPointDuration <= 0) {
                endPointDuration = 0;
            }
            session.setEndPointDuration(endPointDuration);

            long maxNoneSpeechDuration = config.getMaxNoneSpeechDuration();
            if (maxNoneSpeechDuration <= 0) {
                maxNoneSpeechDuration = 0;
            }
            session.setMaxNoneSpeechDuration(maxNoneSpeechDuration);
        }
    }

    /**
     * Returns the raw state, without the STOPPING-to-RECORDING mapping of getState. The state
     * listener is notified on every call, even when the state repeats.
     */
    private ESpeechRecorderState setState(ESpeechRecorderState eSpeechRecorderState) {
        mState = eSpeechRecorderState;
        Logger2.log(4, TAG, "setState : " + mState);
        Optional.ofNullable(mStateListener).ifPresent(
                new AudioActionConsumer(2, eSpeechRecorderState));
        return mState;
    }

    /**
     * Maps the AudioManager ringer mode. Silent (0) plays no tones, and vibrate (1) vibrates with
     * the start tone only and plays no tones. Normal (2) plays only the start tone, and any other
     * value leaves the session's defaults.
     */
    private void setToneAndVibration(AudioSessionControl session) {
        AudioManager audioManager = mContext.getSystemService(AudioManager.class);
        int ringerMode = audioManager.getRingerMode();
        Logger2.log(4, TAG, StringFormatter.concat(ringerMode, "ringerMode : "));
        switch (ringerMode) {
            case 0:
                session.setTonePlayMode(TonePlayMode.PLAY_NOTHING);
                return;
            case 1:
                session.setVibrationMode(VibrateMode.VIBRATE_START_TONE_ONLY);
                session.setTonePlayMode(TonePlayMode.PLAY_NOTHING);
                return;
            case 2:
                session.setTonePlayMode(TonePlayMode.PLAY_START_TONE_ONLY);
                return;
            default:
                return;
        }
    }

    /**
     * Tags the input params as INTERPRETER only where the interpreter audio path is supported;
     * otherwise the builder is returned unchanged.
     */
    private AudioParams.Builder updateInterpreterAudioTag(AudioParams.Builder builder) {
        return SupportFeatureUtils.isSupportInterpretAudioPath()
                ? builder.setConfiguration(
                new AudioConfiguration.Builder().setTag("INTERPRETER").build())
                : builder;
    }

    public void changeSpeechEndPoint(long startPoint, long endPoint) {
        Logger3.print(TAG, "changeSpeechEndPoint() : " + endPoint);

        mAudioSession.setSpeechEndPoint(new SpeechEndPoint(startPoint, endPoint));
    }

    /**
     * When enabled and available, a debug file reader replaces the session's reader, which is
     * otherwise wrapped in PipeCutFrontNoise. The result is wrapped in PipeFileWrite when saving
     * input or dog-fooding is on, writing under the external cache's conversation_mode folder with
     * the session tag as the name (tag 42 gives "42"). Without a debug file, the session must
     * exist.
     */
    public AudioReader getAudioReader(long sessionTag) {
        AudioReader audioReaderFromFile = null;

        if (DebugPreference.useAudioFileToInput(mContext)) {
            audioReaderFromFile = getAudioReaderFromFile();
        }

        if (audioReaderFromFile == null) {
            audioReaderFromFile = new PipeCutFrontNoise(
                    mAudioSession.getAudioReader());
        }

        return (DebugPreference.needSaveAudioInput(mContext)
                || DebugUtils.INSTANCE.useDogFooding())
                ? new PipeFileWrite(
                        audioReaderFromFile, new File(
                                this.mContext.getExternalCacheDir(), "/conversation_mode"
                        ),
                        String.valueOf(sessionTag)
                )
                : audioReaderFromFile;
    }

    /**
     * Yields 0 before start, and also when the reader has no chunk or the chunk has no energy
     * level, because Optional.map turns a null result into empty.
     */
    @Override
    public float getRmsData() {
        return (Float) Optional.ofNullable(mWaveReader).map(WaveReader::getChunk)
                .map(AudioChunk::getAudioEnergyLevel).orElse(0.0f);
    }

    @Override
    public ESpeechRecorderState getState() {
        Logger2.log(4, TAG, "getState : " + mState + ":" + hashCode());
        // STOPPING is reported as RECORDING until the session's STOPPED callback sets STOPPED.
        return mState == ESpeechRecorderState.STOPPING ? ESpeechRecorderState.RECORDING : mState;
    }

    @Override
    public ESpeechRecorderState init(IAudioListener audioListener) {
        Logger2.log(4, TAG, "init:" + audioListener + " " + hashCode());

        mAudioListener = audioListener;

        return setState(ESpeechRecorderState.READY);
    }

    @Override
    public ESpeechRecorderState prepare(AudioSpeechConfig config, boolean isPrompt) {
        Logger2.log(4, TAG, "prepare " + hashCode());

        prepareAudioSession(config, isPrompt);

        setState(ESpeechRecorderState.PREPARED);

        return getState();
    }

    @Override
    public void release() {
        Logger2.log(4, TAG, "release " + hashCode());

        // Cleared first, so later session callbacks reach no listener.
        mAudioListener = null;
        mAudioDataReceived.set(false);

        // A release during recording passes through STOPPING; the session's STOPPED callback then
        // sets STOPPED, since that listener stays registered.
        if (mState == ESpeechRecorderState.RECORDING) {
            setState(ESpeechRecorderState.STOPPING);
        }

        Optional.ofNullable(mAudioSession).ifPresent(
                new AudioEventConsumer(1));
    }

    @Override
    public void setAudioConfig(AudioSpeechConfig audioSpeechConfig) {
        Logger2.log(4, TAG, "setAudioConfig:" + audioSpeechConfig);
        // Only the end-point durations reach the live session. Sample rate, channel and input type
        // take effect only through prepare.
        setEpdParams(mAudioSession, audioSpeechConfig);
    }

    @Override
    public void setClientViewComplete() {
        Logger2.log(4, TAG, "setClientViewComplete");
    }

    public void setStateListener(Consumer<ESpeechRecorderState> speechRecorderStateConsumer) {
        mStateListener = speechRecorderStateConsumer;
    }

    @Override
    public ESpeechRecorderState start() {
        Logger2.log(4, TAG, "start " + hashCode());

        // Requires init and prepare first. Without a session, or in any state other than PREPARED,
        // including a second start while recording, the state becomes ERROR, which the state
        // listener sees, and the exception is thrown.
        if (mAudioSession == null
                || getState() != ESpeechRecorderState.PREPARED) {
            RuntimeException runtimeException = new RuntimeException(
                    "Did you forget to call init()? mAudioSession : " + mAudioSession
                            + " State is " + getState()
            );
            setState(ESpeechRecorderState.ERROR);
            throw runtimeException;
        }

        // Clears the flag left by an earlier session, so stop judges only this recording.
        mAudioDataReceived.set(false);
        setState(ESpeechRecorderState.RECORDING);
        mAudioSession.startSession();
        mWaveReader = mAudioSession.getWaveReader();
        return getState();
    }

    @Override
    public ESpeechRecorderState stop() {
        Logger2.log(4,
                TAG, "stop @" + hashCode() + ", mAudioDataReceived : " + mAudioDataReceived.get());

        // Only a stop during recording changes the state. If the session already reported
        // RECORDING, the state waits in STOPPING for its STOPPED callback; otherwise it goes
        // straight to STOPPED. Example: a stop right after start, before any RECORDING callback,
        // returns STOPPED.
        if (mState == ESpeechRecorderState.RECORDING) {
            if (mAudioDataReceived.get()) {
                setState(ESpeechRecorderState.STOPPING);
            } else {
                setState(ESpeechRecorderState.STOPPED);
            }
        }
        Optional.ofNullable(mAudioSession).ifPresent(
                new AudioEventConsumer(2));
        return getState();
    }
}
