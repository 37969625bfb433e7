/*
 * Turns a stream of speech-recognition results into one-at-a-time translations with optional TTS
 * audio, emitting progress on an Rx output. put and putS2tResult take the cumulative list of
 * finished sentences, keep only those past mCompleteIndex and queue them as one
 * TranslationRequest. publish then drives getTranslationResultSet, which starts the queue head on
 * an io thread at most once per SENTENCE_INTERVAL and hands the result out on a later publish. A
 * timer re-runs publish while sentences remain queued. prepare must run before each session.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import android.content.Context;

import androidx.core.util.Pair;

import com.samsung.android.app.interpreter.common.debug.DebugTtsHandler;
import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.repository.vo.VoiceStyleVariant;
import com.samsung.android.app.interpreter.common.utils.Extensions;
import com.samsung.android.app.interpreter.common.utils.SamsungTtsUtil;
import com.samsung.android.app.interpreter.interpretation.data.SpeechSpeedModel;
import com.samsung.android.app.interpreter.interpretation.data.TranslationResultSet;
import com.samsung.android.app.interpreter.interpretation.data.TtsData;
import com.samsung.android.app.interpreter.interpretation.engine.data.S2tAsr;
import com.samsung.android.app.interpreter.interpretation.engine.data.S2tTranslation;
import com.samsung.android.app.interpreter.interpretation.engine.data.TranslationRequest;
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManager;
import com.samsung.android.app.interpreter.interpretation.model.VoiceStyleManagerImpl;
import com.samsung.android.app.interpreter.voiceframework.audio.TtsAudioLoader;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public class SentenceExtractor {
    private static final String TAG = "SentenceExtractor";
    /**
     * Milliseconds between starting two translations, and also the delay before the timer re-runs
     * publish.
     */
    private static final long SENTENCE_INTERVAL = 500;
    private final VoiceStyleManager mVoiceStyleManager = new VoiceStyleManagerImpl();
    private final TtsAudioLoader mTtsAudioLoader;
    private final DebugTtsHandler mDebugTtsHandler;
    /**
     * Each publish emits a pair of display text (queued sentences plus incomplete text) and a
     * TranslationResultSet whose input is empty unless a translation is being handed out.
     */
    private final Subject<Pair<Object, Object>> mOutput = PublishSubject.create();
    /**
     * The head stays queued while it is translated and is removed only when its result is handed
     * out, so it stays in the display text and isComplete stays false meanwhile.
     */
    private final ConcurrentLinkedQueue<TranslationRequest> mPendingSentences = new ConcurrentLinkedQueue<>();
    /**
     * Translations delivered by putS2tResult, keyed by result id; handleRequest reads these
     * instead of mTranslateFunction when audio translation is supported.
     */
    private final ConcurrentHashMap<Long, String> mPendingResults = new ConcurrentHashMap<>();
    /**
     * Starts as an undisposed CompositeDisposable so dispose can be called before any timer
     * exists.
     */
    private Disposable mTimer = new CompositeDisposable();
    /**
     * Count of complete sentences of the current utterance already queued; results carry
     * cumulative lists, so only entries from this index on are new.
     */
    private int mCompleteIndex = 0;
    private long mPrevSentenceTimestamp = 0L;

    /**
     * Variant 6 falls to StreamAdapter's default branch, emptyText, so every translation is an
     * empty string until setTranslateFunction is called.
     */
    private Function<TranslationRequest, String> mTranslateFunction = new StreamAdapter(6);

    /**
     * Written by handleRequest on an io thread and read under the lock in getTranslationResultSet,
     * hence volatile.
     */
    private volatile boolean mIsProcessing = false;
    private volatile TranslationResultSet mResult = null;
    /**
     * Current session id set by prepare; handleRequest drops requests with a lower id.
     */
    private long mId = 0;
    private float mSpeechSpeed = 1.1f;
    private boolean mNeedTts = false;
    private SpeechSpeedModel mSpeechSpeedModel = null;
    private boolean mIsAudioTranslationSupported =  false;

    private Locale mVoiceStyle;

    public SentenceExtractor(Context context) {
        android.util.Log.println(4, TAG, "SentenceExtractor() +");
        mTtsAudioLoader = new TtsAudioLoader(context);
        mVoiceStyleManager.loadData();
        mDebugTtsHandler = new DebugTtsHandler(context);
        android.util.Log.println(4, TAG, "SentenceExtractor() -");

    }

    /**
     * Checks in fixed order: busy, result ready, queue empty, too soon, start. A result is
     * returned once, as mResult is cleared here. Timing example: last start at 1000 ms, a call at
     * 1400 finds 1500 >= 1400 and waits; a call at 1501 starts the next request.
     */
    private synchronized TranslationResultSet getTranslationResultSet() {
        if (mIsProcessing) {
            return new TranslationResultSet("", "", null);
        }

        if (mResult != null) {
            mPendingSentences.poll();
            TranslationResultSet result = mResult;
            mResult = null;
            return result;
        }

        if (mPendingSentences.isEmpty()) {
            return new TranslationResultSet("", "", null);
        }

        if ((mPrevSentenceTimestamp + SENTENCE_INTERVAL) >= System.currentTimeMillis()) {
            return new TranslationResultSet("", "", null);
        }

        {
            mIsProcessing = true;
            mPrevSentenceTimestamp = System.currentTimeMillis();
            // The queue was checked as non-empty, but a concurrent clear can empty it before peek;
            // the fallback then is a request holding a single empty text.
            TranslationRequest request = Optional.ofNullable(mPendingSentences.peek())
                    .orElse(new TranslationRequest(-1L, false, Collections.singletonList("")));
            process(request);
        }
        return new TranslationResultSet("", "", null);
    }

    static String emptyText(TranslationRequest ignore) {
        return "";
    }

    public void needTts(boolean needTts) {
        Log.Interpretation.i(TAG, "needTts() : " + needTts);
        mNeedTts = needTts;
    }

    /**
     * Leaves mIsProcessing, mResult and mPendingResults as they are; prepare resets those.
     */
    public void clear() {
        Log.Interpretation.i(TAG, "clear()");

        mCompleteIndex = 0;
        mPendingSentences.clear();
        mPrevSentenceTimestamp = 0L;
    }

    public void release() {
        Log.Interpretation.i(TAG, "release()");
        clear();

        // Stopping the timer ends automatic re-publishing; mOutput itself is not completed.
        if (!mTimer.isDisposed()) {
            mTimer.dispose();
        }
    }

    public boolean isComplete() {
        Log.Interpretation.i(TAG, "isComplete() : pendingSentences.size " + mPendingSentences.size() + " | processing " + mIsProcessing + " | completeIndex " + mCompleteIndex);
        // mCompleteIndex is 0 only after onFinalAsr or clear (or before the first result), so
        // mid-utterance this is false even with an empty queue.
        return mPendingSentences.isEmpty() && !mIsProcessing && mCompleteIndex == 0;
    }

    public void onFinalAsr() {
        // The next result starts a new utterance whose complete list counts from zero.
        mCompleteIndex = 0;
    }

    public void onLangPackUpdated() {
        mVoiceStyleManager.loadData();
    }

    public void putS2tResult(long id, S2tAsr asr, S2tTranslation translation) {
        Log.Interpretation.i(TAG, "putS2tResult() : " + asr.getResultId());

        updateSpeechSpeed(asr.getWordPerSeconds(), asr.getCharacterPerSeconds());

        // Both lists are sliced with the old index before it moves. Example: index 1 and complete
        // [A, B] gives [B] and sets the index to 2; a list of size 1 or less gives nothing new.
        List<String> asrComplete = asr.getComplete().size() > mCompleteIndex ?
                asr.getComplete().subList(mCompleteIndex, asr.getComplete().size()) : Collections.emptyList();
        List<String> trComplete = translation.getComplete().size() > mCompleteIndex ?
                translation.getComplete().subList(mCompleteIndex, translation.getComplete().size()) : Collections.emptyList();

        mCompleteIndex = asr.getComplete().size();

        // Stored even when empty, so handleRequest can find an entry for this result id.
        mPendingResults.put(asr.getResultId(), String.join(" ", trComplete));
        publish(id, asr.getResultId(), asrComplete, String.join(" ", asr.getIncomplete()));
    }

    public void put(long id, long resultId, List<String> complete, List<String> incomplete, float wordPerSeconds, float characterPerSeconds) {
        Log.Interpretation.i(TAG, "put() : completeIndex " + mCompleteIndex + " | complete.size " + complete.size() + " | incomplete.size " + incomplete.size());

        // A new result replaces any scheduled re-run; publish schedules a fresh one if sentences
        // are still queued.
        if (!mTimer.isDisposed()) {
            mTimer.dispose();
        }

        updateSpeechSpeed(wordPerSeconds, characterPerSeconds);

        List<String> sentences = complete.size() > mCompleteIndex ? complete.subList(mCompleteIndex, complete.size()) : Collections.emptyList();
        mCompleteIndex = complete.size();
        publish(id, resultId, sentences, String.join(" ", incomplete));
    }

    private void publish(long id, long resultId, List<String> newSentences, String incomplete) {
        String joinedNew = String.join(" ", newSentences);
        // All new sentences become one request; a batch that is only whitespace is not queued.
        if (!newSentences.isEmpty() && !joinedNew.trim().isEmpty()) {
            mPendingSentences.add(new TranslationRequest(id, resultId, true, Collections.singletonList(joinedNew)));
        }

        Log.Interpretation.i(TAG, "|------------------------------------------------------");
        Log.Interpretation.i(TAG, "| input incomplete : " + Extensions.maskString(incomplete));
        for (String it : newSentences) {
            Log.Interpretation.i(TAG, "| complete : " + Extensions.maskString(it));
        }
        // Either starts a translation or hands out a finished one; it returns without waiting for
        // the io task.
        TranslationResultSet result = getTranslationResultSet();
        String extractedSentence = result.getInput();
        for (TranslationRequest it : mPendingSentences) {
            Log.Interpretation.i(TAG, "| pending sentence : " + Extensions.maskString(it.getTexts().get(0)));
        }

        if (!extractedSentence.isEmpty()) {
            Log.Interpretation.i(TAG, "| extracted sentence : " + Extensions.maskString(extractedSentence));
        }

        StringBuilder sb = new StringBuilder();
        // Example: queued [Hello there.] and incomplete how are gives Hello there. how are.
        for (TranslationRequest it : mPendingSentences) {
            sb.append(it.getTexts().get(0)).append(" ");
        }
        sb.append(incomplete);
        Log.Interpretation.i(TAG, "| incomplete : " + Extensions.maskString(sb.toString()));
        Log.Interpretation.i(TAG, "|------------------------------------------------------");

        mOutput.onNext(new Pair<>(sb.toString(), result));

        if (!mPendingSentences.isEmpty()) {
            // publish again after SENTENCE_INTERVAL so that pending sentences get processed
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = Schedulers.computation();
            Action onTimer = () -> {
                Log.Interpretation.i(TAG, "timer triggered");
                publish(id, resultId, Collections.emptyList(), "");
            };
            Disposable timer = Completable.timer(SENTENCE_INTERVAL, unit, scheduler).subscribe(onTimer);
            // Disposing the previous timer keeps a single scheduled re-run; the re-run adds no
            // sentences and passes an empty incomplete string, so its output text is just the
            // queue.
            mTimer.dispose();
            mTimer = timer;
        }
    }

    private void updateSpeechSpeed(float wordPerSeconds, float characterPerSeconds) {
        // Example: no speed model gives factor 1 and speed 1.2; a factor of 2 gives 2.4, clamped
        // to 2.0. Each result overwrites the rate prepare took from the voice style.
        float speechSpeed = speechSpeedFactor(wordPerSeconds, characterPerSeconds) * 1.2f;
        mSpeechSpeed = Math.max(Math.min(speechSpeed, 2.0f), 1.0f);
    }

    private Float speechSpeedFactor(float wordPerSecond, float characterPerSeconds) {
        if (mSpeechSpeedModel == null) {
            return 1f;
        }
        // Measured rate divided by the model's reference speed, in words or characters per second
        // as the model selects.
        return mSpeechSpeedModel.isWps() ? (wordPerSecond / mSpeechSpeedModel.getSpeed()) : (characterPerSeconds / mSpeechSpeedModel.getSpeed());
    }

    public void setTranslateFunction(Function<TranslationRequest, String> translateFunction ) {
        mTranslateFunction = translateFunction;
    }
    private TtsData getTtsData(String text) {
        TtsData temp = new TtsData();
        // The duration provider is set only when the loader invokes this callback with the loaded
        // text and duration.
        temp.setAudioData(mTtsAudioLoader.getReader(text, mSpeechSpeed, mVoiceStyle,
                (loadedText, duration) -> applyTtsDuration(temp, loadedText, duration)));
        return temp;
    }

    static void applyTtsDuration(TtsData ttsData, String text, Long duration) {
        ttsData.setDurationProvider(() -> duration);
        Log.Interpretation.i(TAG, "tts loading done : "
                + Extensions.maskString(text) + ", duration(ms) " + duration);
    }

    /**
     * Runs handleRequest on the scheduler instead of the caller's thread. Every path through
     * handleRequest, including a failure, clears mIsProcessing.
     */
    private void process(TranslationRequest request) {
        Action task = () -> handleRequest(request);
        Completable completable = Completable.fromAction(task);
        Scheduler scheduler = Schedulers.io();
        // A failed task leaves the head queued and mResult unset, so a later publish retries the
        // same request.
        completable.subscribeOn(scheduler).observeOn(scheduler).subscribe(() -> { }, error -> {
            Log.Interpretation.i(TAG, "process() failed : " + error);
            mIsProcessing = false;
        });
    }

    private void handleRequest(TranslationRequest request) {
        Log.Interpretation.i(TAG, "process() + : " + request);

        // The id is rechecked after each slow step because prepare may raise mId meanwhile; a
        // stale request ends with no result.
        if (request.getId() < mId) {
            mIsProcessing = false;
            return;
        }
        String translatedText = mIsAudioTranslationSupported ? mPendingResults.get(request.getResultId()) : mTranslateFunction.apply(request);


        if (request.getId() < mId) {
            mIsProcessing = false;
            return;
        }

        TtsData ttsData = null;
        if (mNeedTts) {
            TtsData loaded = getTtsData(translatedText);
            // Audio that is already closed is discarded, and the result then carries no TTS.
            if (loaded.getAudioData() != null && loaded.getAudioData().isClosed()) {
                Log.Interpretation.i(TAG, "tts already closed");
            } else {
                ttsData = loaded;
            }

            if (request.getId() < mId) {
                mIsProcessing = false;
                return;
            }

            if (ttsData != null) {
                String finalText = translatedText;
                mDebugTtsHandler.saveTtsFile((stream, file) -> {
                    mTtsAudioLoader.saveTtsFile((String) stream, (File) file, finalText);
                    return kotlin.Unit.INSTANCE;
                });
            }
        }

        // mResult is written before mIsProcessing is cleared; in the other order
        // getTranslationResultSet could see neither and start the same head again.
        mResult = new TranslationResultSet(request.getTexts().get(0), translatedText, ttsData);
        mIsProcessing = false;
        Log.Interpretation.i(TAG, "process() - : " + request);
    }

    public void prepare(long id, Locale from, Locale to, boolean isAudioTranslationSupported) {
        // Raising mId makes in-flight requests of older sessions drop, and clearing
        // mPendingResults discards their stored translations; queued sentences and mCompleteIndex
        // are left for clear.
        mVoiceStyle = mVoiceStyleManager.getLocaleWithCurrentProfile(to.toLanguageTag());
        VoiceStyleVariant variant = mVoiceStyleManager.getCurrentVoiceStyleVariant(to.toLanguageTag(), SamsungTtsUtil.INSTANCE.getAvailableVoices());
        mId = id;

        mIsProcessing = false;
        mResult = null;

        // Without a matching voice style variant the starting speed is 1; updateSpeechSpeed
        // overwrites it on the first result.
        mSpeechSpeed = (variant == null) ? 1f : variant.getSpeechRate();
        mSpeechSpeedModel = SpeechSpeedModel.get(from);

        mDebugTtsHandler.createTtsFolder();
        mIsAudioTranslationSupported = isAudioTranslationSupported;
        mPendingResults.clear();
    }

    public Observable<Pair<Object, Object>> getOutput() {
        // hide exposes only the Observable, so subscribers cannot push into the subject.
        return mOutput.hide();
    }
}
