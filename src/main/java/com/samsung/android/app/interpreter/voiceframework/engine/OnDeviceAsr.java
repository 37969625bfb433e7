/*
 * Runs on-device speech recognition over an audio stream and forwards partial, final, error and
 * detected-locale results to callbacks. Public start calls build an options Bundle and queue the
 * work on a single-thread executor. There runStartInternal cancels any active session, drops the
 * recognizer when the locale changes, builds a local continuous request and starts it. Recognizer
 * callbacks are gated by mIsActive, which every text and error delivery checks but locale
 * detection does not, and a final or error result ends the session.
 */
package com.samsung.android.app.interpreter.voiceframework.engine;

import app.bluetooth.Logger3;

import android.content.Context;
import android.os.Bundle;


import com.samsung.android.app.interpreter.common.debug.DebugPreference;
import com.samsung.android.app.interpreter.voiceframework.util.SupportFeatureUtils;
import com.samsung.android.sdk.scs.ai.asr.SpeechRecognizerControl;
import com.samsung.android.sdk.scs.ai.asr.tasks.RecognitionTask;

import app.speech2.TextSource;

import app.bluetooth.Logger2;

import app.speech3.RecognitionListener;
import app.speech3.RecognitionMode;
import app.speech3.RecognitionRequest;
import speech3.RecognitionRequestBuilder;
import app.speech3.SpeechRecognizerClient;
import app.speech3.TextAssistType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class OnDeviceAsr {
    private static final String TAG = "OnDeviceAsr";
    private final Context mContext;
    private final ExecutorService mExecutorService;
    /**
     * No-op default listener, declared before mListener so it is assigned first and mListener
     * never starts null.
     */
    private final AsrListener mDummyAsrListener = OnDeviceAsr::ignoreReceivedResult;
    /**
     * One-shot callback for a detected locale, cleared after its first delivery.
     */
    private Consumer<Locale> mLidListener;
    /**
     * Created lazily on first start and reused across starts until the locale differs or release
     * runs.
     */
    private SpeechRecognizerClient mRecognizer;
    /**
     * Assigned only in the locale-change branch of runStartInternal, when an existing recognizer
     * is dropped.
     */
    private Locale mCurrentLocale;
    private AsrListener mListener = this.mDummyAsrListener;
    /**
     * Result handlers read this without the lock, from recognizer callbacks; volatile makes writes
     * made under the lock visible to them.
     */
    private volatile boolean mIsActive = false;
    /**
     * Read when each request is built, so a change affects only the next start.
     */
    private TextAssistType mDictationType = TextAssistType.TYPING;

    public OnDeviceAsr(Context context) {
        Logger2.log(4, TAG, "OnDeviceAsr() +");
        this.mContext = context;
        // Single-threaded, so queued starts run one at a time in submission order.
        this.mExecutorService = Executors.newSingleThreadExecutor();
        Logger2.log(4, TAG, "OnDeviceAsr() -");
    }

    // Entry points used by the task and listener classes outside this class.
    public static void ignoreReceivedResult(TextSource textSource, boolean isFinal, boolean isError) {
        ignoreResult(textSource, isFinal, isError);
    }

    /**
     * Runs the start on the caller's thread instead of the executor queue; runStartInternal still
     * checks for shutdown.
     */
    public static void startInternalNow(OnDeviceAsr asr, Locale locale, Locale targetLocale, Bundle bundle, InputStream stream) {
        asr.runStartInternal(locale, targetLocale, bundle, stream);
    }

    /**
     * These deliver methods call the private handlers directly, so the same mIsActive checks
     * apply.
     */
    public static void deliverAsrResponse(OnDeviceAsr asr, TextSource textSource) {
        asr.onAsrResponse(textSource);
    }

    public static void deliverErrorResponse(OnDeviceAsr asr, String message) {
        asr.onErrorResponse(message);
    }

    public static void deliverFinalAsrResponse(OnDeviceAsr asr, TextSource textSource) {
        asr.onFinalAsrResponse(textSource);
    }

    public static void deliverLocaleResponse(OnDeviceAsr asr, Locale locale) {
        asr.onLocaleResponse(locale);
    }

    /**
     * Empty body: results sent to the default listener are discarded.
     */
    private static void ignoreResult(TextSource textSource, boolean isFinal, boolean isError) {
    }

    /**
     * Synchronized with cancel and release, so a start never interleaves with either.
     */
    private synchronized void runStartInternal(Locale locale, Locale targetLocale, Bundle bundle, InputStream stream) {
        Logger2.log(4, TAG, "start() + : ", locale, " -> ", targetLocale);
        if (this.mExecutorService.isShutdown()) {
            Logger2.log(4, TAG, "start() - skip : already released");
            return;
        }
        // The previous task is cancelled before a new one starts on the same recognizer.
        if (this.mIsActive) {
            this.cancel();
        }
        // A different locale needs a new client: the unfinished task is cancelled, then the client
        // is released and nulled so the creation step below rebuilds it. Example: a
        // language-detection start uses Locale.ROOT, so a following start with a fixed locale
        // takes this path.
        if (this.mRecognizer != null && !locale.equals(this.mCurrentLocale)) {
            Logger2.log(4, TAG, "locale changed - " + this.mCurrentLocale + " -> " + locale);
            SpeechRecognizerControl sdkRecognizer = this.mRecognizer.recognizer;
            Logger3.log(sdkRecognizer.logTag, "cancel");
            RecognitionTask task = sdkRecognizer.sttTask;
            if (task != null && !task.isCompleted()) {
                sdkRecognizer.sttTask.cancel();
            }
            this.mRecognizer.release();
            this.mRecognizer = null;
            this.mCurrentLocale = locale;
        }
        // Added on top of whatever the caller put in the Bundle, so every request uses short-pause
        // mode and end-of-speech segmentation.
        bundle.putString("asrCoreModeExt", "short-pause");
        bundle.putBoolean("enableSegmentByEos", true);
        RecognitionRequestBuilder recognitionRequestBuilder = new RecognitionRequestBuilder();
        recognitionRequestBuilder.sourceLocale = locale;
        // The target defaults to the source, e.g. en-US to en-US, and is replaced by targetLocale
        // below only when audio translation is supported.
        if (recognitionRequestBuilder.targetLocale == null) {
            recognitionRequestBuilder.targetLocale = locale;
        }
        // Every request is local, continuous, unpunctuated and uncached, whatever the caller's
        // options.
        recognitionRequestBuilder.recognitionMode = RecognitionMode.LOCAL;
        recognitionRequestBuilder.punctuation = false;
        recognitionRequestBuilder.continuous = true;
        recognitionRequestBuilder.useCache = false;
        recognitionRequestBuilder.setTextAssistType(this.mDictationType);
        recognitionRequestBuilder.setOptions(bundle);
        if (SupportFeatureUtils.isAudioTranslationSupported(this.mContext)) {
            recognitionRequestBuilder.targetLocale = targetLocale;
        }
        // Both keys must be present. The id must also be positive to reach the request, so user_id
        // 0 logs "voiceFilter configured" but sets no userId.
        if (bundle.getBoolean("needVoiceFilter", false) && bundle.getLong("user_id", -1L) != -1L) {
            Logger2.log(4, TAG, "voiceFilter configured");
            long userId = bundle.getLong("user_id", -1L);
            if (userId > 0L) {
                recognitionRequestBuilder.userId = userId;
            }
        }
        RecognitionRequest recognitionRequest = recognitionRequestBuilder.build();
        // Reached with null on the first start or after the locale-change branch cleared the
        // client.
        if (this.mRecognizer == null) {
            Logger2.log(4, TAG, "create recognizer + " + locale);
            // Each override calls the logging base first and then routes into this instance's
            // handlers, which drop results once mIsActive is false.
            this.mRecognizer = new SpeechRecognizerClient(this.mContext, new InnerListener(){

                @Override
                public void onError(int errorCode, String message, Bundle bundle) {
                    super.onError(errorCode, message, bundle);
                    OnDeviceAsr.this.onErrorResponse(message);
                }

                @Override
                public void onPartialResults(String text, Bundle bundle) {
                    super.onPartialResults(text, bundle);
                    // A partial result carrying detectLocale in its extra Bundle is handled as
                    // language identification only and is not also delivered as text.
                    Bundle extras = bundle.getBundle("extra");
                    if (extras != null && extras.containsKey("detectLocale")) {
                        Logger2.log(4, OnDeviceAsr.TAG, "locale is detected");
                        Locale locale = extras.getSerializable("detectLocale", Locale.class);
                        OnDeviceAsr.this.onLocaleResponse(locale);
                        return;
                    }
                    TextSource textSource = SpeechRecognitionResult.convertBundleToSttData(bundle, false);
                    OnDeviceAsr.this.onAsrResponse(textSource);
                }

                @Override
                public void onResults(String text, Bundle bundle) {
                    super.onResults(text, bundle);
                    // Converted with isLast true; onFinalAsrResponse then ends the session.
                    TextSource textSource = SpeechRecognitionResult.convertBundleToSttData(bundle, true);
                    OnDeviceAsr.this.onFinalAsrResponse(textSource);
                }
            });
            Logger2.log(4, TAG, "create recognizer - " + locale);
        }
        this.mRecognizer.start(recognitionRequest, stream);
        // Set only after start returns, so a callback arriving before this line is dropped by the
        // handlers.
        this.mIsActive = true;
        Logger2.log(4, TAG, "start() - : " + locale);
    }

    /**
     * Partial text goes out with isFinal and isError both false and leaves the session active.
     */
    private void onAsrResponse(TextSource textSource) {
        if (!this.mIsActive) {
            return;
        }
        Logger2.log(4, TAG, "onAsrResponse()");
        this.mListener.onReceive(textSource, false, false);
    }

    /**
     * Errors reach the listener as a null result with isError true, and then the session is
     * stopped.
     */
    private void onErrorResponse(String message) {
        if (!this.mIsActive) {
            return;
        }
        Logger2.log(4, TAG, "onErrorResponse : " + message);
        this.mListener.onReceive(null, false, true);
        this.stop();
    }

    /**
     * The session is marked inactive before delivery, so any later callbacks for it are dropped.
     */
    private void onFinalAsrResponse(TextSource textSource) {
        if (!this.mIsActive) {
            return;
        }
        this.stop();
        Logger2.log(4, TAG, "onFinalAsrResponse()");
        this.mListener.onReceive(textSource, true, false);
    }

    /**
     * Unlike the text handlers, this ignores mIsActive; only the first detected locale reaches
     * mLidListener.
     */
    private void onLocaleResponse(Locale locale) {
        Logger2.log(4, TAG, "onLocaleResponse : ", locale);
        Consumer<Locale> consumer = this.mLidListener;
        if (consumer != null) {
            consumer.accept(locale);
            this.mLidListener = null;
        }
    }

    /**
     * After release, submissions are dropped here rather than letting submit throw
     * RejectedExecutionException.
     */
    private void run(Runnable runnable) {
        if (this.mExecutorService.isShutdown() || this.mExecutorService.isTerminated()) {
            return;
        }
        this.mExecutorService.submit(runnable);
    }

    /**
     * All public start overloads come through here, so their work runs on the executor thread, not
     * the caller's.
     */
    private void startInternal(Locale locale, Locale locale2, Bundle bundle, InputStream inputStream) {
        this.run(() -> this.runStartInternal(locale, locale2, bundle, inputStream));
    }

    /**
     * Does nothing when no session is active. The flag is cleared before the task is cancelled so
     * racing callbacks are ignored, and the recognizer is kept for reuse.
     */
    public synchronized void cancel() {
        Logger2.log(4, TAG, "cancel()");
        if (this.mIsActive) {
            this.mIsActive = false;
            Optional.ofNullable(this.mRecognizer).ifPresent(recognizer -> {
                RecognitionTask task = recognizer.recognizer.sttTask;
                if (task != null && !task.isCompleted()) {
                    task.cancel();
                }
            });
        }
    }

    /**
     * A second call returns early. Shutting down the executor refuses new starts, and starts
     * already queued return without starting.
     */
    public synchronized void release() {
        Logger2.log(4, TAG, "release()");
        if (this.mExecutorService.isShutdown()) {
            Logger2.log(4, TAG, "release() - skip : already released");
            return;
        }
        this.mExecutorService.shutdown();
        SpeechRecognizerClient speechRecognizerClient = this.mRecognizer;
        if (speechRecognizerClient != null) {
            this.mIsActive = false;
            SpeechRecognizerControl sdkRecognizer = speechRecognizerClient.recognizer;
            Logger3.log(sdkRecognizer.logTag, "cancel");
            RecognitionTask task = sdkRecognizer.sttTask;
            if (task != null && !task.isCompleted()) {
                sdkRecognizer.sttTask.cancel();
            }
            this.mRecognizer.release();
            this.mRecognizer = null;
        }
    }

    public void setDictationType(TextAssistType textAssistType) {
        this.mDictationType = textAssistType;
    }

    /**
     * A null listener is replaced by the no-op one, so deliveries never need a null check.
     */
    public void setListener(AsrListener asrListener) {
        if (asrListener == null) {
            Logger2.log(5, TAG, "setListener to null.");
            asrListener = this.mDummyAsrListener;
        }
        this.mListener = asrListener;
    }

    /**
     * Plain start with no voice-filter or language-detection options.
     */
    public void start(Locale locale, Locale locale2, InputStream inputStream) {
        this.startInternal(locale, locale2, new Bundle(), inputStream);
    }

    /**
     * The user id and filter flag are added only when the voice-filter debug preference is on;
     * otherwise l is just logged. Example: preference on with l = 42 leads to request userId 42.
     */
    public void start(Locale locale, Locale locale2, InputStream inputStream, long l) {
        boolean voiceFilterEnabled = DebugPreference.isVoiceFilterEnabled(this.mContext);
        Logger2.log(4, TAG, new Object[]{"start - ", locale, "userId : ", l + ", isVoiceFilterEnabled: " + voiceFilterEnabled});
        Bundle bundle = new Bundle();
        if (voiceFilterEnabled) {
            bundle.putLong("user_id", l);
            bundle.putBoolean("needVoiceFilter", true);
        }
        this.startInternal(locale, locale2, bundle, inputStream);
    }

    /**
     * Language-identification start: the source is Locale.ROOT and the candidates travel as
     * language tags, e.g. Locale.US and Locale.KOREA become en-US and ko-KR under preferredLocale.
     * mLidListener is set on the caller's thread before the start is queued.
     */
    public void start(List<Locale> list, Locale locale, InputStream inputStream, Consumer<Locale> consumer) {
        this.mLidListener = consumer;
        Bundle bundle = new Bundle();
        ArrayList<String> arrayList = new ArrayList<String>(list.stream().map(Locale::toLanguageTag).collect(Collectors.toList()));
        bundle.putStringArrayList("preferredLocale", arrayList);
        this.startInternal(Locale.ROOT, locale, bundle, inputStream);
    }

    /**
     * Only clears mIsActive so later results are ignored; unlike cancel, it leaves the running
     * task alone.
     */
    public void stop() {
        Logger2.log(4, TAG, "stop()");
        if (this.mIsActive) {
            this.mIsActive = false;
        }
    }

    /**
     * Base listener that only logs each callback; the subclass in runStartInternal adds the
     * routing.
     */
    public static class InnerListener
    implements RecognitionListener {
        private InnerListener() {
        }

        /**
         * Ignores its argument and delegates to the private no-arg constructor.
         */
        public InnerListener(int unused) {
            this();
        }

        @Override
        public void onError(int errorCode, String message, Bundle bundle) {
            Logger2.log(4, OnDeviceAsr.TAG, "onError", errorCode, message, bundle);
        }

        @Override
        public void onPartialResults(String text, Bundle bundle) {
            Logger2.log(4, OnDeviceAsr.TAG, "onPartialResults");
        }

        @Override
        public void onResults(String text, Bundle bundle) {
            Logger2.log(4, OnDeviceAsr.TAG, "onResults");
        }
    }

    /**
     * For errors, result is null and isError is true; isFinal marks the session's last result.
     */
    public static interface AsrListener {
        public void onReceive(TextSource result, boolean isFinal, boolean isError);
    }
}
