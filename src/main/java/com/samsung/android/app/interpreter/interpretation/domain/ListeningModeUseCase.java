/*
 * Runs a streaming interpreter in listening mode and exposes its state to the view as hidden
 * RxJava streams. The constructor subscribes to the interpreter's media-button, result,
 * audio-device, state, language-identification, TTS and translation streams. It relays each into a
 * local subject or handler, and all these subscriptions share one CompositeDisposable that
 * release() tears down. start() resets the stored results and the mic-on time, arms a one-second
 * timer and optional file recording, then starts the interpreter with language identification or
 * with fixed guest and host locales, so setHostLocale, setGuestLocale and setLidMode must be
 * called before it. RMS polling runs only while the foreground and running flags are both true,
 * and TTS is queued for playback only when buds are connected and the TTS preference is on.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import android.app.Application;

import androidx.core.util.Pair;

import com.samsung.android.app.interpreter.common.CommonContract;
import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog;
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils;
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice;
import com.samsung.android.app.interpreter.interpretation.data.LanguageCodeSet;
import com.samsung.android.app.interpreter.interpretation.data.TranslationTextSet;
import com.samsung.android.app.interpreter.interpretation.data.TtsData;
import com.samsung.android.app.interpreter.interpretation.engine.FileRecorder;
import com.samsung.android.app.interpreter.interpretation.engine.FileRecorderImpl;
import com.samsung.android.app.interpreter.interpretation.engine.QueueingTtsPlayer;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;
import com.samsung.android.app.interpreter.interpretation.engine.listening.InterpreterStreaming;
import com.samsung.android.app.interpreter.interpretation.util.TtsAudioConsumer;
import com.samsung.android.app.interpreter.interpretation.util.UsageTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public class ListeningModeUseCase
{
    private static final String TAG = "ListeningModeUseCase";
    private final InterpreterStreaming mInterpreter;
    private final FileRecorder mFileRecorder;
    /**
     * Has no default, so subscribers get nothing until the first state and then the latest one.
     */
    private final Subject<InterpretState> mStateSubject = BehaviorSubject.create();
    /**
     * Starts false; start() reads it to skip a second start, and startCollectRms combines it with
     * the foreground flag to gate RMS polling.
     */
    private final Subject<Boolean> mRunningStateSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    private final Subject<Boolean> mRecordingStateSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    /**
     * Read synchronously by needTtsPlay(); the false default means no TTS is played until a buds
     * device is reported.
     */
    private final Subject<Boolean> mBudsMicStateSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    private final Subject<Boolean> mForegroudStateSubject = BehaviorSubject.createDefault(Boolean.TRUE);
    /**
     * A PublishSubject keeps no events, so onMediaEvent checks hasObservers() before forwarding.
     */
    private final Subject<MediaEvent> mMediaEventSubject = PublishSubject.create();
    /**
     * Seconds the mic has been on in the current run, reset to 0 by start().
     */
    private final Subject<Long> mMicOnTimeSubject = BehaviorSubject.createDefault(0L);
    private final Subject<Locale> mLidSubject = PublishSubject.create();
    private final Subject<Float> mRmsSubject = BehaviorSubject.createDefault(0.0F);
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Non-empty translation sets collected since the last start(); getStoredResult() hands out
     * this same list.
     */
    private final List<TranslationTextSet> mResult = new ArrayList<>();
    /**
     * Handle of the current RMS poller; stays null until polling is first enabled.
     */
    private Disposable mRmsTimer = null;
    private String mPreview = "";
    private UsageTimer mUsageTimer;
    /**
     * Starts as an empty CompositeDisposable so stop() can dispose it before any start() has
     * assigned a timer.
     */
    private Disposable mTimer = new CompositeDisposable();
    private final QueueingTtsPlayer mTtsPlayer;
    /**
     * Local copy of the user's TTS preference, combined with the buds flag in needTtsPlay().
     */
    private boolean mNeedTtsPlay;
    private boolean mIsLidMode = false;
    private Locale mHostLocale;
    private Locale mGuestLocale;

    public ListeningModeUseCase(Application application)
    {
        Log.Interpretation.i(TAG, "ListeningModeUseCase()");
        mInterpreter = new InterpreterStreaming(application);
        mFileRecorder = new FileRecorderImpl(application);
        mUsageTimer = new UsageTimer(CommonContract.InterpretationMode.LISTENING_MODE);
        mTtsPlayer = new QueueingTtsPlayer(application);

        PreferencesRepository preferences = Repository.INSTANCE.getPreferences();
        mNeedTtsPlay = preferences.needsListeningTtsPlay();

        Observable<MediaEvent> mediaButtonPressed = mInterpreter.getMediaButtonPressedObservable();
        Disposable mediaButtonObserver = mediaButtonPressed.subscribe(event -> onMediaEvent(preferences, (MediaEvent) event));
        mDisposable.add(mediaButtonObserver);

        Observable<Pair<Object, Object>> result = mInterpreter.getResult();
        Disposable resultObserver = result.subscribe(x -> onResultReceived((Pair<Object, Object>) x));
        mDisposable.add(resultObserver);

        Observable<ConnectedDevice> audioDeviceConnectedState = mInterpreter.getAudioDeviceConnectedStateObservable();
        Disposable audioDeviceObserver = audioDeviceConnectedState.subscribe(device -> setBtConnectedDevice((ConnectedDevice) device));
        mDisposable.add(audioDeviceObserver);

        Observable<InterpretState> stateObservable = mInterpreter.getStateObservable();
        Disposable stateObserver = stateObservable.subscribe(state -> mStateSubject.onNext(state));
        mDisposable.add(stateObserver);

        Observable<Locale> lidObservable = mInterpreter.getLidObservable();
        Disposable lidObserver = lidObservable.subscribe(locale -> mLidSubject.onNext(locale));
        mDisposable.add(lidObserver);

        Scheduler ttsScheduler = Schedulers.io();
        // Both subscription and delivery happen on the IO scheduler, so onTts(), including the
        // blocking read in needTtsPlay(), runs off the emitting thread.
        Observable<TtsData> ttsObservable = mInterpreter.getTtsObservable().observeOn(ttsScheduler).subscribeOn(ttsScheduler);
        // TTS data only passes through while the interpreter is running
        Disposable ttsObserver = ttsObservable.filter(x -> checkRunningForTts((TtsData) x)).subscribe(x -> onTts((TtsData) x));
        mDisposable.add(ttsObserver);

        // Each relayed state updates the running and recording flags that the view and RMS gating
        // depend on.
        Disposable stateChangeObserver = mStateSubject.subscribe(state -> onStateChanged((InterpretState) state));
        mDisposable.add(stateChangeObserver);

        Observable<TranslationTextSet> translationTextSet = mInterpreter.getTranslationTextSet();
        Disposable translationObserver = translationTextSet.subscribe(x -> countTranslation((TranslationTextSet) x));
        mDisposable.add(translationObserver);

        // Must run after the subjects exist; it emits at once because both gating subjects have
        // defaults.
        startCollectRms();
    }

    /**
     * When mMediaEventSubject.hasObservers() is false, the event is not forwarded; it flips the stored
     * TTS-play preference instead.
     */
    private void onMediaEvent(PreferencesRepository preferences, MediaEvent event)
    {
        if (!mMediaEventSubject.hasObservers()) {
            updateNeedTtsPlayAfterViewDestroyed(preferences);
        }
        else {
            mMediaEventSubject.onNext(event);
        }
    }

    /**
     * Toggles the stored preference, drops queued TTS, and applies the new value. Example: stored
     * true becomes false, mNeedTtsPlay becomes false and the interpreter is told needTts(false).
     */
    private void updateNeedTtsPlayAfterViewDestroyed(PreferencesRepository preferences)
    {
        boolean needsPlay = preferences.needsListeningTtsPlay();
        preferences.setListeningTtsPlayNeeded(!needsPlay);
        stopTtsPlay();
        setTtsPlayNeeded(!needsPlay);
    }

    private static void writeStateLog(InterpretState state)
    {
        Log.Interpretation.i(TAG, "state : " + state);
    }

    /**
     * The TtsData is ignored; the decision rests only on whether the interpreter reports running
     * when the item arrives on the IO thread.
     */
    boolean checkRunningForTts(TtsData tts)
    {
        return mInterpreter.isRunning();
    }

    void countTranslation(TranslationTextSet x)
    {
        mUsageTimer.onTranslation();
    }

    void onMicOnTick(Long tick)
    {
        // Interval ticks start at 0, so tick + 1 is published: 1 after the first second. Once the
        // tick exceeds 10800 (three hours in seconds), stop() is called instead of publishing.
        if (tick > TimeUnit.HOURS.toSeconds(3)) {
            stop();
        }
        else {
            mMicOnTimeSubject.onNext(tick + 1L);
        }
    }

    private static Boolean combineEnabled(Boolean fg, Boolean running)
    {
        // Example: foreground true and running false gives false, so polling stops.
        return running && fg;
    }

    void updateRmsValue(Long tick)
    {
        mRmsSubject.onNext(mInterpreter.getRms());
    }

    void onRmsEnabledChanged(Boolean enabled)
    {
        Log.Interpretation.i(TAG, "rms enabled : " + enabled);

        // Any previous poller is stopped first so at most one RMS timer runs, even when true
        // arrives twice in a row.
        stopCollectingRms();
        if (enabled) {
            // Polls the interpreter's RMS level every 100 ms
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler timerScheduler = Schedulers.computation();
            Observable<Long> interval = Observable.interval(100L, 100L, unit, timerScheduler);
            Disposable rmsObserver = interval.subscribe(tick -> updateRmsValue((Long) tick));
            mRmsTimer = rmsObserver;
            mDisposable.add(rmsObserver);
        }
    }

    private boolean needTtsPlay()
    {
        // blockingFirst() on a BehaviorSubject with a default returns its current value without
        // waiting; both buds and the preference must be true.
        return (Boolean) isBudsConnected().blockingFirst() && mNeedTtsPlay;
    }

    /**
     * result.second carries the translation set and result.first the preview text. Empty sets are not
     * stored, while the preview is replaced every time, even by an empty one. The log shows the
     * count before adding.
     */
    void onResultReceived(Pair<Object, Object> result)
    {
        Log.Interpretation.i(TAG, "onResultReceived() : " + mResult.size());
        if (!((TranslationTextSet) result.second).isEmpty()) {
            mResult.add((TranslationTextSet) result.second);
        }
        mPreview = (String) result.first;
    }

    /**
     * The four checks are independent; any other state leaves both flags unchanged.
     */
    void onStateChanged(InterpretState state)
    {
        if (InterpretState.INTERPRET_START.equals(state)) {
            mRunningStateSubject.onNext(Boolean.TRUE);
        }
        if (InterpretState.INTERPRET_END.equals(state)) {
            mRunningStateSubject.onNext(Boolean.FALSE);
        }
        if (InterpretState.RECORDING_START.equals(state)) {
            mRecordingStateSubject.onNext(Boolean.TRUE);
        }
        if (InterpretState.RECORDING_END.equals(state)) {
            mRecordingStateSubject.onNext(Boolean.FALSE);
        }
    }

    void onTts(final TtsData tts)
    {
        // When playback is not wanted, the data goes to TtsAudioConsumer.consume instead of the
        // player queue.
        if (needTtsPlay() == false) {
            TtsAudioConsumer.consume(tts);
            return;
        }
        mTtsPlayer.request(tts);
    }

    public Observable<Boolean> getForegroundState()
    {
        return mForegroudStateSubject.hide();
    }

    public Observable<Locale> getIdentifiedLocale()
    {
        return mLidSubject.hide();
    }

    /**
     * Buckets a duration by whole minutes, since toMinutes truncates. Examples: 59 s is 0 min,
     * giving "~1m"; 330 s is 5 min, giving "5m~10m"; 120 minutes or more gives "2h~3h".
     */
    public String getInterval(long seconds)
    {
        int minutes = (int) TimeUnit.SECONDS.toMinutes(seconds);

        if (minutes < 1) {
            return "~1m";
        }
        if (minutes < 5) {
            return "1m~5m";
        }
        if (minutes < 10) {
            return "5m~10m";
        }
        if (minutes < 30) {
            return "10m~30m";
        }
        if (minutes < 60) {
            return "30m~1h";
        }
        if (minutes < 120) {
            return "1h~2h";
        }
        return "2h~3h";
    }

    public Observable<LanguageCodeSet> getLanguageCodeSet()
    {
        return mInterpreter.getLanguageCodeSet().hide();
    }

    public Observable<MediaEvent> getMediaButtonPressed()
    {
        return mMediaEventSubject.hide();
    }

    public Observable<Long> getMicOnTime()
    {
        return mMicOnTimeSubject.hide();
    }

    public Observable<String> getRecordingFilePath()
    {
        return mFileRecorder.getFilePath();
    }

    public Observable<Boolean> getRecordingState()
    {
        return mRecordingStateSubject.hide();
    }

    public Observable<Pair<Object, Object>> getResultSet()
    {
        return mInterpreter.getResult().hide();
    }

    public Observable<Float> getRmsState()
    {
        return mRmsSubject.hide();
    }

    public Observable<Boolean> getRunningState()
    {
        // doOnNext runs per subscriber. Because the BehaviorSubject replays its current value on
        // subscribe, setInterpreterActive fires at once with that value, then once per emission
        // for each subscriber.
        Observable<Boolean> runningState = mRunningStateSubject.doOnNext(running -> setInterpreterActive((Boolean) running));
        return runningState.hide();
    }

    public long getStartTime()
    {
        return mInterpreter.getStartTime();
    }

    public Observable<InterpretState> getState()
    {
        // Not hidden; each subscriber logs every state it receives.
        return mStateSubject.doOnNext(state -> writeStateLog((InterpretState) state));
    }

    public String getStoredPreview()
    {
        return mPreview;
    }

    public List<TranslationTextSet> getStoredResult()
    {
        Log.Interpretation.i(TAG, "getStoredResult() : " + mResult.size());
        // Returns the internal list itself, so a later start() clearing it also empties what a
        // caller holds.
        return mResult;
    }

    public Observable<TranslationTextSet> getTranslationTextSet()
    {
        return mInterpreter.getTranslationTextSet().hide();
    }

    public Observable<Boolean> isBudsConnected()
    {
        return mBudsMicStateSubject.hide();
    }

    public Observable<Boolean> isFileRecording()
    {
        return mFileRecorder.isRecording();
    }

    public void onLangPackUpdated()
    {
        mInterpreter.onLangPackUpdated();
    }

    /**
     * Releases the interpreter, then disposes mDisposable, which collects the observers added
     * in the constructor and in RMS setup.
     */
    public void release()
    {
        mInterpreter.release();
        mDisposable.dispose();
    }

    public void setActive(boolean active)
    {
        mInterpreter.setActive(active);
    }

    public void setBtConnectedDevice(ConnectedDevice device)
    {
        Log.Interpretation.i(TAG, "setBtConnectedDevice() : " + device);
        boolean buds = device.isBuds();
        // The buds flag is published before needTtsPlay() reads it back, so the interpreter and
        // the queue see the new device.
        mBudsMicStateSubject.onNext(buds);
        boolean needTtsPlay = needTtsPlay();
        mInterpreter.needTts(needTtsPlay);
        if (needTtsPlay == false) {
            // Queued TTS is dropped as soon as playback is no longer needed.
            mTtsPlayer.clear();
        }
    }

    private void startCollectRms()
    {
        // RMS is collected only while in the foreground and running
        Observable<Boolean> combined = Observable.combineLatest(mForegroudStateSubject, mRunningStateSubject,
                (fg, running) -> combineEnabled((Boolean) fg, (Boolean) running));
        // Example at construction: foreground true and running false combine to false, so
        // onRmsEnabledChanged(false) finds no timer to stop.
        Disposable enabledObserver = combined.subscribe(enabled -> onRmsEnabledChanged((Boolean) enabled));
        mDisposable.add(enabledObserver);
    }

    public void setForegroundState(boolean state)
    {
        mForegroudStateSubject.onNext(state);
    }

    public void setGuestLocale(Locale locale)
    {
        mGuestLocale = locale;
    }

    public void setHostLocale(Locale locale)
    {
        mHostLocale = locale;
    }

    public void setInterpreterActive(boolean active)
    {
        mInterpreter.setInterpreterActive(active);
    }

    public void setLidMode(boolean enabled)
    {
        mIsLidMode = enabled;
    }

    public void setTtsPlayNeeded(boolean needed)
    {
        Log.Interpretation.i(TAG, "setTtsPlayNeeded() : " + needed);
        mNeedTtsPlay = needed;
        boolean needTtsPlay = needTtsPlay();
        // Unlike setBtConnectedDevice, the player queue is not cleared here.
        mInterpreter.needTts(needTtsPlay);
    }

    public void start()
    {
        Log.Interpretation.i(TAG, "start()");

        // A run already marked running makes start() return without resetting anything.
        if ((Boolean) mRunningStateSubject.blockingFirst()) {
            Log.Interpretation.i(TAG, "start() - skip");
            return;
        }

        // These resets happen before stop(), so stop() reads zero mic time and sends no analytics
        // event, and reports no preview or results if it stops a recorder.
        mResult.clear();
        mPreview = "";
        mMicOnTimeSubject.onNext(0L);
        // Setting running true before the interpreter starts also makes a second start() call
        // skip.
        mRunningStateSubject.onNext(Boolean.TRUE);

        // Disposes the previous mic timer, stops the interpreter, and clears TTS and RMS polling
        // before the new run is set up.
        stop();

        // Counts the mic-on time once per second
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler timerScheduler = Schedulers.computation();
        // The first tick arrives after one second.
        Observable<Long> interval = Observable.interval(1L, 1L, unit, timerScheduler);
        Disposable timerObserver = interval.subscribe(tick -> onMicOnTick((Long) tick));
        // Replaces the timer that stop() just disposed.
        mTimer = timerObserver;

        PreferencesRepository prefs = Repository.INSTANCE.getPreferences();
        boolean isOnListeningModeRecordingNeeded = prefs.needsRecordingOnListeningMode();
        // Recording follows the preference as read at this start.
        if (isOnListeningModeRecordingNeeded) {
            mFileRecorder.start();
        }
        mUsageTimer.start();
        // With LID mode, the source language is detected from installed locales; otherwise the
        // fixed guest and host locales are used.
        if (mIsLidMode) {
            startWithLid();
        }
        else {
            startManual();
        }
    }

    public void stop()
    {
        Log.Interpretation.i(TAG, "stop()");
        if ((Boolean) mFileRecorder.isRecording().blockingFirst()) {
            // Passes true when the run produced neither a preview nor any result.
            mFileRecorder.stop((mPreview.isEmpty() && mResult.isEmpty()));
        }

        long time = (Long) mMicOnTimeSubject.blockingFirst();
        // Sends an event only if the mic was on for at least one second. Example: 95 s sends
        // Seconds "95" and Interval "1m~5m".
        if (time > 0) {
            Map<String, String> map = Map.of("Seconds", String.valueOf(time), "Interval", getInterval(time));
            SaLog.INSTANCE.sendEvent("Inter10", "Dev001", map);
        }
        mUsageTimer.stop();
        // The mic timer is not in mDisposable, so it is disposed here and not by release().
        mTimer.dispose();
        mInterpreter.stop();
        stopTtsPlay();
        stopCollectingRms();
    }

    public void stopTtsPlay()
    {
        mTtsPlayer.clear();
    }

    private void stopCollectingRms()
    {
        if (mRmsTimer != null) {
            mRmsTimer.dispose();
            // Removes the disposed poller from mDisposable so the composite does not keep one
            // entry per restart.
            mDisposable.delete(mRmsTimer);
        }
    }

    private void startManual()
    {
        Log.Interpretation.i(TAG, "startManual()");
        // The guest locale is passed before the host locale.
        mInterpreter.start(mGuestLocale, mHostLocale, false);
    }

    private void startWithLid()
    {
        Log.Interpretation.i(TAG, "startWithLid()");
        // Every installed interpretation locale is a detection candidate, with the host locale as
        // the other side.
        mInterpreter.startWithLid(OnDeviceLangPackUtils.getInterpretationInstalledLocales(), mHostLocale, false);
    }
}
