/*
 * Runs streaming interpretation on a RecognizerWithSpeechRecognizer. ASR and speech-to-text
 * callbacks pass complete and incomplete sentences to a SentenceExtractor, which translates
 * through translateText. The extractor's output is observed on the io scheduler through an
 * ExtractorAdapter holding mResultSubject, and getResult, getTranslationTextSet and
 * getTtsObservable derive their streams from that subject. onPrepare stores the locales and resets
 * the extractor, the reporter and mIsCompleted. onComplete sets the flag and runs the
 * notifyResultReceived task once the extractor reports empty. Every state change also goes to the
 * PcmInputTester, and while the tester is on getRms returns 0.
 */
package com.samsung.android.app.interpreter.interpretation.engine.listening;

import android.content.Context;

import androidx.core.util.Pair;

import com.samsung.android.app.interpreter.common.debug.DebugPreference;
import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog;
import com.samsung.android.app.interpreter.interpretation.data.LanguageCodeSet;
import com.samsung.android.app.interpreter.interpretation.data.TranslationResultSet;
import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.data.TtsData;
import com.samsung.android.app.interpreter.interpretation.engine.Interpreter;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.engine.data.S2tAsr;
import com.samsung.android.app.interpreter.interpretation.engine.data.S2tTranslation;
import com.samsung.android.app.interpreter.interpretation.engine.data.TranslationRequest;
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer;
import com.samsung.android.app.interpreter.voiceframework.util.AudioParameterUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class InterpreterStreaming extends Interpreter<RecognizerWithSpeechRecognizer> {
    private static final String TAG = "InterpreterStreaming";
    /**
     * Emits source and target language tags on start and whenever the source language is
     * identified.
     */
    private final Subject<LanguageCodeSet> mLanguageCodeSetSubject = PublishSubject.create();
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Pairs of an input string and a TranslationResultSet, as the casts in the static helpers
     * require; as a PublishSubject it shows subscribers only later emissions.
     */
    private final Subject<Pair<Object, Object>> mResultSubject = PublishSubject.create();
    private final Reporter mReporter = new Reporter();
    private final SentenceExtractor mSentenceExtractor;
    private final PcmInputTester mPcmInputTester;
    private Locale mSourceLocale;
    private Locale mTargetLocale;
    /**
     * Set by onComplete and cleared by onPrepare; while it is set, each recorded translation also
     * ends the report.
     */
    private boolean mIsCompleted = false;

    public InterpreterStreaming(Context context) {
        super(context, new RecognizerWithSpeechRecognizer(context));
        // Both locales stay Locale.ROOT until onPrepare supplies real ones, which restartListening
        // then reuses.
        mSourceLocale = mTargetLocale = Locale.ROOT;
        mSentenceExtractor = new SentenceExtractor(context);
        // Extractor translations go through translateText, which blocks on translate, so the
        // calling thread waits for each one.
        mSentenceExtractor.setTranslateFunction(this::translateText);

        // Initialize the TTS player off the calling thread.
        Completable initTts = Completable.fromAction(new StreamAdapter(5));
        Scheduler scheduler = Schedulers.io();
        initTts.subscribeOn(scheduler).subscribe();

        // Extractor output is delivered on the io scheduler, and the subscription is kept in
        // mDisposable so release can end it.
        Observable<Pair<Object, Object>> result = mSentenceExtractor.getOutput().observeOn(scheduler).subscribeOn(scheduler);

        Disposable resultObserver = result.subscribe(new ExtractorAdapter(mResultSubject));
        mDisposable.add(resultObserver);
        mPcmInputTester = new PcmInputTester(context, new StreamingTask(this, 1),
                new StreamingTask(this, 2), state -> updateState(getId(), (InterpretState) state));
    }

    /**
     * Keeps the input string and replaces the result set with its text set.
     */
    static Pair<Object, Object> toTextSetPair(Pair<Object, Object> result) {
        String input = (String) result.first;
        TranslationTextSet textSet = ((TranslationResultSet) result.second).getTextSet();
        return new Pair<>(input, textSet);
    }

    static boolean hasResult(Pair<Object, Object> result) {
        return !((TranslationResultSet) result.second).isEmpty();
    }

    static TranslationResultSet toResultSet(Pair<Object, Object> result) {
        return (TranslationResultSet) result.second;
    }

    static boolean hasTts(TranslationResultSet resultSet) {
        return resultSet.getTts() != null;
    }

    static void prepareTtsPlayer() {
        TtsPlayer.getInstance().init();
    }

    private void logSegmentationInfo(List<String> sentences) {
        sentences.forEach(this::sendSegmentationInfo);
    }

    void sendSegmentationInfo(String currentTemp) {
        SaLog.INSTANCE.sendEvent("Inter10", "Dev002",
                Map.of("Language", mSourceLocale.toLanguageTag(),
                        "Length", String.valueOf(currentTemp.length()),
                        "WordSize", String.valueOf(currentTemp.split(" ").length)));
    }

    /**
     * Appends input and output to the report, ends the report if the session has already
     * completed, and passes the text set to the PcmInputTester before returning it.
     */
    TranslationTextSet recordTranslationResult(Pair<Object, Object> result) {
        mReporter.appendText(((TranslationResultSet) result.second).getInput(),
                ((TranslationResultSet) result.second).getOutput());
        if (mIsCompleted) {
            mReporter.onEnd();
        }

        mPcmInputTester.addResult(((TranslationResultSet) result.second).getTextSet());

        return ((TranslationResultSet) result.second).getTextSet();
    }

    void restartListening() {
        // Starts again with the locales stored by onPrepare, or Locale.ROOT if none were prepared.
        start(mSourceLocale, mTargetLocale, false);
    }

    void onResultReceived() {
        updateState(getId(), InterpretState.RESULT_RECEIVED);
    }

    String translateText(TranslationRequest request) {
        // Only the first text is translated, and blockingGet holds the calling thread until the
        // translation arrives.
        return (String) translate(request.getTexts().get(0)).blockingGet();
    }

    public Observable<LanguageCodeSet> getLanguageCodeSet() {
        return mLanguageCodeSetSubject.hide();
    }

    public Observable<Pair<Object, Object>> getResult() {
        Observable<Pair<Object, Object>> mapped = mResultSubject.map(new StreamAdapter(1));
        return mapped.hide();
    }

    @Override
    public float getRms() {
        // While the PCM input tester is on, RMS is reported as 0; otherwise the base
        // implementation's value is used.
        return (mPcmInputTester.isTurnOn() ? 0f : super.getRms());
    }

    public Observable<TranslationTextSet> getTranslationTextSet() {
        Observable<Pair<Object, Object>> filtered = mResultSubject.filter(new StreamAdapter(2));
        return filtered.map(new StreamingFunction(this, 0));
    }

    public Observable<TtsData> getTtsObservable() {
        Observable<TranslationResultSet> resultSets = mResultSubject.map(new StreamAdapter(0));
        Observable<TranslationResultSet> withTts = resultSets.filter(new StreamAdapter(3));
        return withTts.map(new StreamAdapter(4));
    }

    @Override
    public boolean needContextRefreshOnPrepareStep(Locale source, Locale target) {
        return true;
    }

    public void needTts(boolean need) {
        Log.Interpretation.i(TAG, "needTts() : " + need);
        mSentenceExtractor.needTts(need);
    }

    @Override
    public void onAsrReceived(long resultId, long recognizerId, boolean isFinal, String result,
            List<String> iComplete, List<String> iIncomplete, float wordPerSeconds, float characterPerSeconds) {
        super.onAsrReceived(resultId, recognizerId, isFinal, result, iComplete, iIncomplete,
                wordPerSeconds, characterPerSeconds);

        // Applies only to audio translation; blockingAwait holds the callback thread for the 10
        // ms.
        if (isAudioTranslation()) {
            // Wait briefly before handing the result on.
            Completable delay = Completable.complete().delay(10L, TimeUnit.MILLISECONDS);
            delay.blockingAwait();
        }

        // On a final update, leftover incomplete sentences are moved into the complete list in
        // place, so the caller's lists change; e.g. complete ["A."] and incomplete ["b"] become
        // ["A.", "b"] and [].
        if (isFinal && !iIncomplete.isEmpty()) {
            iComplete.addAll(iIncomplete);
            iIncomplete.clear();
        }

        mSentenceExtractor.put(resultId, recognizerId, iComplete, iIncomplete, wordPerSeconds, characterPerSeconds);

        // Segmentation analytics are sent per complete sentence only for final, non-empty results,
        // after the extractor has been told the ASR is final.
        if (isFinal) {
            mSentenceExtractor.onFinalAsr();
            if (!result.isEmpty()) {
                logSegmentationInfo(iComplete);
            }
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        mIsCompleted = true;
        // isEmpty.get() is read as a Boolean; when it is already true, the task runs at once on
        // the calling thread.
        ExtractorAdapter isEmpty = new ExtractorAdapter(mSentenceExtractor);
        StreamingTask notifyResultReceived = new StreamingTask(this, 0);
        if ((Boolean) isEmpty.get()) {
            notifyResultReceived.run();
            return;
        }

        // Poll every 100 ms until the extractor has drained, then report the result.
        Completable delay = Completable.complete().delay(100L, TimeUnit.MILLISECONDS);
        // The check runs after each delay; keeping the subscription in mDisposable lets release
        // end the polling.
        Completable untilEmpty = delay.repeatUntil(() -> (Boolean) isEmpty.get());
        Completable completable = untilEmpty.subscribeOn(Schedulers.io());
        Disposable observer = completable.subscribe(new RunnableAdapter(notifyResultReceived, 0));
        mDisposable.add(observer);
    }

    public void onLangPackUpdated() {
        setNeedLoadModel();
        mSentenceExtractor.onLangPackUpdated();
    }

    public void onLanguageIdentified(Locale media) {
        super.onLanguageIdentified(media);
        // The identified source language is paired with the unchanged target tag.
        mLanguageCodeSetSubject.onNext(new LanguageCodeSet(media.toLanguageTag(), mTargetLocale.toLanguageTag()));
    }

    @Override
    public void onPrepare(long sessionId, Locale source, Locale target, boolean isAudioTranslation) {
        super.onPrepare(sessionId, source, target, isAudioTranslation);

        mPcmInputTester.prepare(getRecognizer());

        mSourceLocale = source;
        mTargetLocale = target;

        // Extractor state is cleared before it is prepared for the new session id and locales.
        mSentenceExtractor.clear();
        mSentenceExtractor.prepare(sessionId, source, target, isAudioTranslation());
        // Pushes a blank pair (empty input, empty result set, null TTS) to every current
        // subscriber at the start of each session.
        mResultSubject.onNext(new Pair<>("", new TranslationResultSet("", "", null)));

        // Reporting is turned on only when the debug preference asks for a report, and it is then
        // started with the new locales.
        mReporter.enable(DebugPreference.needGenerateReport(getContext()));
        mReporter.onStart(source, target);
        mIsCompleted = false;
    }

    @Override
    public void onS2tResult(long id, S2tAsr asr, S2tTranslation translation) {
        super.onS2tResult(id, asr, translation);
        mSentenceExtractor.putS2tResult(id, asr, translation);
        // The last S2T update triggers the same final handling as a final ASR result.
        if (asr.isLast()) {
            mSentenceExtractor.onFinalAsr();
        }
    }

    @Override
    public void onStart(Locale sourceLocale, Locale targetLocale, boolean isAudioTranslation) {
        super.onStart(sourceLocale, targetLocale, isAudioTranslation);
        mLanguageCodeSetSubject.onNext(new LanguageCodeSet(sourceLocale.toLanguageTag(), targetLocale.toLanguageTag()));
    }

    @Override
    public void onStop() {
        // Overrides the base onStop and only sets the stop-listening audio parameters.
        AudioParameterUtils.setStopListeningMode(getContext());
    }

    @Override
    public void release() {
        super.release();
        // Disposes the extractor output subscription and any onComplete polling before the
        // extractor is released.
        mDisposable.dispose();
        mSentenceExtractor.release();
    }

    @Override
    public void setStartParameter() {
        AudioParameterUtils.setStartListeningMode(getContext());
    }

    @Override
    public void updateState(long id, InterpretState newState) {
        super.updateState(id, newState);
        // Every state change is also passed to the tester, including those that come from the
        // tester's own callback set up in the constructor.
        mPcmInputTester.onStateChanged(newState);
    }
}
