package com.samsung.android.app.interpreter.interpretation.model;

import P6.h_2;

import androidx.datastore.preferences.protobuf.o0_2;

import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

import j7.b_2;
import j7.d_2;
import j7.e_2;

import java.util.Locale;

/**
 * Holds one participant's locale plus ASR, TTS and state streams; values reach observers only
 * through setAsr, setTts and setState.
 */
public class InterpretViewSet {

    private final e_2 mAsrSubject = new d_2();

    private final e_2 mTtsSubject = new d_2();

    private final e_2 mStateSubject = new b_2();

    private final Participant mParticipant;

    private Locale mLocale;

    public InterpretViewSet(Participant participant, Locale locale) {
        mParticipant = participant;
        this.mLocale = locale;
    }

    public h_2 getAsrObservable() {
        return o0_2.d(mAsrSubject, mAsrSubject);
    }

    public Locale getLocale() {
        return mLocale;
    }

    public Participant getParticipant() {
        return mParticipant;
    }

    public h_2 getStateObservable() {
        return o0_2.d(mStateSubject, mStateSubject);
    }

    public h_2 getTtsObservable() {
        return o0_2.d(mTtsSubject, mTtsSubject);
    }

    public void setAsr(String asr) {
        mAsrSubject.D(asr);
    }

    /**
     * Only replaces the field and pushes nothing to observers, so subscribers must read getLocale
     * again.
     */
    public void setLocale(Locale locale) {
        this.mLocale = locale;
    }

    public void setState(InterpretState state) {
        mStateSubject.D(state);
    }

    public void setTts(String tts) {
        mTtsSubject.D(tts);
    }
}
