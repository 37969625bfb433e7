/*
 * Runs one speech-interpretation session at a time on top of a recognizer, with a translator and a
 * state manager. prepare() gives each session a new id and installs a listener bound to that id,
 * so callbacks from an older session can be recognised. When audio translation is supported, each
 * ASR result and each translation is buffered under its result id in one of two concurrent maps.
 * trigger() pairs them and hands the pair to onS2tResult; otherwise ASR goes to onAsrReceived.
 * Recorder states mute and restore system sounds, and subjects publish ASR text, results,
 * identified languages, connected devices and media-button events.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.translator.OnDeviceTranslator;
import com.samsung.android.app.interpreter.common.utils.AudioUtils;
import com.samsung.android.app.interpreter.common.utils.Extensions;
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;
import com.samsung.android.app.interpreter.interpretation.engine.data.S2tAsr;
import com.samsung.android.app.interpreter.interpretation.engine.data.S2tTranslation;
import com.samsung.android.app.interpreter.voiceframework.audio.ESpeechRecorderState;
import com.samsung.android.app.interpreter.voiceframework.util.AudioParameterUtils;
import com.samsung.android.app.interpreter.voiceframework.util.SupportFeatureUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * RC is the recognizer used for the whole lifetime of the object; subclasses add behaviour by
 * overriding the empty hook methods below.
 */
public abstract class Interpreter<RC extends Recognizer> {
    private static final String TAG = "Interpreter";
    /**
     * A PublishSubject, so subscribers receive only locales identified after they subscribe.
     */
    private final Subject<Locale> mLidSubject = PublishSubject.create();
    private final Subject<String> mAsrSubject = PublishSubject.create();
    private final Subject<String> mTtsSubject = PublishSubject.create();
    /**
     * A BehaviorSubject, so a new subscriber immediately gets the last connected device; it is
     * passed to the Bluetooth handler, which emits into it.
     */
    private final Subject<ConnectedDevice> mConnectDeviceSubject = BehaviorSubject.create();
    private final Subject<MediaEvent> mMediaButtonPressedSubject = PublishSubject.create();
    private final Context mContext;
    private final InterpretStateManager mStateManager = new InterpretStateManager();
    private final Translator mTranslator;
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Translation cache keyed by source text, filled by translate() and emptied at every
     * prepare().
     */
    private final Map<String, String> mResults = new HashMap<>();
    private final RC mRecognizer;
    /**
     * ASR results that are still waiting for their translation, keyed by result id; entries leave
     * when paired in trigger() or when stop() clears the map.
     */
    private final ConcurrentHashMap<Long, S2tAsr> mAsrResults = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, S2tTranslation> mTranslationResults = new ConcurrentHashMap<>();
    private boolean mIsRunning = false;
    private boolean mIsFirstAsrReceived = false;
    private boolean mIsSpeechStarted = false;
    String mTts = "";
    String mAsr = "";
    private boolean mIsFromHost = false;
    /**
     * Both locales start as Locale.ROOT; mSourceLocale is assigned by the inner assignment and
     * mTargetLocale by the outer one.
     */
    private Locale mSourceLocale, mTargetLocale = mSourceLocale = Locale.ROOT;
    /**
     * Session counter, incremented once per successful prepare(); onAsr compares listener ids
     * against it to drop results from older sessions.
     */
    private long mId = 0;
    private long mAsrStartTime = 0;
    /**
     * Saved "vibrate_when_ringing" setting, read only when sounds are actually muted, so restoring
     * uses the value from the latest mute.
     */
    private int mVibrateWhileRingingState;
    private boolean mIsAudioTranslation = true;
    private boolean mIsSoundMuted;
    /**
     * True until the first warm-up translation run, and again after setNeedLoadModel().
     */
    private boolean mNeedLoadModel = true;
    private BluetoothEventHandler mBluetoothEventHandler;
    protected boolean mIsCanceled = false;

    public Interpreter(Context context, RC recognizer) {
        mContext = context;
        mTranslator = new Translator(new OnDeviceTranslator(mContext));
        mRecognizer = recognizer;
    }

    /**
     * The listener captures the session id from prepare(), so its ASR and translation callbacks
     * can be matched to their session later.
     */
    private Recognizer.Listener createListener(long id) {
        return new Recognizer.Listener() {
            @Override
            public void onAsr(long resultId, List<String> complete, List<String> incomplete,
                              boolean isLast, float startTs, float endTs) {
                Interpreter.this.onAsr(id, resultId, complete, incomplete, isLast, startTs, endTs);
            }

            @Override
            public void onComplete() {
                Interpreter.this.onComplete();
            }

            @Override
            public void onFirstAudioReceived() {
                Interpreter.this.onFirstAudioReceived();
            }

            @Override
            public void onLanguageIdentified(Locale locale) {
                Interpreter.this.onLanguageIdentified(locale);
            }

            @Override
            public void onLastAudioReceived() {
                Interpreter.this.onLastAudioReceived();
            }

            @Override
            public void onRecorderStateChanged(ESpeechRecorderState state) {
                Interpreter.this.onRecorderStateChanged(state);
            }

            @Override
            public void onTranslated(long resultId, boolean isLast, List<String> complete, List<String> incomplete) {
                // Translations are only buffered for pairing in audio-translation mode; otherwise
                // they are dropped.
                if (mIsAudioTranslation) {
                    Log.Interpretation.i(TAG, "onTranslated : " + resultId);
                    mTranslationResults.put(resultId, new S2tTranslation(resultId, complete, incomplete));
                    trigger(id, resultId);
                }
            }
        };
    }

    /**
     * Mutes only once per mute/unmute pair and only in normal ringer mode. The vibrate setting
     * defaults to 1 when missing, and is switched on only when it was 0. A SecurityException from
     * the audio or settings calls is logged and not rethrown.
     */
    private void disableSystemSound() {
        try {
            AudioManager audioManager = mContext.getSystemService(AudioManager.class);
            if (!mIsSoundMuted && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                mVibrateWhileRingingState = Settings.System.getInt(mContext.getContentResolver(),
                        "vibrate_when_ringing", 1);
                Log.Interpretation.i(TAG, "Disable System Sound");
                audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0);
                audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_MUTE, 0);
                audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0);
                // Set before the settings write, so a failure on that write still leaves the flag
                // true and enableSystemSound() will unmute.
                mIsSoundMuted = true;
                if (mVibrateWhileRingingState == 0) {
                    Log.Interpretation.i(TAG, "Set Vibrate when ringing: true");
                    Settings.System.putInt(mContext.getContentResolver(),
                            "vibrate_when_ringing", 1);
                }
            }
        } catch (SecurityException e) {
            Log.Interpretation.e(TAG, "disableSystemSound : " + e);
        }
    }

    /**
     * Streams are unmuted only if the ringer is still in normal mode. The vibrate setting is
     * written back only when the saved value was 0, which is the only case disableSystemSound()
     * changed it.
     */
    private void enableSystemSound() {
        try {
            AudioManager audioManager = mContext.getSystemService(AudioManager.class);
            if (mIsSoundMuted) {
                Log.Interpretation.i(TAG, "Enable System Sound");
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_UNMUTE, 0);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_UNMUTE, 0);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_UNMUTE, 0);
                }
                if (mVibrateWhileRingingState == 0) {
                    Log.Interpretation.i(TAG, "Reset vibrate when ringing " + mVibrateWhileRingingState);
                    Settings.System.putInt(mContext.getContentResolver(),
                            "vibrate_when_ringing", mVibrateWhileRingingState);
                }
                mIsSoundMuted = false;
            }
        } catch (SecurityException e) {
            Log.Interpretation.e(TAG, "enableSystemSound : " + e);
        }
    }

    private void onAsr(long id, long resultId, List<String> complete,
                       List<String> incomplete, boolean isLast, float startTs, float endTs) {
        // A result from a superseded session carries a smaller id than mId and is ignored.
        if (mId > id) {
            Log.Interpretation.i(TAG, "onAsr() - skip : " + mId + " | " + id);
            return;
        }
        Log.Interpretation.i(TAG, "onAsr() - asr result : isLast "
                + isLast + " | complete.size " + complete.size()
                + " | incomplete.size " + incomplete.size());

        String asr = getAsr(complete, incomplete).trim();
        boolean isEmptyAsr = asr.isEmpty();

        // The speech-started state fires once per session, on the first non-empty text.
        if (!mIsSpeechStarted && !isEmptyAsr) {
            mIsSpeechStarted = true;
            onSpeechStarted();
        }

        // The final result ends ASR even when it is empty. An empty final result, or any final
        // result after a cancel, also triggers the hook.
        if (isLast) {
            updateState(id, InterpretState.ASR_RECEIVE_END);
            if (isEmptyAsr || mIsCanceled) {
                onEmptyLastAsrReceived();
            }
        }

        // Empty results before the first non-empty one are dropped. Later empty results pass
        // through, and the isLast handling above already ran for an empty first result.
        if (!mIsFirstAsrReceived && isEmptyAsr) {
            return;
        } else if (!mIsFirstAsrReceived) {
            mIsFirstAsrReceived = true;
            updateState(id, InterpretState.ASR_RECEIVE_START);
        }

        // In audio-translation mode the ASR result is buffered and delivered only together with
        // its translation.
        if (mIsAudioTranslation) {
            Log.Interpretation.i(TAG, "onAsrReceived : resultId " + resultId);
            mAsrResults.put(resultId, new S2tAsr(resultId, isLast, complete, incomplete, startTs, endTs));
            trigger(id, resultId);
        } else {
            onAsrReceived(id, resultId, isLast, asr, complete, incomplete, startTs, endTs);
        }
    }

    private void onRecorderStateChanged(ESpeechRecorderState state) {
        Log.Interpretation.i(TAG, "onStateChanged() : " + state);
        // Sounds stay muted from PREPARED or RECORDING until STOPPED or ERROR. On ERROR,
        // RECORDING_ERROR is emitted before RECORDING_END, then stop() ends the session; stop()
        // returns early if the session is already stopped.
        if (state == ESpeechRecorderState.PREPARED || state == ESpeechRecorderState.RECORDING) {
            disableSystemSound();
        }
        if (state == ESpeechRecorderState.STOPPED || state == ESpeechRecorderState.ERROR) {
            enableSystemSound();
            if (state == ESpeechRecorderState.ERROR) {
                updateState(mId, InterpretState.RECORDING_ERROR);
            }
            updateState(mId, InterpretState.RECORDING_END);
            stop();
        }
    }

    // Delivers a result only once both the ASR and the translation for the same result id have arrived.
    private void trigger(long id, long resultId) {
        Log.Interpretation.i(TAG, "trigger");
        // Both callbacks call this, so whichever half arrives second does the delivery. For
        // example, ASR for result 5 waits in mAsrResults; when translation 5 arrives, both entries
        // are removed and passed on.
        if (mAsrResults.containsKey(resultId) && mTranslationResults.containsKey(resultId)) {
            S2tAsr asr = mAsrResults.get(resultId);
            mAsrResults.remove(resultId);
            S2tTranslation translation = mTranslationResults.get(resultId);
            mTranslationResults.remove(resultId);
            onS2tResult(id, asr, translation);
        }
    }

    public void clear() {
        mTranslator.clear();
    }

    public Observable<String> getAsrObservable() {
        // The latest ASR text is stored in mAsr only as items flow through a subscription; each
        // call returns a new wrapped observable.
        Consumer<String> asrConsumer = asr -> {
            mAsr = (String) asr;
        };
        return mAsrSubject.doOnNext(asrConsumer);
    }

    public Observable<ConnectedDevice> getAudioDeviceConnectedStateObservable() {
        return mConnectDeviceSubject.hide();
    }

    public Context getContext() {
        return mContext;
    }

    public long getId() {
        return mId;
    }

    public Observable<Locale> getLidObservable() {
        return mLidSubject.hide();
    }

    public Observable<MediaEvent> getMediaButtonPressedObservable() {
        return mMediaButtonPressedSubject.hide();
    }

    public RC getRecognizer() {
        return mRecognizer;
    }

    public Observable<String> getResultObservable() {
        // mTts is updated only through subscribers of this observable, and onLastAudioReceived()
        // relies on that value.
        Consumer<String> ttsConsumer = tts -> {
            mTts = (String) tts;
        };
        return mTtsSubject.doOnNext(ttsConsumer);
    }

    public float getRms() {
        return mRecognizer.getRms();
    }

    public long getStartTime() {
        return mRecognizer.getStartTimestamp();
    }

    public Observable<InterpretState> getStateObservable() {
        return mStateManager.getStateObservable();
    }

    public String getTts() {
        return mTts;
    }

    public boolean isAudioTranslation() {
        return mIsAudioTranslation;
    }

    public boolean isFromHost() {
        return mIsFromHost;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public boolean needContextRefreshOnPrepareStep(Locale sourceLocale, Locale targetLocale) {
        // Returns false when the requested pair matches the current one in either direction. For
        // example, if the current pair is en→ko, a request for ko→en gives false, while en→ja
        // gives true.
        return !((mSourceLocale.equals(sourceLocale) && mTargetLocale.equals(targetLocale))
                || (mSourceLocale.equals(targetLocale) && mTargetLocale.equals(sourceLocale)));
    }

    public void onAsrReceived(long id, long resultId, boolean isLast,
                              String asr, List<String> complete, List<String> incomplete,
                              float startTs, float endTs) {
        Log.Interpretation.i(TAG, "onAsrReceived() : id " + id + " | resultId "
                + resultId + " | isLast " + isLast);
    }

    public void onComplete() {
        Log.Interpretation.i(TAG, "onComplete()");
        updateState(mId, InterpretState.ASR_COMPLETE);
    }

    public void onEmptyLastAsrReceived() {
    }

    public void onFirstAudioReceived() {
        updateState(mId, InterpretState.RECORDING_START);
    }

    public void onLanguageIdentified(Locale locale) {
        Log.Interpretation.i(TAG, "onLanguageIdentified() : " + locale);
        updateState(mId, InterpretState.LANGUAGE_IDENTIFIED);
        mLidSubject.onNext(locale);
        mTranslator.init(locale, mTargetLocale);
    }

    public void onLastAudioReceived() {
        // Stops only if no result text has been seen yet through getResultObservable().
        if (mTts.isEmpty()) {
            stop();
        }
    }

    /**
     * No-op hooks for subclasses; prepare(), start() and the result paths call them at fixed
     * points.
     */
    public void onPrepare(long id, Locale source, Locale target, boolean isFromHost) {
    }

    public void onS2tResult(long id, S2tAsr asrResult, S2tTranslation translationResult) {
    }

    public void onSpeechStarted() {
        updateState(mId, InterpretState.SPEECH_STARTED);
    }

    public void onStart(Locale source, Locale target, boolean isFromHost) {
    }

    public void onStartWithLid(List<Locale> allowedLanguages, Locale target, boolean isFromHost) {
    }

    /**
     * Undoes setStartParameter() from prepare(); an override that does not call super skips this
     * step.
     */
    public void onStop() {
        AudioParameterUtils.setStopNormalMode(mContext);
    }

    public boolean prepare(Locale source, Locale target, boolean isFromHost) {
        Log.Interpretation.i(TAG, "prepare()");
        // Only one session runs at a time; the caller gets false, and start paths return without
        // starting the recognizer.
        if (mIsRunning) {
            Log.Interpretation.i(TAG, "prepare() - skip");
            return false;
        }

        mIsCanceled = false;
        mIsAudioTranslation = SupportFeatureUtils.isAudioTranslationSupported(mContext);
        // A ROOT source marks the language-identification path. There the translator is set up
        // later by onLanguageIdentified(), using the detected locale and mTargetLocale.
        if (!source.equals(Locale.ROOT)) {
            boolean needContextRefresh = needContextRefreshOnPrepareStep(source, target);
            Log.Interpretation.i(TAG, "needContextRefresh : " + needContextRefresh);
            mTranslator.init(source, target);
            // Warm-up run with empty text, on the first session, after setNeedLoadModel(), or when
            // the pair changes. The subscription is kept in the composite so release() disposes
            // it.
            if (mNeedLoadModel || needContextRefresh) {
                mNeedLoadModel = false;
                mDisposable.add(mTranslator.run("", needContextRefresh).subscribe());
            }
            mSourceLocale = source;
            mTargetLocale = target;
        }
        // Incremented before the listener is created, so the new listener carries the new id and
        // late results from the old one are skipped.
        ++mId;
        setStartParameter();
        onPrepare(mId, source, target, isFromHost);
        mResults.clear();
        AudioUtils.INSTANCE.requestAudioFocus(mContext);
        updateState(mId, InterpretState.INTERPRET_START);
        mIsRunning = true;
        mIsFirstAsrReceived = false;
        mIsSpeechStarted = false;
        mTts = "";
        mAsr = "";
        // The listener is installed last, after all per-session flags have been reset.
        mRecognizer.setListener(createListener(mId));
        return true;
    }

    public void release() {
        Log.Interpretation.i(TAG, "release()");
        // The session is stopped first, so the recognizer is stopped and buffers are cleared
        // before the recognizer itself is released.
        if (mIsRunning) {
            stop();
        }
        mRecognizer.release();
        mDisposable.dispose();
        if (mBluetoothEventHandler != null) {
            mBluetoothEventHandler.destroy(mContext);
            mBluetoothEventHandler = null;
        }
        mTranslator.close();
    }

    public void setActive(boolean isActive) {
        Log.Interpretation.i(TAG, "setActive() : " + isActive);
        // The handler is created lazily on first use; the factory result is null-checked, and a
        // null result leaves Bluetooth events unhandled.
        if (mBluetoothEventHandler == null) {
            mBluetoothEventHandler = BluetoothEventHandlerFactory.INSTANCE.create(mContext,
                    mConnectDeviceSubject, mMediaButtonPressedSubject);
        }
        final var bluetoothEventHandler = mBluetoothEventHandler;
        if (bluetoothEventHandler != null) {
            bluetoothEventHandler.setWindowActiveState(isActive);
        }
    }

    public void setInterpreterActive(boolean isActive) {
        // Does nothing until setActive() has created a handler.
        if (mBluetoothEventHandler != null) {
            Log.Interpretation.i(TAG, "setInterpreterActive() : " + isActive);
            mBluetoothEventHandler.setInterpreterActiveState(isActive);
        }
    }

    public void setNeedLoadModel() {
        mNeedLoadModel = true;
    }

    public void setSessionId(long contextId, long requestId) {
        mRecognizer.setSessionId(contextId, requestId);
    }

    public void setStartParameter() {
        AudioParameterUtils.setStartNormalMode(getContext());
    }

    public void start(Locale source, Locale target, boolean isFromHost) {
        Log.Interpretation.i(TAG, "start()");
        if (!prepare(source, target, isFromHost)) {
            Log.Interpretation.i(TAG, "start() - skip");
            return;
        }
        mRecognizer.start(isFromHost, source, target);
        onStart(source, target, isFromHost);
    }

    public void startWithLid(List<Locale> options, Locale target, boolean isFromHost) {
        Log.Interpretation.i(TAG, "startWithLid()");
        // With a ROOT source, prepare() leaves the locales untouched, so the target is stored
        // here. mIsFromHost is assigned only on this path; start() does not set it.
        if (!prepare(Locale.ROOT, target, isFromHost)) {
            Log.Interpretation.i(TAG, "startWithLid() - skip");
            return;
        }
        mTargetLocale = target;
        mIsFromHost = isFromHost;
        mRecognizer.startWithLid(isFromHost, options, target);
        onStartWithLid(options, target, isFromHost);
    }

    public Single<String> translate(String asr) {
        // A cached empty string counts as a miss. A new result is cached only on success, and only
        // once the returned Single is subscribed; for example, translating "hello" twice calls the
        // translator once.
        String trans = Optional.ofNullable(mResults.get(asr)).orElse("");
        if (!trans.isEmpty()) {
            return Single.just(trans);
        } else {
            Log.Interpretation.i(TAG, "translate() + : " + Extensions.maskString(asr));
            long start = System.currentTimeMillis();
            Single<String> translation = mTranslator.run(asr, false);
            Consumer<String> onTranslated = str -> {
                Log.Interpretation.i(TAG, "translate() - : "
                        + (System.currentTimeMillis() - start)
                        + "ms | " + Extensions.maskString((String) str));
                mResults.put(asr, (String) str);
            };
            return translation.doOnSuccess(onTranslated);
        }
    }

    public void updateAsr(String asr) {
        mAsrSubject.onNext(asr);
    }

    public void updateResult(String result) {
        mTtsSubject.onNext(result);
    }

    /**
     * Forwards the state with its session id. ASR_RECEIVE_START records a time and ASR_RECEIVE_END
     * logs the elapsed time; for example, a start at 1000 ms and an end at 1850 ms logs 850 ms.
     */
    public void updateState(long id, InterpretState state) {
        Log.Interpretation.e(TAG, "state : " + state);
        mStateManager.updateState(id, state);
        if (state == InterpretState.ASR_RECEIVE_START) {
            mAsrStartTime = System.currentTimeMillis();
        }
        if (state == InterpretState.ASR_RECEIVE_END) {
            Log.Latency.i(TAG, "ASR duration : " + (System.currentTimeMillis() - mAsrStartTime) + " ms");
        }
    }

    public String getAsr() {
        return mAsr;
    }

    /**
     * Joins all complete segments with spaces and adds only the first incomplete segment. For
     * example, ["hello","world"] and ["how ar","x"] give "hello world how ar"; the space is added
     * only when both parts are non-empty.
     */
    public String getAsr(List<String> complete, List<String> incomplete) {
        String completeStr = String.join(" ", complete);
        String incompleteStr = incomplete.isEmpty() ? "" : incomplete.get(0);
        String space = completeStr.isEmpty() || incompleteStr.isEmpty() ? "" : " ";
        return completeStr + space + incompleteStr;
    }

    public void stop() {
        stop(false);
    }

    /**
     * Does nothing when no session is running. The canceled flag is read by onAsr for the final
     * result and reset by prepare(). Clearing both buffers keeps unpaired leftovers from pairing
     * with a later session's result ids.
     */
    public void stop(boolean canceled) {
        Log.Interpretation.i(TAG, "stop()");
        if (!mIsRunning) {
            Log.Interpretation.i(TAG, "stop() - skip");
            return;
        }
        mIsRunning = false;
        mIsCanceled = canceled;
        mRecognizer.stop();
        onStop();
        mAsrResults.clear();
        mTranslationResults.clear();
    }

}
