package com.samsung.android.app.interpreter.interpretation.engine.listening;

import P6.p_2;

import R6.a_2;

import a7.r_2;

import android.content.Context;

import androidx.datastore.preferences.protobuf.o0_2;

import com.samsung.android.app.interpreter.common.debug.DebugPreference;
import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog;
import com.samsung.android.app.interpreter.interpretation.data.LanguageCodeSet;
import com.samsung.android.app.interpreter.interpretation.data.TranslationResultSet;
import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.engine.Interpreter;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.engine.data.S2tAsr;
import com.samsung.android.app.interpreter.interpretation.engine.data.S2tTranslation;
import com.samsung.android.app.interpreter.interpretation.engine.data.TranslationRequest;
import com.samsung.android.app.interpreter.voiceframework.audio.TtsPlayer;
import com.samsung.android.app.interpreter.voiceframework.util.AudioParameterUtils;

import j7.d_2;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Streaming interpreter. It feeds ASR and speech-to-text results through a SentenceExtractor, then
 * publishes translation results, TTS items and language codes.
 */
public class InterpreterStreaming extends Interpreter<RecognizerWithSpeechRecognizer> {
    private static final String TAG = "InterpreterStreaming";
    private final j7.e_2 mLanguageCodeSetSubject = new d_2();
    private final a_2 mDisposable = new a_2();
    private final j7.e_2 mResultSubject = new d_2();
    private final Reporter mReporter = new Reporter();
    private final SentenceExtractor mSentenceExtractor;
    private final PcmInputTester mPcmInputTester;
    private Locale mSourceLocale;
    private Locale mTargetLocale;
    private boolean mIsCompleted = false;

    public InterpreterStreaming(Context context) {
        super(context, new RecognizerWithSpeechRecognizer(context));
        // Both locales stay Locale.ROOT until onPrepare sets them.
        mSourceLocale = mTargetLocale = Locale.ROOT;
        mSentenceExtractor = new SentenceExtractor(context);
        // The extractor translates through translateText, which uses only the first text of each
        // request.
        mSentenceExtractor.setTranslateFunction(this::translateText);

        // Initialize the TTS player off the calling thread.
        P6.a_2 initTts = new Y6.e_2(3, new StreamAdapter(5));
        p_2 scheduler = i7.f_2.b;
        initTts.h(scheduler).e();

        P6.h_2 result = mSentenceExtractor.getOutput().f(scheduler).j(scheduler);

        X6.e_2 resultObserver = new X6.e_2(new ExtractorAdapter(mResultSubject), V6.c_2.e);
        result.h(resultObserver);
        // Held in mDisposable so release() ends it together with the other subscriptions.
        mDisposable.b(resultObserver);
        // State changes from the tester go through updateState, which passes them back to the
        // tester as well.
        mPcmInputTester = new PcmInputTester(context, new StreamingTask(this, 1),
                new StreamingTask(this, 2), state -> updateState(getId(), (InterpretState) state));
    }

    static G1.c_2 toTextSetPair(G1.c_2 result) {
        String input = (String) result.a;
        TranslationTextSet textSet = ((TranslationResultSet) result.b).getTextSet();
        return new G1.c_2(input, textSet);
    }

    /**
     * True when the pair carries a non-empty result set.
     */
    static boolean hasResult(G1.c_2 result) {
        return !((TranslationResultSet) result.b).isEmpty();
    }

    static TranslationResultSet toResultSet(G1.c_2 result) {
        return (TranslationResultSet) result.b;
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

    private void sendSegmentationInfo(String currentTemp) {
        SaLog.INSTANCE.sendEvent("Inter10", "Dev002",
                Map.of("Language", mSourceLocale.toLanguageTag(),
                        "Length", String.valueOf(currentTemp.length()),
                        "WordSize", String.valueOf(currentTemp.split(" ").length)));
    }

    /**
     * Every translated result is appended to the report. Once onComplete has run, each later
     * result also ends the report. The text set is passed to the PCM tester too.
     */
    TranslationTextSet recordTranslationResult(G1.c_2 result) {
        mReporter.appendText(((TranslationResultSet) result.b).getInput(),
                ((TranslationResultSet) result.b).getOutput());
        if (mIsCompleted) {
            mReporter.onEnd();
        }

        mPcmInputTester.addResult(((TranslationResultSet) result.b).getTextSet());

        return ((TranslationResultSet) result.b).getTextSet();
    }

    void restartListening() {
        start(mSourceLocale, mTargetLocale, false);
    }

    void onResultReceived() {
        updateState(getId(), InterpretState.RESULT_RECEIVED);
    }

    /**
     * A request with no texts throws IndexOutOfBoundsException.
     */
    private String translateText(TranslationRequest request) {
        return (String) translate(request.getTexts().get(0)).a();
    }

    public P6.h_2 getLanguageCodeSet() {
        return o0_2.d(mLanguageCodeSetSubject, mLanguageCodeSetSubject);
    }

    public P6.h_2 getResult() {
        a7.l_2 mapped = new a7.l_2(mResultSubject, new StreamAdapter(1), 1);
        return new r_2(mapped);
    }

    @Override
    public float getRms() {
        // RMS reads as 0 while the PCM input test is on.
        return (mPcmInputTester.isTurnOn() ? 0f : super.getRms());
    }

    public P6.h_2 getTranslationTextSet() {
        a7.l_2 filtered = new a7.l_2(mResultSubject, new StreamAdapter(2), 0);
        return new a7.l_2(filtered, new StreamingFunction(this, 0), 1);
    }

    public P6.h_2 getTtsObservable() {
        a7.l_2 resultSets = new a7.l_2(mResultSubject, new StreamAdapter(0), 1);
        a7.l_2 withTts = new a7.l_2(resultSets, new StreamAdapter(3), 0);
        return new a7.l_2(withTts, new StreamAdapter(4), 1);
    }

    @Override
    public boolean needContextRefreshOnPrepareStep(Locale source, Locale target) {
        // Always true, so the context is refreshed on every prepare.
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

        if (isAudioTranslation()) {
            // Wait briefly before handing the result on.
            P6.a_2 delay = Y6.h_2.a.c(10L, TimeUnit.MILLISECONDS);
            X6.c_2 blockingObserver = new X6.c_2(1);
            delay.f(blockingObserver);
            blockingObserver.a();
        }

        // On a final result, leftover incomplete sentences are moved into the complete list, so
        // the extractor gets everything as complete. Example: complete [A] and incomplete [B]
        // become [A, B] and []. This changes the caller's lists.
        if (isFinal && !iIncomplete.isEmpty()) {
            iComplete.addAll(iIncomplete);
            iIncomplete.clear();
        }

        mSentenceExtractor.put(resultId, recognizerId, iComplete, iIncomplete, wordPerSeconds, characterPerSeconds);

        if (isFinal) {
            mSentenceExtractor.onFinalAsr();
            // Segmentation info is logged only for final, non-empty results, as one event per
            // complete sentence.
            if (!result.isEmpty()) {
                logSegmentationInfo(iComplete);
            }
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Set before the drain starts, so results still being translated close the report in
        // recordTranslationResult.
        mIsCompleted = true;
        ExtractorAdapter isEmpty = new ExtractorAdapter(mSentenceExtractor);
        StreamingTask notifyResultReceived = new StreamingTask(this, 0);
        // If the extractor is already empty, the result is reported at once without polling.
        if ((Boolean) isEmpty.get()) {
            notifyResultReceived.run();
            return;
        }

        // Poll every 100 ms until the extractor has drained, then report the result.
        Y6.g_2 delay = Y6.h_2.a.c(100L, TimeUnit.MILLISECONDS);
        Y6.p_2 repeatedDelay = new Y6.p_2(delay);
        Z6.c_2 untilEmpty = new Z6.c_2(repeatedDelay, new ExtractorAdapter(isEmpty));
        P6.a_2 completable = new Y6.e_2(5, untilEmpty).h(i7.f_2.b);
        X6.d_2 observer = new X6.d_2(new RunnableAdapter(notifyResultReceived, 0));
        completable.f(observer);
        // Held in mDisposable so release() also stops the polling.
        mDisposable.b(observer);
    }

    public void onLangPackUpdated() {
        setNeedLoadModel();
        mSentenceExtractor.onLangPackUpdated();
    }

    public void onLanguageIdentified(Locale media) {
        super.onLanguageIdentified(media);
        // Only the source side changes to the identified language. The target stays as chosen.
        mLanguageCodeSetSubject.D(new LanguageCodeSet(media.toLanguageTag(), mTargetLocale.toLanguageTag()));
    }

    @Override
    public void onPrepare(long sessionId, Locale source, Locale target, boolean isAudioTranslation) {
        super.onPrepare(sessionId, source, target, isAudioTranslation);

        mPcmInputTester.prepare(getRecognizer());

        mSourceLocale = source;
        mTargetLocale = target;

        // Cleared before prepare so sentences from the previous session are not carried over.
        mSentenceExtractor.clear();
        mSentenceExtractor.prepare(sessionId, source, target, isAudioTranslation());
        // Publishes an empty result at the start of each session.
        mResultSubject.D(new G1.c_2("", new TranslationResultSet("", "", null)));

        mReporter.enable(DebugPreference.needGenerateReport(getContext()));
        mReporter.onStart(source, target);
        // Reset so a new session's results do not end the report early.
        mIsCompleted = false;
    }

    @Override
    public void onS2tResult(long id, S2tAsr asr, S2tTranslation translation) {
        super.onS2tResult(id, asr, translation);
        mSentenceExtractor.putS2tResult(id, asr, translation);
        // The last S2T result ends recognition for the extractor, just as a final onAsrReceived
        // does.
        if (asr.isLast()) {
            mSentenceExtractor.onFinalAsr();
        }
    }

    @Override
    public void onStart(Locale sourceLocale, Locale targetLocale, boolean isAudioTranslation) {
        super.onStart(sourceLocale, targetLocale, isAudioTranslation);
        mLanguageCodeSetSubject.D(new LanguageCodeSet(sourceLocale.toLanguageTag(), targetLocale.toLanguageTag()));
    }

    @Override
    public void onStop() {
        AudioParameterUtils.setStopListeningMode(getContext());
    }

    @Override
    public void release() {
        super.release();
        mDisposable.a();
        mSentenceExtractor.release();
    }

    @Override
    public void setStartParameter() {
        AudioParameterUtils.setStartListeningMode(getContext());
    }

    @Override
    public void updateState(long id, InterpretState newState) {
        super.updateState(id, newState);
        // Every state change reaches the tester, including those raised by its own callback.
        mPcmInputTester.onStateChanged(newState);
    }
}
