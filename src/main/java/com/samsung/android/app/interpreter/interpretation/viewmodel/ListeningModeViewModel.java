/*
 * Connects a screen to a started-and-bound interpretation service and republishes that service's
 * state as observable streams for the UI. startService starts and binds the service, and
 * onServiceConnected pushes the binder's use case into mUseCase. The constructor's subscription
 * then calls subscribe, which forwards each use-case stream into a local subject that the UI reads
 * through hide(). Commands such as start, stop, setActive, the locale setters and the TTS toggle
 * go through getUseCase, so a command issued before the connection waits until a use case arrives.
 * onCleared disposes every tracked subscription and unbinds if a bind was requested.
 */
package com.samsung.android.app.interpreter.interpretation.viewmodel;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;

import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.interpretation.component.ListeningModeService;
import com.samsung.android.app.interpreter.interpretation.domain.KeepScreenOnUseCase;
import com.samsung.android.app.interpreter.interpretation.domain.ListeningModeUseCase;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;
import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.util.LocaleStringUtil;

import androidx.core.util.Supplier;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ListeningModeViewModel extends AndroidViewModel {
    private static final String TAG = "ListeningModeViewModel";
    private static final long FOREGROUND_STATE_TIMEOUT_MS = 1000L;

    /**
     * A PublishSubject, so a late subscriber misses locales identified before it subscribed, while
     * the two display-name subjects below replay the last name set.
     */
    private final Subject<Locale> mLidSubject;
    private final Subject<String> mGuestLanguageDisplayName;
    private final Subject<String> mHostLanguageDisplayName;

    /**
     * Subjects created with a default replay their current value to each new subscriber; the
     * PublishSubjects below (buds mic, TTS, results, translation text, RMS) deliver only events
     * that arrive after subscription.
     */
    private final Subject<Boolean> mIsDuringCall;
    private final Subject<Boolean> mRunningStateSubject;
    private final Subject<Boolean> mRecordingStateSubject;
    private final Subject<Boolean> mBudsMicStateSubject;
    private final Subject<Boolean> mTtsStateSubject;
    private final Subject<InterpretState> mStateSubject;
    private final Subject<Pair<Object, Object>> mResultSubject;
    private final Subject<TranslationTextSet> mTranslationTextSetSubject;
    private final PreferencesRepository mPreferences;
    private final CompositeDisposable mDisposable;
    /**
     * Starts TRUE and is latched to FALSE by handleRunningState the first time a running value of
     * true is seen through getRunningState.
     */
    private final Subject<Boolean> mIsNeverStarted;
    private final KeepScreenOnUseCase mKeepScreenOnUseCase;
    /**
     * A BehaviorSubject, so getUseCase's take(1) receives the use case whether it arrived before
     * or after the subscription. Each new connection emits again, and the constructor subscription
     * then adds another full set of forwarding subscriptions.
     */
    private final Subject<ListeningModeUseCase> mUseCase;
    private final Subject<Boolean> mIsServiceConnected;
    private final Subject<Float> mRmsSubject;

    /**
     * Set when bindService is requested and cleared on disconnect; onCleared unbinds only while it
     * is true.
     */
    private boolean mIsBounded;
    private final ServiceConnection mServiceConnection;

    public ListeningModeViewModel(Application application) {
        super(application);

        mLidSubject = PublishSubject.create();
        mGuestLanguageDisplayName = BehaviorSubject.create();
        mHostLanguageDisplayName = BehaviorSubject.create();

        mIsDuringCall = BehaviorSubject.createDefault(Boolean.FALSE);
        mRunningStateSubject = BehaviorSubject.createDefault(Boolean.FALSE);
        mRecordingStateSubject = BehaviorSubject.createDefault(Boolean.FALSE);
        mBudsMicStateSubject = PublishSubject.create();
        mTtsStateSubject = PublishSubject.create();
        mStateSubject = BehaviorSubject.createDefault(InterpretState.CREATED);
        mResultSubject = PublishSubject.create();

        mTranslationTextSetSubject = PublishSubject.create();

        mPreferences = Repository.INSTANCE.getPreferences();
        mDisposable = new CompositeDisposable();
        mIsNeverStarted = BehaviorSubject.createDefault(Boolean.TRUE);
        mKeepScreenOnUseCase = new KeepScreenOnUseCase();
        mUseCase = BehaviorSubject.create();
        mIsServiceConnected = BehaviorSubject.createDefault(Boolean.FALSE);
        mRmsSubject = PublishSubject.create();
        mIsBounded = false;

        Log.Interpretation.i(TAG, "ListeningModeViewModel() - " + hashCode());

        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder iBinder) {
                Log.Interpretation.i(TAG, "onServiceConnected()");
                // The cast requires the binder to be the service's LocalBinder, so the service
                // must hand out that binder type.
                ListeningModeUseCase useCase = ((ListeningModeService.LocalBinder) iBinder).getUseCase();
                // Triggers the constructor's subscription, which calls subscribe(useCase), and
                // releases any getUseCase calls that were waiting for a use case.
                mUseCase.onNext(useCase);
                // startService also sets this once bindService is called, so onCleared unbinds
                // even if it runs before this connection arrives.
                mIsBounded = true;
                mIsServiceConnected.onNext(Boolean.TRUE);
                // blockingFirst waits on the callback thread for the running-state stream's first
                // value. If it is true, the keep-screen-on state is seeded with INTERPRET_START so
                // that a session already running when the screen reconnects keeps the screen on.
                if ((Boolean) useCase.getRunningState().blockingFirst()) {
                    Log.Interpretation.i(TAG, "The listening mode is already running, so KeepScreenOn");
                    mKeepScreenOnUseCase.onStateChanged(InterpretState.INTERPRET_START);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.Interpretation.i(TAG, "onServiceDisconnected()");
                // Unbinding here and clearing the flag stops onCleared from unbinding the same
                // connection again.
                application.unbindService(ListeningModeViewModel.this.mServiceConnection);
                mIsBounded = false;
            }
        };
        // Tracked in mDisposable, so it is disposed in onCleared together with every forwarding
        // subscription that subscribe adds.
        mDisposable.add(mUseCase.subscribe(useCase -> subscribe(useCase)));
    }

    String getDisplayName(String str) {
        return LocaleStringUtil.getDisplayName(str);
    }

    // Emits the use case of the bound service once it is available, logging it on the way.
    private Observable<ListeningModeUseCase> getUseCase() {
        // take(1) completes after one use case, so each command runs once. The work is subscribed
        // on the io scheduler and delivered on the main thread, so the static helpers below touch
        // the use case from the main thread.
        return this.mUseCase.take(1).doOnNext(useCase -> logGetUseCase(useCase)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // Mode 2 is MODE_IN_CALL and mode 3 is MODE_IN_COMMUNICATION.
    private boolean isDuringCallImpl() {
        // "audio" is the value of Context.AUDIO_SERVICE; a missing manager is treated as not being
        // in a call.
        AudioManager audioManager = (AudioManager) getApplication().getSystemService("audio");
        boolean duringCall = false;
        if (audioManager == null) {
            return false;
        }
        if (audioManager.getMode() == 3 || audioManager.getMode() == 2) {
            duringCall = true;
        }
        return duringCall;
    }

    /**
     * Only the first running value of true flips the flag; later false values never set it back.
     * blockingFirst returns at once because the subject has a default value.
     */
    void handleRunningState(Boolean bool) {
        if ((Boolean) this.mIsNeverStarted.blockingFirst() && bool) {
            this.mIsNeverStarted.onNext(Boolean.FALSE);
        }
    }

    private static void logGetUseCase(ListeningModeUseCase listeningModeUseCase) {
        Log.Interpretation.i(TAG, "getUseCase : " + listeningModeUseCase.hashCode());
    }

    /**
     * Runs with the use case that getUseCase delivers; the same pattern holds for the other static
     * helpers below.
     */
    static void setActiveOn(boolean active, ListeningModeUseCase listeningModeUseCase) {
        Log.Interpretation.i(TAG, "setActive: " + active);
        listeningModeUseCase.setActive(active);
    }

    static void setForegroundOn(boolean foreground, ListeningModeUseCase listeningModeUseCase) {
        Log.Interpretation.i(TAG, "setViewVisible: " + foreground);
        listeningModeUseCase.setForegroundState(foreground);
    }

    static void logForegroundTimeoutError(boolean foreground, Throwable throwable) {
        Log.Interpretation.i(TAG, "timeout on setForegroundState: " + foreground);
    }

    static void setGuestLocaleOn(String str, ListeningModeUseCase listeningModeUseCase) {
        listeningModeUseCase.setGuestLocale(Locale.forLanguageTag(str));
    }

    static void setHostLocaleOn(String str, ListeningModeUseCase listeningModeUseCase) {
        listeningModeUseCase.setHostLocale(Locale.forLanguageTag(str));
    }

    /**
     * The supplier is read only when the use case becomes available, not when start is called.
     */
    static void startOn(Supplier<String> listeningStateHolder, ListeningModeUseCase listeningModeUseCase) {
        // Language identification is on only for "auto" in any letter case: "AUTO" gives true,
        // while "manual" or a null value gives false, since equalsIgnoreCase(null) is false.
        listeningModeUseCase.setLidMode("auto".equalsIgnoreCase(listeningStateHolder.get()));
        listeningModeUseCase.start();
    }

    /**
     * PRESSED emits the opposite of the stored preference without changing it; for example, a
     * stored true emits false.
     */
    void handleMediaButton(MediaEvent mediaEvent) {
        if (mediaEvent == MediaEvent.PRESSED) {
            Log.Interpretation.i(TAG, "MediaEvent.PRESSED toggle");
            this.mTtsStateSubject.onNext(Boolean.valueOf(!needTtsPlay()));
            return;
        }
        boolean isWearing = true;
        // Any event other than PRESSED or WEARING counts as not wearing and emits false.
        if (mediaEvent != MediaEvent.WEARING) {
            isWearing = false;
        }
        Log.Interpretation.i(TAG, "MediaButtonPressed isWearing:" + isWearing);
        this.mTtsStateSubject.onNext(Boolean.valueOf(isWearing));
    }

    void handleInterpretState(InterpretState interpretState) {
        // The keep-screen-on flag is updated before the new state reaches subscribers of getState.
        this.mKeepScreenOnUseCase.onStateChanged(interpretState);
        this.mStateSubject.onNext(interpretState);
    }

    /**
     * Stops current playback first and then passes the preference as stored now, which
     * toggleTtsPlay has already flipped.
     */
    void toggleTtsPlayOn(ListeningModeUseCase listeningModeUseCase) {
        listeningModeUseCase.stopTtsPlay();
        listeningModeUseCase.setTtsPlayNeeded(needTtsPlay());
    }

    /**
     * Runs once per emitted use case. None of these subscriptions has an error handler, so an
     * error on any stream goes to RxJava's global error handler.
     */
    void subscribe(ListeningModeUseCase listeningModeUseCase) {
        Log.Interpretation.i(TAG, "subscribe() + " + listeningModeUseCase.hashCode());
        this.mDisposable.add(listeningModeUseCase.getRunningState().subscribe(this.mRunningStateSubject::onNext));
        this.mDisposable.add(listeningModeUseCase.getRecordingState().subscribe(this.mRecordingStateSubject::onNext));
        this.mDisposable.add(listeningModeUseCase.isBudsConnected().subscribe(this.mBudsMicStateSubject::onNext));
        this.mDisposable.add(listeningModeUseCase.getMediaButtonPressed().subscribe(mediaEvent -> handleMediaButton((MediaEvent) mediaEvent)));
        this.mDisposable.add(listeningModeUseCase.getState().subscribe(interpretState -> handleInterpretState((InterpretState) interpretState)));
        this.mDisposable.add(listeningModeUseCase.getIdentifiedLocale().subscribe(this.mLidSubject::onNext));
        this.mDisposable.add(listeningModeUseCase.getResultSet().subscribe(this.mResultSubject::onNext));
        this.mDisposable.add(listeningModeUseCase.getTranslationTextSet().subscribe(this.mTranslationTextSetSubject::onNext));
        this.mDisposable.add(listeningModeUseCase.getRmsState().subscribe(this.mRmsSubject::onNext));
        Log.Interpretation.i(TAG, "subscribe() -");
    }

    /**
     * Emits only in response to media-button events and has no initial value.
     */
    public Observable<Boolean> canTtsPlay() {
        return this.mTtsStateSubject.hide();
    }

    @Override
    public <T extends Application> T getApplication() {
        // An unchecked cast, so the caller's expected Application subtype must match the real one.
        return (T) super.getApplication();
    }

    public Observable<String> getGuestLanguageDisplayName() {
        return this.mGuestLanguageDisplayName.hide();
    }

    public Observable<String> getHostLanguageDisplayName() {
        return this.mHostLanguageDisplayName.hide();
    }

    public Observable<String> getIdentifiedLanguageDisplayName() {
        // Not hidden. Each locale is turned into a language tag and then a display name, so a
        // locale for en-US becomes "en-US" and then the name that LocaleStringUtil returns.
        return this.mLidSubject.map(locale -> locale.toLanguageTag()).map(languageTag -> getDisplayName(languageTag));
    }

    public Observable<Locale> getIdentifiedLocale() {
        return this.mLidSubject.hide();
    }

    public Observable<Boolean> getKeepScreenState() {
        return this.mKeepScreenOnUseCase.getFlag();
    }

    public Observable<Boolean> getRecordingState() {
        return this.mRecordingStateSubject.hide();
    }

    public Observable<Pair<Object, Object>> getResultSet() {
        return this.mResultSubject.hide();
    }

    public Observable<Float> getRmsState() {
        return this.mRmsSubject.hide();
    }

    public Observable<Boolean> getRunningState() {
        Log.Interpretation.i(TAG, "getRunningState()");
        // handleRunningState runs once for each subscriber and each value, including the value
        // replayed to a new subscriber.
        return this.mRunningStateSubject.doOnNext(running -> handleRunningState(running)).hide();
    }

    public Observable<InterpretState> getState() {
        Log.Interpretation.i(TAG, "getState()");
        return this.mStateSubject.hide();
    }

    /**
     * Blocks the caller until a use case has been connected. Any exception, including one from the
     * use case getters, yields an empty preview string and an empty list.
     */
    public Pair<String, List<TranslationTextSet>> getStoredData() {
        Log.Interpretation.i(TAG, "getStoredData()");
        try {
            ListeningModeUseCase listeningModeUseCase = getUseCase().blockingFirst();
            return new Pair<>(listeningModeUseCase.getStoredPreview(), listeningModeUseCase.getStoredResult());
        } catch (Exception e) {
            Log.Interpretation.e(TAG, "getStoredData error : " + e);
            return new Pair<>("", Collections.emptyList());
        }
    }

    public Observable<TranslationTextSet> getTranslationTextSet() {
        return this.mTranslationTextSetSubject.hide();
    }

    public Observable<Boolean> isBudsConnected() {
        return this.mBudsMicStateSubject.hide();
    }

    public Observable<Boolean> isDuringCall() {
        return this.mIsDuringCall.hide();
    }

    public Observable<Boolean> isNeverStarted() {
        return this.mIsNeverStarted.hide();
    }

    public Observable<Boolean> isServiceConnected() {
        return this.mIsServiceConnected.hide();
    }

    /**
     * Reads the stored preference on every call, so it reflects the latest toggleTtsPlay.
     */
    public boolean needTtsPlay() {
        Log.Interpretation.i(TAG, "needTtsPlay()");
        return this.mPreferences.needsListeningTtsPlay();
    }

    @Override
    public void onCleared() {
        Log.Interpretation.i(TAG, "onCleared()");
        super.onCleared();
        // Disposing first stops forwarding from the use case before the service is unbound.
        this.mDisposable.dispose();
        if (this.mIsBounded) {
            getApplication().unbindService(this.mServiceConnection);
        }
    }

    public void onLangPackUpdated() {
        // Like the other command methods, this waits for the use case and keeps its subscription
        // in mDisposable, so onCleared cancels a command that has not run yet.
        this.mDisposable.add(getUseCase().subscribe(listeningModeUseCase -> ((ListeningModeUseCase) listeningModeUseCase).onLangPackUpdated()));
    }

    public void setActive(boolean active) {
        Log.Interpretation.i(TAG, "setActive()");
        this.mDisposable.add(getUseCase().subscribe(listeningModeUseCase -> setActiveOn(active, (ListeningModeUseCase) listeningModeUseCase)));
    }

    // The subscription is not kept in mDisposable; a timeout is only logged.
    public void setForegroundState(boolean foreground) {
        // The decompiled timeout operator lost its time value; FOREGROUND_STATE_TIMEOUT_MS stands
        // in for it.
        getUseCase().timeout(FOREGROUND_STATE_TIMEOUT_MS, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribe(
                listeningModeUseCase -> setForegroundOn(foreground, listeningModeUseCase),
                throwable -> logForegroundTimeoutError(foreground, throwable));
    }

    public void setGuestLocale(String str) {
        this.mDisposable.add(getUseCase().subscribe(listeningModeUseCase -> setGuestLocaleOn(str, (ListeningModeUseCase) listeningModeUseCase)));
        // The display name is published at once, while the locale reaches the use case only when
        // one is connected.
        this.mGuestLanguageDisplayName.onNext(getDisplayName(str));
    }

    public void setHostLocale(String str) {
        this.mDisposable.add(getUseCase().subscribe(listeningModeUseCase -> setHostLocaleOn(str, (ListeningModeUseCase) listeningModeUseCase)));
        this.mHostLanguageDisplayName.onNext(getDisplayName(str));
    }

    public void start(Supplier<String> listeningStateHolder) {
        Log.Interpretation.i(TAG, "start()");
        // During a call the session is not started, and mIsDuringCall is set to true; nothing in
        // this class sets it back to false.
        if (isDuringCallImpl()) {
            this.mIsDuringCall.onNext(Boolean.TRUE);
            Log.Interpretation.i(TAG, "isDuringCall()");
            return;
        }
        this.mDisposable.add(getUseCase().subscribe(listeningModeUseCase -> startOn(listeningStateHolder, (ListeningModeUseCase) listeningModeUseCase)));
    }

    public void startService() {
        Intent intent = new Intent(getApplication(), ListeningModeService.class);
        // Starting the service before binding lets it keep running after this view model unbinds.
        getApplication().startService(intent);
        // Flag value 1 is Context.BIND_AUTO_CREATE. mIsBounded is set right after the request,
        // before any connection arrives.
        getApplication().bindService(intent, this.mServiceConnection, 1);
        this.mIsBounded = true;
    }

    public void stop() {
        Log.Interpretation.i(TAG, "stop()");
        // The keep-screen-on flag is cleared at once, while the use case is stopped only once it
        // is available.
        this.mKeepScreenOnUseCase.clear();
        this.mDisposable.add(getUseCase().subscribe(listeningModeUseCase -> ((ListeningModeUseCase) listeningModeUseCase).stop()));
    }

    public void toggleTtsPlay() {
        Log.Interpretation.i(TAG, "toggleTtsPlay()");
        // The preference is flipped first so that toggleTtsPlayOn reads the new value; for
        // example, a stored true becomes false and the use case then gets setTtsPlayNeeded(false).
        this.mPreferences.setListeningTtsPlayNeeded(!needTtsPlay());
        this.mDisposable.add(getUseCase().subscribe(listeningModeUseCase -> toggleTtsPlayOn((ListeningModeUseCase) listeningModeUseCase)));
    }
}
