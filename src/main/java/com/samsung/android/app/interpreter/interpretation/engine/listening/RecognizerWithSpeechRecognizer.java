/*
 * Drives an on-device speech recognition engine for live interpretation and turns its callbacks
 * into the base recognizer's state, ASR and translation events. Each start builds a request, may
 * open a Bluetooth headset SCO link or switch to the call audio mode, then queues listening on the
 * engine's executor, from the microphone or from a supplied PCM stream. Engine callbacks pass
 * final and partial bundles to a result dispatcher, which calls back onResultDispatched to number
 * each result and forward it. Completion is reported at most once per start: when the engine has
 * consumed all audio and no recognizer is active, or when stop finds none running. stop and
 * release undo the receiver, SCO and audio mode changes.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import settings.SettingsHolder;

import text.StringFormatter;

import app.metadata.loader.AsrEngine;
import app.bluetooth.BluetoothHeadsetHelper;
import app.bluetooth.Logger3;
import app.bluetooth.NoDeviceException;
import app.bluetooth.ProxyException;
import app.result.dispatch.EngineType;
import app.result.dispatch.InteractionType;
import app.result.dispatch.LidConfig;
import app.result.dispatch.RecognitionCallback;
import app.result.dispatch.RecognitionListener;
import app.result.dispatch.RecognizerEngine;
import app.result.dispatch.RequestBuilder;
import app.result.dispatch.SpeechRecognitionConfig;
import app.result.dispatch.ToneMode;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;


import com.samsung.android.app.interpreter.common.debug.DebugPreference;
import com.samsung.android.app.interpreter.common.debug.DebugUtils;
import com.samsung.android.app.interpreter.interpretation.engine.Recognizer;
import com.samsung.android.app.interpreter.voiceframework.audio.ESpeechRecorderState;
import com.samsung.android.app.interpreter.voiceframework.util.SupportFeatureUtils;
import com.samsung.android.media.SemMediaRecorder;
import com.samsung.phoebus.audio.output.TonePlayerFactory;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Recognizer backed by the engine held in mRecognizer; all engine calls go through the engine's
 * executor rather than running on the caller's thread.
 */
public class RecognizerWithSpeechRecognizer extends Recognizer {
    private static final String TAG = "RecognizerWithSpeechRecognizer";
    /**
     * True on any build type other than "user"; it only gates the detailed per-result log in
     * onResultDispatched.
     */
    private static final boolean IS_DEBUGGING = !"user".equals(Build.TYPE);
    private static final long GENERATE_VOICE_FILTER_BY_SIVS = 0;
    private final AsrResultDispatcher mResultDispatcher;
    private final RecognizerEngine mRecognizer;

    /**
     * Set by every onResult and cleared in onReadyForSpeech; stop reads it to decide whether the
     * client must be sent an empty final result.
     */
    private boolean mIsAsrReceived = false;
    /**
     * Set by onAudioConsumeCompleted and cleared in onReadyForSpeech; completion needs this and a
     * zero active-recognizer count.
     */
    private boolean mIsAudioConsumed = false;

    private BroadcastReceiver mReceiver = null;

    /**
     * True after connectSco succeeds or an audio-connected broadcast arrives; stop uses it to pick
     * the full headset teardown over just unregistering the receiver.
     */
    private boolean mScoConnected = false;

    /**
     * Bound to the engine's getRms at start and cleared in stop, so getRms returns 0 when no
     * session is running.
     */
    private Supplier<Float> mRmsReader;
    /**
     * Guards onCompleted so it fires once per session; start(config) resets it.
     */
    private final AtomicBoolean isCompleted = new AtomicBoolean(false);
    /**
     * Starts at -1 so the first dispatched result gets index 0.
     */
    private long mResultIndex = -1L;
    /**
     * Request kept from startWithLid so onLocaleChanged can write the detected locale into it;
     * stays null after a plain start.
     */
    private LidConfig mLidConfig = null;
    private boolean mUseCallPath = false;
    /**
     * Refreshed in prepare; when true, the fallback locale becomes the target locale and each
     * dispatched result is also sent to onTranslated.
     */
    private boolean mIsAudioTranslation = true;
    /**
     * When non-null, the next start recognizes from this stream instead of the microphone.
     */
    private InputStream mPcmInputStream = null;

    public RecognizerWithSpeechRecognizer(Context context) {
        super(context);
        Logger3.d(TAG, "RecognizerWithSpeechRecognizer created");

        mResultDispatcher = new AsrResultDispatcher(this::onResultDispatched);
        mRecognizer = new AsrEngine(context);
        RecognitionCallback listener = new RecognitionCallback() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
                Logger3.d(TAG, "onReadyForSpeech");
                // The flags are reset here so each new listening session begins with no result
                // received and no audio consumed.
                onRecorderStateChanged(ESpeechRecorderState.RECORDING);
                onFirstAudioReceived();
                mIsAsrReceived = false;
                mIsAudioConsumed = false;
            }

            @Override
            public void onBeginningOfSpeech(Bundle bundle) {
                Logger3.d(TAG, "onBeginningOfSpeech");
            }

            @Override
            public void onEndOfSpeech(Bundle bundle) {
                Logger3.d(TAG, "onEndOfSpeech");
            }

            @Override
            public void onError(int i, Bundle bundle) {
                Logger3.d(TAG, "onError");
                if (i == 7) { // SpeechRecognizer.ERROR_NO_MATCH
                    // A no-match is sent on as a final result instead of an error, so the
                    // dispatcher still gets a closing result for that bundle's tag.
                    onResult(bundle, true);
                } else {
                    onRecorderStateChanged(ESpeechRecorderState.ERROR);
                }
            }

            // Called after each final result and after audio consumption, so whichever of the two
            // arrives last triggers completion.
            private void checkCompleteState() {
                AsrEngine engine = (AsrEngine) mRecognizer;
                int activeCount = ((HashSet) engine.activeRecognizers).size();
                Log.i((String) engine.tag, StringFormatter.concat(activeCount, "getActiveRecognizerCount : "));
                Logger3.d(TAG, "active recognizer count : " + activeCount + ", isAudioConsumed : " + mIsAudioConsumed );
                if (mIsAudioConsumed && activeCount == 0) {
                    complete();
                }
            }

            @Override
            public void onResults(Bundle bundle) {
                Logger3.d(TAG, "onResults");
                // The result is dispatched before the completion check, so the final ASR event
                // reaches the client before onCompleted.
                onResult(bundle, true);
                checkCompleteState();
            }

            @Override
            public void onPartialResults(Bundle bundle) {
                Logger3.d(TAG, "onPartialResults");
                onResult(bundle, false);
            }

            @Override
            public void onLocaleChanged(Locale locale, Bundle arg1) {
                Logger3.w(TAG, "onLocaleChanged " + locale + ", size : " + arg1.size());
                onLanguageIdentified(locale);
                // With single detection on, the detected locale is written into the kept LID
                // request; with no LID start, mLidConfig is null and nothing happens.
                if(DebugPreference.useOnceLanguageDetection(getContext())) {
                    Optional.ofNullable(mLidConfig).ifPresent(x -> x.config.locale = locale);
                }
            }

            @Override
            public void onAudioConsumeCompleted() {
                Logger3.d(TAG, "onAudioConsumeCompleted");
                mIsAudioConsumed = true;
                checkCompleteState();
            }
        };

        // Hands the callback to the engine on its executor
        AsrEngine asrEngine = (AsrEngine) mRecognizer;
        ((Executor) asrEngine.executor).execute(() -> asrEngine.setRecognitionListener(listener));
    }

    /**
     * Uses default audio attributes; played when the headset audio link comes up.
     */
    private void playStartTone() {
        AudioAttributes attrs = new AudioAttributes.Builder()
                .build();
        TonePlayerFactory.getStartTonePlayer(attrs).playAndRelease();
    }

    /**
     * Played when the headset audio link closes and from stopBudsMic.
     */
    private void playEndTone() {
        AudioAttributes attrs = new AudioAttributes.Builder()
                .build();
        TonePlayerFactory.getStopTonePlayer(attrs).playAndRelease();
    }

    @Override
    public void start(final boolean isEchoCancellerEnabled, Locale mainLocale, Locale targetLocale) {
        super.start(isEchoCancellerEnabled, mainLocale, targetLocale);

        Logger3.d(TAG, "start() ++");
        final RequestBuilder requestBuilder = createConfigBuilder();
        requestBuilder.locale = mainLocale;
        if (requestBuilder.fallbackLocale == Locale.ROOT) {
            requestBuilder.fallbackLocale = mainLocale;
        }
        if (mIsAudioTranslation) {
            requestBuilder.fallbackLocale = targetLocale;
        }

        if (DebugPreference.isVoiceFilterEnabled(getContext())) {
            Logger3.d(TAG, "start() voice filter enabled");
            // The current time in milliseconds serves as the user_id extra whenever the voice
            // filter preference is on.
            requestBuilder.extras.putLong("user_id", System.currentTimeMillis());
        }

        SpeechRecognitionConfig config = requestBuilder.build();
        start(config);

        Logger3.d(TAG, "start() --");
    }

    /**
     * Order matters: the call-path flag must be read before checkBudsMode and changeAmMode, and
     * all extras must be on the config before the listening task is queued.
     */
    private void start(final SpeechRecognitionConfig config) {
        mUseCallPath = DebugPreference.useCallPath(getContext());
        checkBudsMode();
        if (mUseCallPath) {
            changeAmMode(true);
        }

        int versionCode = -1;
        Context context = GlobalConstant.a();
        final Map settings = SettingsHolder.settings;
        PackageInfo pi = null;
        try {
            // If the package is not installed the exception is only printed and versionCode stays
            // -1.
            pi = context.getPackageManager().getPackageInfo("com.samsung.android.intellivoiceservice", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            versionCode = pi.versionCode;
        }
        Logger3.d(TAG, "sivs version code : " + versionCode);
        // Versions under this threshold, including the -1 of a missing package, get "short-pause";
        // others get "short-pause.segment". Example: package absent gives -1, so "short-pause".
        if (versionCode < 113327000) {
            config.getExtras().putString("asrCoreModeExt", "short-pause");
        } else {
            config.getExtras().putString("asrCoreModeExt", "short-pause.segment");
        }
        config.getExtras().putBoolean("enableSegmentByEos", true);

        boolean isVoiceFilterEnabled = DebugPreference.isVoiceFilterEnabled(getContext());
        Logger3.d(TAG, "start - isVoiceFilterEnabled : " + isVoiceFilterEnabled);
        if (isVoiceFilterEnabled) {
            config.getExtras().putLong("user_id", System.currentTimeMillis());
            config.getExtras().putBoolean("needVoiceFilter", true);
        }
        // Copied to a local so the queued task uses the stream set at start time even if
        // setPcmInputStream is called later.
        InputStream pcmInputStream = mPcmInputStream;
        AsrEngine engine = (AsrEngine) mRecognizer;
        if (pcmInputStream == null) {
            // Permission is checked only for the microphone path; when it is missing, the error
            // goes straight to the engine's listener, whose onError moves the recognizer to the
            // ERROR state.
            if (((Context) engine.context).checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                // Starts listening from the microphone on the engine's executor
                ((Executor) engine.executor).execute(() -> engine.startListening(config));
            } else {
                // SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS
                RecognitionCallback listener = (RecognitionListener) engine.listener;
                listener.onError(9, new Bundle());
            }
        } else {
            ((Executor) engine.executor).execute(() -> engine.recognize(config, pcmInputStream));
        }

        // Both are set after the listening task is queued; resetting isCompleted lets this session
        // report completion again.
        mRmsReader = engine::getRms;
        isCompleted.set(false);
    }

    /**
     * Audio source: a platform-mapped VOICE_COMMUNICATION source when the interpreter audio path
     * is supported, otherwise VOICE_COMMUNICATION with the call-path preference on and MIC without
     * it. The chosen value is handed to the builder through setResultCount.
     */
    private RequestBuilder createConfigBuilder() {
        RequestBuilder requestBuilder = new RequestBuilder();
        int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        if (SupportFeatureUtils.isSupportInterpretAudioPath()) {
            audioSource = SemMediaRecorder.semGetInputSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
        } else if (!DebugPreference.useCallPath(getContext())) {
            audioSource = MediaRecorder.AudioSource.MIC;
        }
        requestBuilder.setResultCount(audioSource);
        requestBuilder.setEngine(EngineType.ON_DEVICE);
        requestBuilder.enableFullSentence();
        requestBuilder.addTypes(InteractionType.TRANSLATION);
        requestBuilder.extras.putBoolean("punctuation", true);
        requestBuilder.setSilenceLengthMillis(DebugPreference.getSessionEpd(getContext()));
        requestBuilder.enableListeningTimeout();
        requestBuilder.extras.putBoolean("segment_result", true);
        // When audio is saved or dogfooding is on, input is dumped under the external cache's
        // listening_mode path, and the start timestamp is passed as the package name string.
        if (DebugPreference.needSaveAudioInput(getContext()) || DebugUtils.INSTANCE.useDogFooding()) {
            requestBuilder.setDumpFile(new File(getContext().getExternalCacheDir(), "/listening_mode"));
            requestBuilder.setPackageName(String.valueOf(getStartTimestamp()));
        }
        if (SupportFeatureUtils.isSupportInterpretAudioPath()) {
            requestBuilder.useInterpreterSource();
        }
        setToneAndVibration(requestBuilder);
        return requestBuilder;
    }

    /**
     * Used only by stop: if no recognizer is active, it completes at once; otherwise completion
     * waits for the engine callbacks.
     */
    private void checkRecognizerRunning() {
        AsrEngine engine = (AsrEngine) mRecognizer;
        int activeCount = ((HashSet) engine.activeRecognizers).size();
        Log.i((String) engine.tag, StringFormatter.concat(activeCount, "getActiveRecognizerCount : "));
        Logger3.d(TAG,"active recognizer size : " + activeCount);
        if(activeCount == 0){
            complete();
        }
    }

    /**
     * Routes the bundle by its recognition_tag; the dispatcher merges results for that tag and
     * calls onResultDispatched.
     */
    private void onResult(Bundle bundle, boolean isFinal) {
        mIsAsrReceived = true;
        final long tag = bundle.getLong("recognition_tag");
        Logger3.d(TAG, "onResult : " + tag + "::" + isFinal);
        mResultDispatcher.put(tag, bundle, isFinal);
    }

    /**
     * The isFinal argument is not used; finality for onAsr and onTranslated comes from the
     * dispatched result itself.
     */
    void onResultDispatched(boolean isFinal, AsrResultDispatcher.Result recognitionPair) {
        Logger3.d(TAG, "onResultDispatched : " + recognitionPair);
        if (IS_DEBUGGING) {
            Logger3.e(TAG, "tag : " + recognitionPair.getRecognitionTag()
                    + ", asr : " + recognitionPair.getRecognitionResult()
                    + ", asr full : " + recognitionPair.getFullRecognitionResult()
                    + ", ext : " + recognitionPair.getExthypothesis()
                    + ", raw text : " + recognitionPair.getRawText()
                    + ", shortPaused : " + recognitionPair.getShortPausedString()
                    + ", completed : " + recognitionPair.getCompleteSentence().size()
                    + ", incompleted : " + recognitionPair.getTempIncompleteSentence().size());
        }

        // Wraps to 0 on reaching Long.MAX_VALUE, so dispatched indices stay non-negative and -1
        // stays free for the empty result stop sends.
        if(++mResultIndex == Long.MAX_VALUE) {
            mResultIndex = 0L;
        }

        onAsr(mResultIndex, recognitionPair.getCompleteSentence(), recognitionPair.getTempIncompleteSentence(), recognitionPair.isFinal(), recognitionPair.getWordPerSecond(), recognitionPair.getCharacterPerSecond());

        if (mIsAudioTranslation) {
            onTranslated(mResultIndex, recognitionPair.isFinal(), recognitionPair.getCompleteResults(), recognitionPair.getIncompleteResults());
        }
    }

    /**
     * The headset mic is used only when the preference is on and buds are connected.
     */
    private void checkBudsMode() {
        Logger3.d(TAG, "checkBudsMode ++");

        boolean useBudsMic = DebugPreference.useBudsMic(getContext());
        boolean isBuds = BluetoothHeadsetHelper.isBudsConnected();
        Logger3.d(TAG, "useBudsMic : " + useBudsMic + ", isBuds : " + isBuds);
        if (useBudsMic && isBuds) {
            startBudsMic();
        }

        Logger3.d(TAG, "checkBudsMode --");
    }

    /**
     * A proxy failure gets one retry after 300 ms; if that also fails it returns without
     * registering the receiver.
     */
    private void startBudsMic() {
        Logger3.d(TAG, "startBudsMic ++");

        BluetoothDevice device = null;
        try {
            device = BluetoothHeadsetHelper.getConnectedHeadset();
        } catch (ProxyException e) {
            try {
                TimeUnit.MILLISECONDS.sleep(300);
                device = BluetoothHeadsetHelper.getConnectedHeadset();
            } catch (InterruptedException | ProxyException e1) {
                Logger3.w(TAG, "failed to get headset");
                return;
            }
        }

        try {
            // If this throws, mScoConnected keeps its old value, but the receiver is still
            // registered so a later audio-connected broadcast can set it.
            mScoConnected = BluetoothHeadsetHelper.connectSco(RecognizerWithSpeechRecognizer.this, device);
            Logger3.d(TAG, "sco connected : " + mScoConnected);
        } catch (NoDeviceException | ProxyException e) {
            Logger3.w(TAG, "failed to connect sco");
        }

        registerReceiver();

        Logger3.d(TAG, "startBudsMic --");
    }

    /**
     * Disconnect failures are only logged; the receiver is unregistered either way.
     */
    private void stopBudsMic() {
        Logger3.d(TAG, "stopBudsMic ++");
        playEndTone();
        try {
            BluetoothHeadsetHelper.disconnectSco(this);
        } catch (NoDeviceException | ProxyException e) {
            Logger3.w(TAG, "exception in stopBudsMic " + e.getMessage());
        }
        unregisterReceiver();

        Logger3.d(TAG, "stopBudsMic --");
    }

    /**
     * Silent leaves both modes as built, vibrate asks for a start-only vibration, normal asks for
     * a start-only tone; other ringer values also leave the defaults.
     */
    private void setToneAndVibration(RequestBuilder requestBuilder) {
        AudioManager am = getContext().getSystemService(AudioManager.class);
        int ringerMode = am.getRingerMode();
        Logger3.d(TAG, "ringerMode : " + ringerMode);

        switch (ringerMode) {
            case AudioManager.RINGER_MODE_SILENT:
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                requestBuilder.vibrateMode = ToneMode.START_TONE_ONLY;
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                requestBuilder.tonePlayMode = ToneMode.START_TONE_ONLY;
                break;
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        // Read here and not at start, so a change in support takes effect on the next prepare.
        mIsAudioTranslation = SupportFeatureUtils.isAudioTranslationSupported(getContext());
    }

    @Override
    public void release() {
        super.release();

        Logger3.d(TAG, "release()");
        mResultDispatcher.clear();
        AsrEngine engine = (AsrEngine) mRecognizer;
        // Stops listening, then releases the engine
        ((Executor) engine.executor).execute(engine::stopListening);
        ((Executor) engine.executor).execute(engine::destroy);

        if (mUseCallPath) {
            changeAmMode(false);
        }
    }

    @Override
    public float getRms() {
        // Read into a local because stop may clear the field between the null check and the call.
        Supplier<Float> rmsReader = mRmsReader;
        return rmsReader == null ? 0 : rmsReader.get();
    }

    @Override
    public void startWithLid(boolean isEchoCancellerEnabled, List<Locale> locales, Locale targetLocale) {
        super.startWithLid(isEchoCancellerEnabled, locales, targetLocale);

        Logger3.d(TAG, "startWithLid() ++");
        final RequestBuilder requestBuilder = createConfigBuilder();
        requestBuilder.locale = Locale.ROOT;
        if (requestBuilder.fallbackLocale == Locale.ROOT) {
            requestBuilder.fallbackLocale = Locale.ROOT;
        }
        requestBuilder.lidEnabled = true;
        mLidConfig = (LidConfig) requestBuilder.build();
        mLidConfig.config.getExtras().putStringArrayList("preferredLocale",
        		DebugPreference.useAllPreferredLanguage(getContext()) ? locales.stream().map(Locale::toString).collect(Collectors.toCollection(ArrayList::new)) : null);
        start(mLidConfig);
        Logger3.d(TAG, "startWithLid() --");
    }

    private void complete() {
        // compareAndSet keeps onCompleted to one call even if several callbacks see the completed
        // state.
        if (isCompleted.compareAndSet(false, true)) {
            onCompleted();
        }
    }

    /**
     * An existing receiver is reused. On audio disconnect, stop() runs while mScoConnected is
     * still true, so stop takes the stopBudsMic path that disconnects SCO and unregisters this
     * receiver.
     */
    private void registerReceiver() {
        Logger3.d(TAG, "registerReceiver - " + mReceiver);
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
                    int prevState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, 0);
                    if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
                        Logger3.d(TAG, " 16k(2),8k(1)=" + intent.getIntExtra("android.bluetooth.hfp.extra.SCO_SAMPLERATE", 1) + " ");
                        Logger3.d(TAG, " state: " + prevState + " ==> " + state);
                        if (state == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                            Logger3.d(TAG, " sco connected");
                            mScoConnected = true;
                            playStartTone();
                        } else if (state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED) {
                            Logger3.d(TAG, " sco closed");
                            playEndTone();
                            stop();
                            mScoConnected = false;
                        }
                    }
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        getContext().registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Nulling the field lets the next registerReceiver build a new receiver and keeps a second
     * call from unregistering twice.
     */
    private void unregisterReceiver() {
        Logger3.d(TAG, "unregisterReceiver - " + mReceiver);
        if (mReceiver != null) {
            getContext().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * true selects communication mode with speakerphone on; false restores normal mode with
     * speakerphone off.
     */
    private void changeAmMode(boolean useSpeaker) {
        AudioManager am = getContext().getSystemService(AudioManager.class);
        am.setMode(useSpeaker ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        am.setSpeakerphoneOn(useSpeaker);
    }

    @Override
    public void stop() {
        super.stop();

        Logger3.d(TAG, "stop()");
        mResultDispatcher.clear();
        if (mScoConnected) {
            mScoConnected = false;
            stopBudsMic();
        } else {
            unregisterReceiver();
        }
        // The empty result uses index -1 and zero rates, so it cannot clash with dispatched
        // indices, which start at 0.
        if (!mIsAsrReceived) {
            // If there is no result, inform the client.
            onAsr(-1L, Collections.emptyList(), Collections.emptyList(), true, 0, 0);
        }

        AsrEngine engine = (AsrEngine) mRecognizer;
        ((Executor) engine.executor).execute(engine::stopListening);
        onRecorderStateChanged(ESpeechRecorderState.STOPPED);
        if (mUseCallPath) {
            changeAmMode(false);
        }
        // Runs after stopListening is only queued, so with recognizers still active, completion is
        // left to the onResults and onAudioConsumeCompleted callbacks.
        checkRecognizerRunning();
        mRmsReader = null;
    }

    /**
     * Read on the next start; setting null returns later sessions to microphone input.
     */
    public void setPcmInputStream(InputStream inputStream) {
        mPcmInputStream = inputStream;
    }
}
