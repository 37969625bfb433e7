package com.samsung.android.app.interpreter.interpretation.domain;

import A8.n_2;

import P6.p_2;

import a7.r_2;
import a7.t_2;

import android.app.Application;

import androidx.datastore.preferences.protobuf.o0_2;

import com.samsung.android.app.interpreter.common.CommonContract;
import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.repository.PreferencesRepository;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.common.samsunganalytics.SaLog;
import com.samsung.android.app.interpreter.common.utils.OnDeviceLangPackUtils;
import com.samsung.android.app.interpreter.interpretation.data.ConnectedDevice;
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

/**
 * Drives listening mode: forwards the streaming interpreter's results, states, language detection
 * and TTS into its own fields and subjects, and owns the mic-on timer, RMS polling, file recording
 * and TTS queue for one session at a time.
 */
public class ListeningModeUseCase
{
    private static final String TAG = "ListeningModeUseCase";
    private final InterpreterStreaming mInterpreter;
    private final FileRecorder mFileRecorder;
    private final j7.e_2 mStateSubject = new j7.b_2();
    private final j7.e_2 mRunningStateSubject = j7.b_2.m(Boolean.FALSE);
    private final j7.e_2 mRecordingStateSubject = j7.b_2.m(Boolean.FALSE);
    private final j7.e_2 mBudsMicStateSubject = j7.b_2.m(Boolean.FALSE);
    private final j7.e_2 mForegroudStateSubject = j7.b_2.m(Boolean.TRUE);
    private final j7.e_2 mMediaEventSubject = new j7.d_2();
    private final j7.e_2 mMicOnTimeSubject = j7.b_2.m(0L);
    private final j7.e_2 mLidSubject = new j7.d_2();
    private final j7.e_2 mRmsSubject = j7.b_2.m(0.0F);
    private final R6.a_2 mDisposable = new R6.a_2();
    private final List<TranslationTextSet> mResult = new ArrayList<>();
    private R6.b_2 mRmsTimer = null;
    private String mPreview = "";
    private UsageTimer mUsageTimer;
    private R6.b_2 mTimer = new R6.a_2();
    private final QueueingTtsPlayer mTtsPlayer;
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
        // Seeded from preferences; setTtsPlayNeeded and onMediaEvent change it later.
        mNeedTtsPlay = preferences.needsListeningTtsPlay();

        r5.a_2 onErrorMissing = V6.c_2.e;

        P6.h_2 mediaButtonPressed = mInterpreter.getMediaButtonPressedObservable();
        X6.e_2 mediaButtonObserver = new X6.e_2(event -> onMediaEvent(preferences, (MediaEvent) event), onErrorMissing);
        mediaButtonPressed.h(mediaButtonObserver);
        mDisposable.b(mediaButtonObserver);

        P6.h_2 result = mInterpreter.getResult();
        X6.e_2 resultObserver = new X6.e_2(x -> onResultReceived((G1.c_2) x), onErrorMissing);
        result.h(resultObserver);
        mDisposable.b(resultObserver);

        P6.h_2 audioDeviceConnectedState = mInterpreter.getAudioDeviceConnectedStateObservable();
        X6.e_2 audioDeviceObserver = new X6.e_2(device -> setBtConnectedDevice((ConnectedDevice) device), onErrorMissing);
        audioDeviceConnectedState.h(audioDeviceObserver);
        mDisposable.b(audioDeviceObserver);

        P6.h_2 stateObservable = mInterpreter.getStateObservable();
        X6.e_2 stateObserver = new X6.e_2(state -> mStateSubject.D(state), onErrorMissing);
        stateObservable.h(stateObserver);
        mDisposable.b(stateObserver);

        P6.h_2 lidObservable = mInterpreter.getLidObservable();
        X6.e_2 lidObserver = new X6.e_2(locale -> mLidSubject.D(locale), onErrorMissing);
        lidObservable.h(lidObserver);
        mDisposable.b(lidObserver);

        p_2 ttsScheduler = i7.f_2.b;
        P6.h_2 ttsObservable = mInterpreter.getTtsObservable().f(ttsScheduler).j(ttsScheduler);
        X6.e_2 ttsObserver = new X6.e_2(x -> onTts((TtsData) x), onErrorMissing);
        // TTS data only passes through while the interpreter is running
        try {
            ttsObservable.h(new a7.k(ttsObserver, x -> checkRunningForTts((TtsData) x), 0));
        } catch (NullPointerException e) {
            // A NullPointerException from subscribing is rethrown unchanged.
            throw e;
        } catch (Throwable e) {
            // Any other throwable is wrapped in a NullPointerException with the original as its
            // cause, so this call only ever throws that type.
            j9.c_2.X(e);
            e3.b_2.s(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        mDisposable.b(ttsObserver);

        // Interpreter states reach onStateChanged through mStateSubject, the same subject
        // getState() exposes.
        X6.e_2 stateChangeObserver = new X6.e_2(state -> onStateChanged((InterpretState) state), onErrorMissing);
        mStateSubject.h(stateChangeObserver);
        mDisposable.b(stateChangeObserver);

        P6.h_2 translationTextSet = mInterpreter.getTranslationTextSet();
        X6.e_2 translationObserver = new X6.e_2(x -> countTranslation((TranslationTextSet) x), onErrorMissing);
        translationTextSet.h(translationObserver);
        mDisposable.b(translationObserver);

        startCollectRms();
    }

    /**
     * When mMediaEventSubject.l() is false, the event is not forwarded; it flips the stored
     * TTS-play preference instead.
     */
    private void onMediaEvent(PreferencesRepository preferences, MediaEvent event)
    {
        if (!mMediaEventSubject.l()) {
            updateNeedTtsPlayAfterViewDestroyed(preferences);
        }
        else {
            mMediaEventSubject.D(event);
        }
    }

    /**
     * Inverts the persisted flag and the in-memory flag together. For example, stored true becomes
     * false, the TTS queue is cleared, and needTts(false) is sent whatever the buds state.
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
     * The TTS item itself is ignored; only the interpreter's running flag decides whether it
     * passes.
     */
    private boolean checkRunningForTts(TtsData tts)
    {
        return mInterpreter.isRunning();
    }

    private void countTranslation(TranslationTextSet x)
    {
        mUsageTimer.onTranslation();
    }

    /**
     * Ticks count from 0, so the published value is elapsed seconds: tick 0 publishes 1. Once the
     * tick exceeds 10800 (3 h), that is at tick 10801 with 10801 already published, the session is
     * stopped.
     */
    private void onMicOnTick(Long tick)
    {
        if (tick > TimeUnit.HOURS.toSeconds(3)) {
            stop();
        }
        else {
            mMicOnTimeSubject.D(tick + 1L);
        }
    }

    /**
     * True only when the foreground state and the running state are both true.
     */
    private static Boolean combineEnabled(Boolean fg, Boolean running)
    {
        return running && fg;
    }

    private void updateRmsValue(Long tick)
    {
        mRmsSubject.D(mInterpreter.getRms());
    }

    /**
     * The old poller is always stopped first, so a change of state never leaves two RMS pollers
     * running.
     */
    private void onRmsEnabledChanged(Boolean enabled)
    {
        Log.Interpretation.i(TAG, "rms enabled : " + enabled);

        stopCollectingRms();
        if (enabled) {
            // Polls the interpreter's RMS level every 100 ms
            TimeUnit unit = TimeUnit.MILLISECONDS;
            p_2 timerScheduler = i7.f_2.a;
            V6.c_2.b(unit, "unit is null");
            V6.c_2.b(timerScheduler, "scheduler is null");
            P6.h_2 interval = new t_2(Math.max(0L, 100L), Math.max(0L, 100L), unit, timerScheduler);
            X6.e_2 rmsObserver = new X6.e_2(tick -> updateRmsValue((Long) tick), V6.c_2.e);
            interval.h(rmsObserver);
            // Kept so stopCollectingRms can also remove it from mDisposable.
            mRmsTimer = rmsObserver;
            mDisposable.b(rmsObserver);
        }
    }

    /**
     * TTS plays only when buds are connected and the stored setting allows it. If either is false,
     * onTts hands the data to TtsAudioConsumer instead.
     */
    private boolean needTtsPlay()
    {
        return (Boolean) isBudsConnected().a() && mNeedTtsPlay;
    }

    /**
     * result.b carries the translation set and result.a the preview text. Empty sets are not
     * stored, while the preview is replaced every time, even by an empty one. The log shows the
     * count before adding.
     */
    private void onResultReceived(G1.c_2 result)
    {
        Log.Interpretation.i(TAG, "onResultReceived() : " + mResult.size());
        if (!((TranslationTextSet) result.b).isEmpty()) {
            mResult.add((TranslationTextSet) result.b);
        }
        mPreview = (String) result.a;
    }

    /**
     * States other than these four leave the running and recording subjects unchanged.
     */
    private void onStateChanged(InterpretState state)
    {
        if (InterpretState.INTERPRET_START.equals(state)) {
            mRunningStateSubject.D(Boolean.TRUE);
        }
        if (InterpretState.INTERPRET_END.equals(state)) {
            mRunningStateSubject.D(Boolean.FALSE);
        }
        if (InterpretState.RECORDING_START.equals(state)) {
            mRecordingStateSubject.D(Boolean.TRUE);
        }
        if (InterpretState.RECORDING_END.equals(state)) {
            mRecordingStateSubject.D(Boolean.FALSE);
        }
    }

    /**
     * TTS data that is not played is still handed to TtsAudioConsumer rather than dropped.
     */
    private void onTts(final TtsData tts)
    {
        if (needTtsPlay() == false) {
            TtsAudioConsumer.consume(tts);
            return;
        }
        mTtsPlayer.request(tts);
    }

    public P6.h_2 getForegroundState()
    {
        return o0_2.d(mForegroudStateSubject, mForegroudStateSubject);
    }

    public P6.h_2 getIdentifiedLocale()
    {
        return o0_2.d(mLidSubject, mLidSubject);
    }

    /**
     * Buckets whole minutes, rounded down: 59 s gives "~1m", 299 s (4 min) gives "1m~5m", and 300
     * s gives "5m~10m". Everything from 120 minutes up is "2h~3h"; onMicOnTick stops the session
     * just past 3 hours.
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

    public P6.h_2 getLanguageCodeSet()
    {
        return new r_2(mInterpreter.getLanguageCodeSet());
    }

    public P6.h_2 getMediaButtonPressed()
    {
        return o0_2.d(mMediaEventSubject, mMediaEventSubject);
    }

    public P6.h_2 getMicOnTime()
    {
        return o0_2.d(mMicOnTimeSubject, mMicOnTimeSubject);
    }

    public P6.h_2 getRecordingFilePath()
    {
        return mFileRecorder.getFilePath();
    }

    public P6.h_2 getRecordingState()
    {
        return o0_2.d(mRecordingStateSubject, mRecordingStateSubject);
    }

    public P6.h_2 getResultSet()
    {
        return new r_2(mInterpreter.getResult());
    }

    public P6.h_2 getRmsState()
    {
        return o0_2.d(mRmsSubject, mRmsSubject);
    }

    public P6.h_2 getRunningState()
    {
        a7.i_2 runningState = new a7.i_2(mRunningStateSubject, running -> setInterpreterActive((Boolean) running));
        return new r_2(runningState);
    }

    public long getStartTime()
    {
        return mInterpreter.getStartTime();
    }

    public P6.h_2 getState()
    {
        return new a7.i_2(mStateSubject, state -> writeStateLog((InterpretState) state));
    }

    public String getStoredPreview()
    {
        return mPreview;
    }

    /**
     * Returns the live list, not a copy; start() clears it for a new session.
     */
    public List<TranslationTextSet> getStoredResult()
    {
        Log.Interpretation.i(TAG, "getStoredResult() : " + mResult.size());
        return mResult;
    }

    public P6.h_2 getTranslationTextSet()
    {
        return new r_2(mInterpreter.getTranslationTextSet());
    }

    public P6.h_2 isBudsConnected()
    {
        return o0_2.d(mBudsMicStateSubject, mBudsMicStateSubject);
    }

    public P6.h_2 isFileRecording()
    {
        return mFileRecorder.isRecording();
    }

    public void onLangPackUpdated()
    {
        mInterpreter.onLangPackUpdated();
    }

    /**
     * Releases the interpreter, then calls a() on mDisposable, which collects the observers added
     * in the constructor and in RMS setup.
     */
    public void release()
    {
        mInterpreter.release();
        mDisposable.a();
    }

    public void setActive(boolean active)
    {
        mInterpreter.setActive(active);
    }

    /**
     * The buds state is published before needTtsPlay() reads it. The TTS queue is cleared whenever
     * playback is no longer needed.
     */
    public void setBtConnectedDevice(ConnectedDevice device)
    {
        Log.Interpretation.i(TAG, "setBtConnectedDevice() : " + device);
        boolean buds = device.isBuds();
        mBudsMicStateSubject.D(buds);
        boolean needTtsPlay = needTtsPlay();
        mInterpreter.needTts(needTtsPlay);
        if (needTtsPlay == false) {
            mTtsPlayer.clear();
        }
    }

    private void startCollectRms()
    {
        // RMS is collected only while in the foreground and running
        V6.c_2.b(mForegroudStateSubject, "source1 is null");
        V6.c_2.b(mRunningStateSubject, "source2 is null");
        n_2 combiner = new n_2((fg, running) -> combineEnabled((Boolean) fg, (Boolean) running));
        int bufferSize = P6.f_2.a;
        P6.h_2[] sources = {mForegroudStateSubject, mRunningStateSubject};
        V6.c_2.c(bufferSize, "bufferSize");
        P6.h_2 combined = new a7.d_2(sources, combiner, bufferSize << 1);
        X6.e_2 enabledObserver = new X6.e_2(enabled -> onRmsEnabledChanged((Boolean) enabled), V6.c_2.e);
        combined.h(enabledObserver);
        mDisposable.b(enabledObserver);
    }

    public void setForegroundState(boolean state)
    {
        mForegroudStateSubject.D(state);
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

    /**
     * Playback still requires connected buds, so needTts may receive false even when needed is
     * true.
     */
    public void setTtsPlayNeeded(boolean needed)
    {
        Log.Interpretation.i(TAG, "setTtsPlayNeeded() : " + needed);
        mNeedTtsPlay = needed;
        boolean needTtsPlay = needTtsPlay();
        mInterpreter.needTts(needTtsPlay);
    }

    /**
     * Does nothing while mRunningStateSubject holds true. Results, preview and mic-on time are
     * reset before stop(). That call then sends no analytics event, and a recording still in
     * progress is stopped with true.
     */
    public void start()
    {
        Log.Interpretation.i(TAG, "start()");

        if ((Boolean) mRunningStateSubject.a()) {
            Log.Interpretation.i(TAG, "start() - skip");
            return;
        }

        mResult.clear();
        mPreview = "";
        mMicOnTimeSubject.D(0L);
        // Marked running before the interpreter starts, so a repeated start() returns at the guard
        // above.
        mRunningStateSubject.D(Boolean.TRUE);

        // Clears any leftover timer, interpreter run, TTS queue and RMS poller before starting
        // over.
        stop();

        // Counts the mic-on time once per second
        TimeUnit unit = TimeUnit.SECONDS;
        p_2 timerScheduler = i7.f_2.a;
        V6.c_2.b(unit, "unit is null");
        V6.c_2.b(timerScheduler, "scheduler is null");
        P6.h_2 interval = new t_2(Math.max(0L, 1L), Math.max(0L, 1L), unit, timerScheduler);
        X6.e_2 timerObserver = new X6.e_2(tick -> onMicOnTick((Long) tick), V6.c_2.e);
        interval.h(timerObserver);
        // Replaces the timer that stop() just called a() on.
        mTimer = timerObserver;

        PreferencesRepository prefs = Repository.INSTANCE.getPreferences();
        boolean isOnListeningModeRecordingNeeded = prefs.needsRecordingOnListeningMode();
        if (isOnListeningModeRecordingNeeded) {
            mFileRecorder.start();
        }
        mUsageTimer.start();
        // Lid mode passes every installed interpretation locale with the host locale. Manual mode
        // passes the guest and host locales as last set.
        if (mIsLidMode) {
            startWithLid();
        }
        else {
            startManual();
        }
    }

    /**
     * Does not set the running state to false; that happens only when the interpreter reports
     * INTERPRET_END.
     */
    public void stop()
    {
        Log.Interpretation.i(TAG, "stop()");
        if ((Boolean) mFileRecorder.isRecording().a()) {
            // The argument is true when the session produced neither a preview nor any results.
            mFileRecorder.stop((mPreview.isEmpty() && mResult.isEmpty()));
        }

        long time = (Long) mMicOnTimeSubject.a();
        // Analytics go out only for a nonzero mic-on time. For example, 125 s is sent as Seconds
        // "125" with Interval "1m~5m".
        if (time > 0) {
            Map<String, String> map = Map.of("Seconds", String.valueOf(time), "Interval", getInterval(time));
            SaLog.INSTANCE.sendEvent("Inter10", "Dev001", map);
        }
        mUsageTimer.stop();
        mTimer.a();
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
            mRmsTimer.a();
            mDisposable.d(mRmsTimer);
        }
    }

    private void startManual()
    {
        Log.Interpretation.i(TAG, "startManual()");
        mInterpreter.start(mGuestLocale, mHostLocale, false);
    }

    private void startWithLid()
    {
        Log.Interpretation.i(TAG, "startWithLid()");
        mInterpreter.startWithLid(OnDeviceLangPackUtils.getInterpretationInstalledLocales(), mHostLocale, false);
    }
}
