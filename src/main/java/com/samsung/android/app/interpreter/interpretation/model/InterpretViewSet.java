/*
 * Holds one participant's view state as RxJava streams: setAsr, setTts and setState push values
 * into subjects, and each get...Observable returns a hidden view of its subject, so subscribers
 * can read but not emit. The locale is a plain mutable field, so changing it notifies no one.
 */
package com.samsung.android.app.interpreter.interpretation.model;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Locale;

public class InterpretViewSet {

    /**
     * PublishSubject: a subscriber sees only ASR text pushed after it subscribes, and earlier
     * values are dropped.
     */
    private final Subject<String> mAsrSubject = PublishSubject.create();

    private final Subject<String> mTtsSubject = PublishSubject.create();

    /**
     * BehaviorSubject: a new subscriber first receives the latest state, if any was set, and then
     * every later one.
     */
    private final Subject<InterpretState> mStateSubject = BehaviorSubject.create();

    private final Participant mParticipant;

    private Locale mLocale;

    public InterpretViewSet(Participant participant, Locale locale) {
        mParticipant = participant;
        this.mLocale = locale;
    }

    public Observable<String> getAsrObservable() {
        return mAsrSubject.hide();
    }

    public Locale getLocale() {
        return mLocale;
    }

    public Participant getParticipant() {
        return mParticipant;
    }

    public Observable<InterpretState> getStateObservable() {
        return mStateSubject.hide();
    }

    public Observable<String> getTtsObservable() {
        return mTtsSubject.hide();
    }

    public void setAsr(String asr) {
        mAsrSubject.onNext(asr);
    }

    public void setLocale(Locale locale) {
        this.mLocale = locale;
    }

    public void setState(InterpretState state) {
        mStateSubject.onNext(state);
    }

    public void setTts(String tts) {
        mTtsSubject.onNext(tts);
    }
}
