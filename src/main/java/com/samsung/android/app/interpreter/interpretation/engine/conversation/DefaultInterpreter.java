/*
 * Turns recognizer events into interpretation results and report entries, one recognition at a
 * time. Final ASR text from onAsrReceived is pushed onto a subject that is consumed on an I/O
 * thread, where InterpreterAction hands it back to onTranslationRequest for a blocking
 * translation. S2T results arrive already translated and are applied directly. A 60-second timer
 * armed on first audio stops the session unless speech starts, and the Reporter receives state
 * changes, ASR text and translation text, writing them to the entry it creates in onPrepare.
 */
package com.samsung.android.app.interpreter.interpretation.engine.conversation;

import android.content.Context;

import com.samsung.android.app.interpreter.common.debug.DebugPreference;
import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.utils.Extensions;
import com.samsung.android.app.interpreter.interpretation.engine.Interpreter;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.engine.data.S2tAsr;
import com.samsung.android.app.interpreter.interpretation.engine.data.S2tTranslation;
import com.samsung.android.app.interpreter.interpretation.engine.data.TranslationRequest;
import com.samsung.android.app.interpreter.voiceframework.audio.AudioRecorder;
import com.samsung.android.app.interpreter.voiceframework.engine.OnDeviceAsr;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class DefaultInterpreter extends Interpreter<DefaultRecognizer> {
    private static final String TAG = "DefaultInterpreter";

    /**
     * Carries final-ASR translation requests from onAsrReceived to the subscriber set up in the
     * constructor.
     */
    private final Subject<TranslationRequest> mTranslateSubject = PublishSubject.create();
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private final Reporter mReporter = new Reporter();
    /**
     * Starts as an empty CompositeDisposable rather than null, so dispose() and isDisposed() can
     * be called before any timer has been armed; later it holds the current no-speech timer.
     */
    private Disposable mEmptyAsrCheckTimer = new CompositeDisposable();

    public DefaultInterpreter(final Context context) {
        super(context, new DefaultRecognizer(context,
                new OnDeviceAsr(context),
                new AudioRecorder(context)));

        Observable<InterpretState> stateObservable = getStateObservable();
        // Every state emitted by the base class goes to the Reporter, which records it only while
        // enabled.
        Disposable stateObserver = stateObservable.subscribe(state -> mReporter.onStateChanged((InterpretState) state));
        // Both subscriptions are added to mDisposable so that release() ends them together through
        // one dispose() call.
        mDisposable.add(stateObserver);

        Scheduler translateScheduler = Schedulers.io();
        // observeOn moves the subscriber to the I/O scheduler, so the blocking translate calls
        // never run on the thread that called onNext, and requests are still handled one at a time
        // in order.
        Observable<TranslationRequest> translateObservable = mTranslateSubject.observeOn(translateScheduler).subscribeOn(translateScheduler);
        // InterpreterAction acts as the Consumer here, routing each request to
        // onTranslationRequest.
        Disposable translateObserver = translateObservable.subscribe(new InterpreterAction(this));
        mDisposable.add(translateObserver);
    }

    /**
     * Static bridge that lets InterpreterAction reach the private request handler.
     */
    public static void handleTranslationRequest(DefaultInterpreter interpreter, TranslationRequest translationRequest) {
        interpreter.onTranslationRequest(translationRequest);
    }

    public static void handleFirstAudioTimeout(DefaultInterpreter interpreter) {
        interpreter.onFirstAudioTimeout();
    }

    private void onTranslationRequest(TranslationRequest translationRequest) {
        // Requests that arrive after cancellation are dropped before any translation work starts.
        if (mIsCanceled) return;
        onTranslationRequested(translationRequest);
    }

    private void onFirstAudioTimeout() {
        Log.Interpretation.i(TAG, "asr timeout");
        stop();
    }

    public static String translateText(DefaultInterpreter interpreter, String sourceText) {
        return interpreter.translateSingleText(sourceText);
    }

    private String translateSingleText(String sourceText) {
        // Blocks the calling thread until the translation completes; on the subject path this is
        // an I/O-scheduler thread.
        return translate(sourceText).blockingGet();
    }

    private String translateTextList(List<String> textList) {
        // With sentence splitting, each text is translated by its own blocking call and the
        // outputs are joined by spaces, so ["Hi.", "Bye."] makes two calls; otherwise the texts
        // are joined first, giving one call on "Hi. Bye.".
        if (DebugPreference.useSentenceSplit(getContext())) {
            return textList.stream()
                    .map(this::translateSingleText)
                    .collect(Collectors.joining(" "));
        } else {
            return translateSingleText(String.join(" ", textList));
        }
    }

    private void onTranslationRequested(TranslationRequest translationRequest) {
        final List<String> originTexts = translationRequest.getTexts();
        // Skips requests from an earlier recognition whose id no longer matches the current one.
        if (getId() != translationRequest.getId()) return;

        final String translated = translateTextList(originTexts);
        // The id is checked again because translation can block for a while and a new recognition
        // may start meanwhile; a stale translation is discarded instead of overwriting the newer
        // result.
        if (getId() != translationRequest.getId()) return;

        updateResult(translated);

        // Only a final request completes the turn by reporting the result, moving to
        // RESULT_RECEIVED and stopping; a partial request only updates the shown result.
        if (translationRequest.isFinal()) {
            mReporter.setResult(translated);
            updateState(getId(), InterpretState.RESULT_RECEIVED);
            stop();
        }
    }

    @Override
    public void onAsrReceived(long recognitionId, long resultIndex, boolean isFinal, String text, List<String> immutableSentences, List<String> mutableSentences, float wordPerSecond, float characterPerSecond) {
        // The base class handles the event first, then the text is shown as the current ASR.
        super.onAsrReceived(recognitionId, resultIndex, isFinal, text, immutableSentences, mutableSentences, wordPerSecond, characterPerSecond);
        updateAsr(text);

        if (isFinal) {
            mReporter.setFinalAsr(text);
            Log.Interpretation.i(TAG, "FINAL ASR : " + Extensions.maskString(text));

            // Only final text is translated, sent as a one-element list tagged with the
            // recognition id so onTranslationRequested can detect staleness.
            mTranslateSubject.onNext(new TranslationRequest(recognitionId, isFinal, Collections.singletonList(text)));
        }
    }

    @Override
    public void onEmptyLastAsrReceived() {
        // An empty last ASR sets EMPTY_RESULT_RECEIVED for the current id and makes no translation
        // request.
        updateState(getId(), InterpretState.EMPTY_RESULT_RECEIVED);
    }

    @Override
    public void onFirstAudioReceived() {
        super.onFirstAudioReceived();
        mReporter.onBeginOfSpeech();
        // Any earlier timer is disposed first, so at most one no-speech timer is armed at a time.
        mEmptyAsrCheckTimer.dispose();

        // Stops the interpretation when no speech starts within 60 seconds of the first audio.
        long delay = TimeUnit.SECONDS.toMillis(60L);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        // When the timer completes, InterpreterAction.run calls onFirstAudioTimeout, which stops
        // the session.
        Disposable timer = Completable.timer(delay, unit, scheduler).subscribe(new InterpreterAction(this));
        mEmptyAsrCheckTimer = timer;
    }

    @Override
    public void onLanguageIdentified(Locale languageCode) {
        super.onLanguageIdentified(languageCode);
        // Records the user type with the LID flag set, once a language has been identified.
        mReporter.setUserType(true, isFromHost());
    }

    @Override
    public void onLastAudioReceived() {
        super.onLastAudioReceived();
        mReporter.onEndOfSpeech();
    }

    @Override
    public void onPrepare(long id, Locale srcCode, Locale dstCode, boolean isLid) {
        super.onPrepare(id, srcCode, dstCode, isLid);
        // enable must come before onStart, because onStart does nothing while disabled and
        // otherwise creates the entry that every later Reporter call writes to.
        mReporter.enable(DebugPreference.needGenerateReport(getContext()));
        mReporter.onStart();
    }

    @Override
    public void onS2tResult(long recognitionId, S2tAsr asr, S2tTranslation transData) {
        super.onS2tResult(recognitionId, asr, transData);

        String completeText = String.join(" ", asr.getComplete());
        String incompleteText = String.join(" ", asr.getIncomplete());
        // A space is inserted only when both parts are non-empty: complete ["Hello"] with
        // incomplete ["wor"] gives "Hello wor", while an empty complete part gives just "wor".
        String asrText = (!completeText.isEmpty() && !incompleteText.isEmpty() ? completeText.concat(" ") : completeText)
                + incompleteText;

        updateAsr(asrText);

        // S2T results carry their own translation, so the last one completes the turn directly
        // without going through mTranslateSubject.
        if (asr.isLast()) {
            mReporter.setFinalAsr(asrText);
            Log.Interpretation.i(TAG, "FINAL ASR : " + Extensions.maskString(asrText));

            String translated = String.join(" ", transData.getComplete());

            updateResult(translated);

            mReporter.setResult(translated);
            updateState(getId(), InterpretState.RESULT_RECEIVED);

            stop();
        }
    }

    @Override
    public void onSpeechStarted() {
        super.onSpeechStarted();
        // Speech has started, so the pending no-speech timeout is cancelled.
        if (!mEmptyAsrCheckTimer.isDisposed()) {
            mEmptyAsrCheckTimer.dispose();
        }
    }

    @Override
    public void onStart(Locale srcCode, Locale dstCode, boolean isFromHost) {
        super.onStart(srcCode, dstCode, isFromHost);
        // Records the non-LID user type; onLanguageIdentified records the LID variant if
        // identification runs.
        mReporter.setUserType(false, isFromHost);
        setInterpreterActive(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels a pending timer so it cannot call stop() after the session has already stopped.
        if (!mEmptyAsrCheckTimer.isDisposed()) {
            mEmptyAsrCheckTimer.dispose();
        }
        setInterpreterActive(false);
    }

    @Override
    public void release() {
        super.release();

        // Ends the state subscription and the translation subscriber; requests pushed after this
        // are no longer handled.
        mDisposable.dispose();
    }
}
