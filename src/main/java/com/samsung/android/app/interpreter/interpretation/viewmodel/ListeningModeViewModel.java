package com.samsung.android.app.interpreter.interpretation.viewmodel;

import V6.c_2;

import a7.C_2;
import a7.H_2;
import a7.r_2;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;

import androidx.datastore.preferences.protobuf.o0_2;
import androidx.lifecycle.AndroidViewModel;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.interpretation.component.ListeningModeService;
import com.samsung.android.app.interpreter.interpretation.domain.KeepScreenOnUseCase;
import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;
import com.samsung.android.app.interpreter.interpretation.util.LocaleStringUtil;

import model.ConnectionEvent;
import model.ListeningStateHolder;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Binds to ListeningModeService and passes the state of its ListeningModeUseCase to the UI through
 * the subjects below. Every command goes through getUseCase(), so it acts on the use case stored
 * in mUseCase by onServiceConnected.
 */
public class ListeningModeViewModel extends AndroidViewModel {
    private static final String TAG = "ListeningModeViewModel";

    private final j7.e_2 mLidSubject;
    private final j7.e_2 mGuestLanguageDisplayName;
    private final j7.e_2 mHostLanguageDisplayName;

    private final j7.e_2 mIsDuringCall;
    private final j7.e_2 mRunningStateSubject;
    private final j7.e_2 mRecordingStateSubject;
    private final j7.e_2 mBudsMicStateSubject;
    private final j7.e_2 mTtsStateSubject;
    private final j7.e_2 mStateSubject;
    private final j7.e_2 mResultSubject;
    private final j7.e_2 mTranslationTextSetSubject;
    private final PreferencesRepository mPreferences;
    private final R6.a_2 mDisposable;
    private final j7.e_2 mIsNeverStarted;
    private final KeepScreenOnUseCase mKeepScreenOnUseCase;
    private final j7.e_2 mUseCase;
    private final j7.e_2 mIsServiceConnected;
    private final j7.e_2 mRmsSubject;

    private boolean mIsBounded;
    private final ServiceConnection mServiceConnection;

    public ListeningModeViewModel(Application application) {
        super(application);

        mLidSubject = new j7.d_2();
        mGuestLanguageDisplayName = new j7.b_2();
        mHostLanguageDisplayName = new j7.b_2();

        mIsDuringCall = j7.b_2.m(Boolean.FALSE);
        mRunningStateSubject = j7.b_2.m(Boolean.FALSE);
        mRecordingStateSubject = j7.b_2.m(Boolean.FALSE);
        mBudsMicStateSubject = new j7.d_2();
        mTtsStateSubject = new j7.d_2();
        mStateSubject = j7.b_2.m(InterpretState.CREATED);
        mResultSubject = new j7.d_2();

        mTranslationTextSetSubject = new j7.d_2();

        mPreferences = Repository.INSTANCE.getPreferences();
        mDisposable = new R6.a_2();
        mIsNeverStarted = j7.b_2.m(Boolean.TRUE);
        mKeepScreenOnUseCase = new KeepScreenOnUseCase();
        mUseCase = new j7.b_2();
        mIsServiceConnected = j7.b_2.m(Boolean.FALSE);
        mRmsSubject = new j7.d_2();
        mIsBounded = false;

        Log.Interpretation.i(TAG, "ListeningModeViewModel() - " + hashCode());

        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder iBinder) {
                Log.Interpretation.i(TAG, "onServiceConnected()");
                // The cast only holds for the in-process LocalBinder. Any other binder type throws
                // ClassCastException here.
                ListeningModeUseCase useCase = ((ListeningModeService.LocalBinder) iBinder).getUseCase();
                mUseCase.D(useCase);
                // This is set only after a real connection, so onCleared never unbinds a
                // connection that was never bound. Android throws IllegalArgumentException for
                // that.
                mIsBounded = true;
                mIsServiceConnected.D(Boolean.TRUE);
                // A service that is already running keeps the screen on right after binding,
                // without waiting for a state change to reach handleInterpretState.
                if ((Boolean) useCase.getRunningState().a()) {
                    Log.Interpretation.i(TAG, "The listening mode is already running, so KeepScreenOn");
                    mKeepScreenOnUseCase.onStateChanged(InterpretState.INTERPRET_START);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.Interpretation.i(TAG, "onServiceDisconnected()");
                // Unbinds here and clears mIsBounded, so onCleared does not unbind the same
                // connection a second time.
                application.unbindService(ListeningModeViewModel.this.mServiceConnection);
                mIsBounded = false;
            }
        };
        // subscribe() runs with each use case put into mUseCase, and its observers go into
        // mDisposable so onCleared ends them.
        X6.e_2 useCaseObserver = new X6.e_2(useCase -> subscribe((ListeningModeUseCase) useCase), c_2.e);
        mUseCase.h(useCaseObserver);
        mDisposable.b(useCaseObserver);
    }

    private String getDisplayName(String str) {
        return LocaleStringUtil.getDisplayName(str);
    }

    // Emits the use case of the bound service once it is available, logging it on the way.
    private P6.h_2 getUseCase() {
        C_2 useCaseSource = new C_2(this.mUseCase);
        return new a7.i_2(useCaseSource, useCase -> logGetUseCase((ListeningModeUseCase) useCase)).j(i7.f_2.b).f(Q6.b_2.a());
    }

    // Mode 2 is MODE_IN_CALL and mode 3 is MODE_IN_COMMUNICATION.
    private boolean isDuringCallImpl() {
        AudioManager audioManager = (AudioManager) getApplication().getSystemService("audio");
        boolean duringCall = false;
        // Without an AudioManager the device is treated as not in a call, and start() goes ahead.
        if (audioManager == null) {
            return false;
        }
        if (audioManager.getMode() == 3 || audioManager.getMode() == 2) {
            duringCall = true;
        }
        return duringCall;
    }

    private void handleRunningState(Boolean bool) {
        // mIsNeverStarted only moves from TRUE to FALSE, on the first TRUE running state. Nothing
        // in this class sets it back.
        if ((Boolean) this.mIsNeverStarted.a() && bool) {
            this.mIsNeverStarted.D(Boolean.FALSE);
        }
    }

    private static void logGetUseCase(ListeningModeUseCase listeningModeUseCase) {
        Log.Interpretation.i(TAG, "getUseCase : " + listeningModeUseCase.hashCode());
    }

    private static void setActiveOn(boolean active, ListeningModeUseCase listeningModeUseCase) {
        Log.Interpretation.i(TAG, "setActive: " + active);
        listeningModeUseCase.setActive(active);
    }

    private static void setForegroundOn(boolean foreground, ListeningModeUseCase listeningModeUseCase) {
        Log.Interpretation.i(TAG, "setViewVisible: " + foreground);
        listeningModeUseCase.setForegroundState(foreground);
    }

    private static void logForegroundTimeoutError(boolean foreground, Throwable throwable) {
        Log.Interpretation.i(TAG, "timeout on setForegroundState: " + foreground);
    }

    private static void setGuestLocaleOn(String str, ListeningModeUseCase listeningModeUseCase) {
        // Locale.forLanguageTag drops ill-formed subtags instead of throwing, but a null tag
        // throws NullPointerException.
        listeningModeUseCase.setGuestLocale(Locale.forLanguageTag(str));
    }

    private static void setHostLocaleOn(String str, ListeningModeUseCase listeningModeUseCase) {
        listeningModeUseCase.setHostLocale(Locale.forLanguageTag(str));
    }

    private static void startOn(ListeningStateHolder listeningStateHolder, ListeningModeUseCase listeningModeUseCase) {
        // Lid mode is on only when the holder's value equals "auto", ignoring case. Any other
        // value, including null, turns it off. It is set before start() is called.
        listeningModeUseCase.setLidMode("auto".equalsIgnoreCase((String) listeningStateHolder.get()));
        listeningModeUseCase.start();
    }

    private void handleMediaButton(MediaEvent mediaEvent) {
        // PRESSED flips the stored preference value, not the last emitted TTS state. It does not
        // write the preference; toggleTtsPlay() does that.
        if (mediaEvent == MediaEvent.PRESSED) {
            Log.Interpretation.i(TAG, "MediaEvent.PRESSED toggle");
            this.mTtsStateSubject.D(Boolean.valueOf(!needTtsPlay()));
            return;
        }
        // Any event other than PRESSED maps to WEARING → true and everything else → false.
        boolean isWearing = true;
        if (mediaEvent != MediaEvent.WEARING) {
            isWearing = false;
        }
        Log.Interpretation.i(TAG, "MediaButtonPressed isWearing:" + isWearing);
        this.mTtsStateSubject.D(Boolean.valueOf(isWearing));
    }

    private void handleInterpretState(InterpretState interpretState) {
        // The keep-screen-on flag is updated before the new state is published to observers of
        // getState().
        this.mKeepScreenOnUseCase.onStateChanged(interpretState);
        this.mStateSubject.D(interpretState);
    }

    private void toggleTtsPlayOn(ListeningModeUseCase listeningModeUseCase) {
        // Playback stops first. The flag is then read from preferences, which toggleTtsPlay() has
        // already flipped by the time this runs.
        listeningModeUseCase.stopTtsPlay();
        listeningModeUseCase.setTtsPlayNeeded(needTtsPlay());
    }

    /**
     * Forwards nine streams of the use case into this view model's subjects. Each observer is
     * added to mDisposable.
     */
    private void subscribe(ListeningModeUseCase listeningModeUseCase) {
        Log.Interpretation.i(TAG, "subscribe() + " + listeningModeUseCase.hashCode());
        R6.a_2 compositeDisposable = this.mDisposable;
        P6.h_2 runningState = listeningModeUseCase.getRunningState();
        X6.e_2 runningStateObserver = new X6.e_2(this.mRunningStateSubject::D, c_2.e);
        runningState.h(runningStateObserver);
        compositeDisposable.b(runningStateObserver);
        R6.a_2 compositeDisposable2 = this.mDisposable;
        P6.h_2 recordingState = listeningModeUseCase.getRecordingState();
        X6.e_2 recordingStateObserver = new X6.e_2(this.mRecordingStateSubject::D, c_2.e);
        recordingState.h(recordingStateObserver);
        compositeDisposable2.b(recordingStateObserver);
        R6.a_2 compositeDisposable3 = this.mDisposable;
        P6.h_2 isBudsConnected = listeningModeUseCase.isBudsConnected();
        X6.e_2 budsObserver = new X6.e_2(this.mBudsMicStateSubject::D, c_2.e);
        isBudsConnected.h(budsObserver);
        compositeDisposable3.b(budsObserver);
        R6.a_2 compositeDisposable4 = this.mDisposable;
        P6.h_2 mediaButtonPressed = listeningModeUseCase.getMediaButtonPressed();
        X6.e_2 mediaButtonObserver = new X6.e_2(mediaEvent -> handleMediaButton((MediaEvent) mediaEvent), c_2.e);
        mediaButtonPressed.h(mediaButtonObserver);
        compositeDisposable4.b(mediaButtonObserver);
        R6.a_2 compositeDisposable5 = this.mDisposable;
        P6.h_2 state = listeningModeUseCase.getState();
        X6.e_2 stateObserver = new X6.e_2(interpretState -> handleInterpretState((InterpretState) interpretState), c_2.e);
        state.h(stateObserver);
        compositeDisposable5.b(stateObserver);
        R6.a_2 compositeDisposable6 = this.mDisposable;
        P6.h_2 identifiedLocale = listeningModeUseCase.getIdentifiedLocale();
        X6.e_2 identifiedLocaleObserver = new X6.e_2(this.mLidSubject::D, c_2.e);
        identifiedLocale.h(identifiedLocaleObserver);
        compositeDisposable6.b(identifiedLocaleObserver);
        R6.a_2 compositeDisposable7 = this.mDisposable;
        P6.h_2 resultSet = listeningModeUseCase.getResultSet();
        X6.e_2 resultSetObserver = new X6.e_2(this.mResultSubject::D, c_2.e);
        resultSet.h(resultSetObserver);
        compositeDisposable7.b(resultSetObserver);
        R6.a_2 compositeDisposable8 = this.mDisposable;
        P6.h_2 translationTextSet = listeningModeUseCase.getTranslationTextSet();
        X6.e_2 translationTextSetObserver = new X6.e_2(this.mTranslationTextSetSubject::D, c_2.e);
        translationTextSet.h(translationTextSetObserver);
        compositeDisposable8.b(translationTextSetObserver);
        R6.a_2 compositeDisposable9 = this.mDisposable;
        P6.h_2 rmsState = listeningModeUseCase.getRmsState();
        X6.e_2 rmsStateObserver = new X6.e_2(this.mRmsSubject::D, c_2.e);
        rmsState.h(rmsStateObserver);
        compositeDisposable9.b(rmsStateObserver);
        Log.Interpretation.i(TAG, "subscribe() -");
    }

    public P6.h_2 canTtsPlay() {
        return o0_2.d(this.mTtsStateSubject, this.mTtsStateSubject);
    }

    @Override
    public <T extends Application> T getApplication() {
        return (T) super.getApplication();
    }

    public P6.h_2 getGuestLanguageDisplayName() {
        return o0_2.d(this.mGuestLanguageDisplayName, this.mGuestLanguageDisplayName);
    }

    public P6.h_2 getHostLanguageDisplayName() {
        return o0_2.d(this.mHostLanguageDisplayName, this.mHostLanguageDisplayName);
    }

    public P6.h_2 getIdentifiedLanguageDisplayName() {
        // Locale → language tag → display name, for example Locale.KOREA → "ko-KR" → the name from
        // LocaleStringUtil.
        a7.l_2 languageTags = new a7.l_2(this.mLidSubject, locale -> ((Locale) locale).toLanguageTag(), 1);
        return new a7.l_2(languageTags, languageTag -> getDisplayName((String) languageTag), 1);
    }

    public P6.h_2 getIdentifiedLocale() {
        return o0_2.d(this.mLidSubject, this.mLidSubject);
    }

    public P6.h_2 getKeepScreenState() {
        return this.mKeepScreenOnUseCase.getFlag();
    }

    public P6.h_2 getRecordingState() {
        return o0_2.d(this.mRecordingStateSubject, this.mRecordingStateSubject);
    }

    public P6.h_2 getResultSet() {
        return o0_2.d(this.mResultSubject, this.mResultSubject);
    }

    public P6.h_2 getRmsState() {
        return o0_2.d(this.mRmsSubject, this.mRmsSubject);
    }

    public P6.h_2 getRunningState() {
        Log.Interpretation.i(TAG, "getRunningState()");
        // Every running-state value passes through handleRunningState, so isNeverStarted turns
        // FALSE only while something is subscribed here.
        a7.i_2 runningState = new a7.i_2(this.mRunningStateSubject, running -> handleRunningState((Boolean) running));
        return new r_2(runningState);
    }

    public P6.h_2 getState() {
        Log.Interpretation.i(TAG, "getState()");
        return o0_2.d(this.mStateSubject, this.mStateSubject);
    }

    public ConnectionEvent getStoredData() {
        Log.Interpretation.i(TAG, "getStoredData()");
        try {
            // Any exception while getting the use case or its stored data yields an empty preview
            // and an empty result list.
            ListeningModeUseCase listeningModeUseCase = (ListeningModeUseCase) getUseCase().a();
            return new ConnectionEvent(listeningModeUseCase.getStoredPreview(), listeningModeUseCase.getStoredResult());
        } catch (Exception e) {
            Log.Interpretation.e(TAG, "getStoredData error : " + e);
            return new ConnectionEvent("", Collections.emptyList());
        }
    }

    public P6.h_2 getTranslationTextSet() {
        return o0_2.d(this.mTranslationTextSetSubject, this.mTranslationTextSetSubject);
    }

    public P6.h_2 isBudsConnected() {
        return o0_2.d(this.mBudsMicStateSubject, this.mBudsMicStateSubject);
    }

    public P6.h_2 isDuringCall() {
        return o0_2.d(this.mIsDuringCall, this.mIsDuringCall);
    }

    public P6.h_2 isNeverStarted() {
        return o0_2.d(this.mIsNeverStarted, this.mIsNeverStarted);
    }

    public P6.h_2 isServiceConnected() {
        return o0_2.d(this.mIsServiceConnected, this.mIsServiceConnected);
    }

    public boolean needTtsPlay() {
        Log.Interpretation.i(TAG, "needTtsPlay()");
        return this.mPreferences.needsListeningTtsPlay();
    }

    @Override
    public void onCleared() {
        Log.Interpretation.i(TAG, "onCleared()");
        super.onCleared();
        // Observers are disposed before the unbind, so no callback from the use case reaches this
        // cleared view model.
        this.mDisposable.a();
        if (this.mIsBounded) {
            getApplication().unbindService(this.mServiceConnection);
        }
    }

    public void onLangPackUpdated() {
        R6.a_2 compositeDisposable = this.mDisposable;
        P6.h_2 useCase = getUseCase();
        X6.e_2 langPackObserver = new X6.e_2(listeningModeUseCase -> ((ListeningModeUseCase) listeningModeUseCase).onLangPackUpdated(), c_2.e);
        useCase.h(langPackObserver);
        compositeDisposable.b(langPackObserver);
    }

    public void setActive(boolean active) {
        Log.Interpretation.i(TAG, "setActive()");
        R6.a_2 compositeDisposable = this.mDisposable;
        P6.h_2 useCase = getUseCase();
        X6.e_2 activeObserver = new X6.e_2(listeningModeUseCase -> setActiveOn(active, (ListeningModeUseCase) listeningModeUseCase), c_2.e);
        useCase.h(activeObserver);
        compositeDisposable.b(activeObserver);
    }

    // The subscription is not kept in mDisposable; a timeout is only logged.
    public void setForegroundState(boolean foreground) {
        P6.h_2 useCase = getUseCase();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        P6.p_2 scheduler = i7.f_2.a;
        c_2.b(unit, "timeUnit is null");
        c_2.b(scheduler, "scheduler is null");
        P6.h_2 timedUseCase = new H_2(useCase, unit, scheduler);
        timedUseCase.h(new X6.e_2(
                listeningModeUseCase -> setForegroundOn(foreground, (ListeningModeUseCase) listeningModeUseCase),
                throwable -> logForegroundTimeoutError(foreground, (Throwable) throwable)));
    }

    public void setGuestLocale(String str) {
        R6.a_2 compositeDisposable = this.mDisposable;
        P6.h_2 useCase = getUseCase();
        X6.e_2 guestLocaleObserver = new X6.e_2(listeningModeUseCase -> setGuestLocaleOn(str, (ListeningModeUseCase) listeningModeUseCase), c_2.e);
        useCase.h(guestLocaleObserver);
        compositeDisposable.b(guestLocaleObserver);
        // The display name is published at once, before the locale reaches the use case.
        this.mGuestLanguageDisplayName.D(getDisplayName(str));
    }

    public void setHostLocale(String str) {
        R6.a_2 compositeDisposable = this.mDisposable;
        P6.h_2 useCase = getUseCase();
        X6.e_2 hostLocaleObserver = new X6.e_2(listeningModeUseCase -> setHostLocaleOn(str, (ListeningModeUseCase) listeningModeUseCase), c_2.e);
        useCase.h(hostLocaleObserver);
        compositeDisposable.b(hostLocaleObserver);
        this.mHostLanguageDisplayName.D(getDisplayName(str));
    }

    public void start(ListeningStateHolder listeningStateHolder) {
        Log.Interpretation.i(TAG, "start()");
        // During a call the start is refused and only mIsDuringCall turns TRUE. It is never reset
        // to FALSE in this class.
        if (isDuringCallImpl()) {
            this.mIsDuringCall.D(Boolean.TRUE);
            Log.Interpretation.i(TAG, "isDuringCall()");
            return;
        }
        R6.a_2 compositeDisposable = this.mDisposable;
        P6.h_2 useCase = getUseCase();
        X6.e_2 startObserver = new X6.e_2(listeningModeUseCase -> startOn(listeningStateHolder, (ListeningModeUseCase) listeningModeUseCase), c_2.e);
        useCase.h(startObserver);
        compositeDisposable.b(startObserver);
    }

    public void startService() {
        // The service is started and then bound, so it keeps running after this view model
        // unbinds. Flag 1 is Context.BIND_AUTO_CREATE.
        Intent intent = new Intent(getApplication(), ListeningModeService.class);
        getApplication().startService(intent);
        getApplication().bindService(intent, this.mServiceConnection, 1);
    }

    public void stop() {
        Log.Interpretation.i(TAG, "stop()");
        // The keep-screen-on state is cleared at once, without waiting for the use case to stop.
        this.mKeepScreenOnUseCase.clear();
        R6.a_2 compositeDisposable = this.mDisposable;
        P6.h_2 useCase = getUseCase();
        X6.e_2 stopObserver = new X6.e_2(listeningModeUseCase -> ((ListeningModeUseCase) listeningModeUseCase).stop(), c_2.e);
        useCase.h(stopObserver);
        compositeDisposable.b(stopObserver);
    }

    public void toggleTtsPlay() {
        Log.Interpretation.i(TAG, "toggleTtsPlay()");
        // The preference is written before the use case is reached, so toggleTtsPlayOn reads the
        // new value.
        this.mPreferences.setListeningTtsPlayNeeded(!needTtsPlay());
        R6.a_2 compositeDisposable = this.mDisposable;
        P6.h_2 useCase = getUseCase();
        X6.e_2 toggleObserver = new X6.e_2(listeningModeUseCase -> toggleTtsPlayOn((ListeningModeUseCase) listeningModeUseCase), c_2.e);
        useCase.h(toggleObserver);
        compositeDisposable.b(toggleObserver);
    }
}
