/*
 * Decides when to start the microphone again on its own after a result in a two-sided
 * interpretation session. Callers feed it mic starts and InterpretState changes. A non-empty
 * result while only one side has spoken arms a pending action. The end of streaming, TTS or
 * interpretation then starts a main-thread timer that runs it once nothing is recording, streaming
 * or playing, and the action posts the callback given to setAction to the main thread. Once both
 * sides have spoken, auto start is no longer armed, and the turn flags reset at the next
 * interpretation end.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.common.repository.Repository;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public class AutoMicOnUseCase {
    private static final String TAG = "AutoMicOnChecker";
    /**
     * Turn flags: the first is set by the first mic start, and the second only by a later mic
     * start from the side opposite mIsFromHost.
     */
    boolean mIsFirstTurnTriggered;
    boolean mIsSecondTurnTriggered;
    boolean mIsFromHost = false;
    /**
     * A fresh CompositeDisposable is not disposed, so the dispose checks work before any timer
     * exists. After that it holds the latest timer subscription.
     */
    private Disposable mAutoMicOnTimer = new CompositeDisposable();
    private boolean mIsRecording = false;
    private boolean mIsResultStreaming = false;
    private boolean mIsTtsPlaying = false;
    /**
     * True from the moment the auto action runs until INTERPRET_END, so the result of a turn that
     * auto mic on started does not arm another one.
     */
    private boolean mIsFromAutoMicOn = false;
    private Supplier<Boolean> mSourceChecker = AutoMicOnUseCase::defaultSourceChecker;
    private Runnable mPendingAction = null;
    private Runnable mAction = null;
    private boolean mIsTakeMicCase = false;
    private boolean mNeedWaitTts = false;

    public AutoMicOnUseCase() {
        init();
    }

    private static Boolean defaultSourceChecker() {
        return false;
    }

    private void init() {
        Log.Interpretation.i(TAG, "init()");
        mIsFirstTurnTriggered = false;
        mIsSecondTurnTriggered = false;
        mIsTakeMicCase = false;
    }

    /**
     * Example: host speaks (true), which sets the first flag with mIsFromHost true. Host speaks
     * again, which changes nothing. Guest speaks (false), which sets the second flag, so
     * needAutoStart becomes false and fullStacked becomes true. init does not reset mIsFromHost;
     * the next first turn overwrites it.
     */
    public void onMicStart(boolean isHostSource) {
        Log.Interpretation.i(TAG, "onMicStart() : " + isHostSource);
        if (!mIsFirstTurnTriggered) {
            mIsFirstTurnTriggered = true;
            mIsFromHost = isHostSource;
        } else if (mIsFromHost != isHostSource) {
            mIsSecondTurnTriggered = true;
        }
    }

    public void onStateChanged(InterpretState state) {
        Log.Interpretation.i(TAG, "onStateChanged() : " + state);

        switch (state) {
            case INTERPRET_START:
                onInterpretationStart();
                break;
            case INTERPRET_END:
                onInterpretationEnd();
                break;

            case TTS_START_REQUESTED:
            case TTS_START:
                onTtsStart();
                break;
            case TTS_END:
                onTtsEnd();
                break;

            case RECORDING_START:
                mIsRecording = true;
                break;
            case RECORDING_END:
            case RECORDING_ERROR:
                mIsRecording = false;
                break;

            case RESULT_STREAMING_START:
                mIsResultStreaming = true;
                break;
            case RESULT_STREAMING_END:
                onResultStreamingEnd();
                break;

            case RESULT_RECEIVED:
                onResultReceived(false);
                break;
            case EMPTY_RESULT_RECEIVED:
                onResultReceived(true);
                break;
            default:
                break;
        }
    }

    private void onInterpretationStart() {
        Log.Interpretation.i(TAG, "onInterpretationStart()");

        // TTS is awaited when playback is on for the side opposite the speaker: a host source with
        // guest playback, or a guest source with host playback. The default checker always returns
        // false, so without setSourceChecker the speaker counts as the guest. While this flag is
        // set, a fired timer does nothing until TTS_END clears it.
        mNeedWaitTts = false;
        Repository repository = Repository.INSTANCE;
        boolean host = repository.getPreferences().needsHostTtsPlay();
        boolean guest = repository.getPreferences().needsGuestTtsPlay();
        boolean isHostSource = mSourceChecker.get();
        if (isHostSource && guest || !isHostSource && host) {
            mNeedWaitTts = true;
        }
    }

    private void onInterpretationEnd() {
        mIsFromAutoMicOn = false;
        Repository repository = Repository.INSTANCE;
        boolean host = repository.getPreferences().needsHostTtsPlay();
        boolean guest = repository.getPreferences().needsGuestTtsPlay();
        boolean isHostSource = mSourceChecker.get();
        // Without a TTS playback to wait for, the pending action can run right away.
        if (!(isHostSource && guest || !isHostSource && host)) {
            runAction(0);
        }
        // Resets only after both sides have spoken, which arms auto start again for the next pair
        // of turns.
        if (fullStacked()) {
            init();
        }
    }

    private void onTtsStart() {
        mIsTtsPlaying = true;
        // Cancels a timer scheduled by runAction so the action cannot fire while TTS plays.
        if (!mAutoMicOnTimer.isDisposed()) {
            mAutoMicOnTimer.dispose();
        }
    }

    private void onTtsEnd() {
        mIsTtsPlaying = false;
        mNeedWaitTts = false;
        runAction(0);
    }

    private void onResultStreamingEnd() {
        mIsResultStreaming = false;
        // Waits 1000 ms after streaming ends before the pending action may run. A later runAction
        // call replaces this timer.
        runAction(1000);
    }

    private void onResultReceived(boolean isEmpty) {
        Log.Interpretation.i(TAG, "onResultReceived()");
        // Any earlier pending action is dropped, so only the latest result decides. An empty
        // result, a turn started by auto mic on, a second-side turn or tap-to-talk leaves nothing
        // pending.
        mPendingAction = null;
        if (!isEmpty && !mIsFromAutoMicOn && needAutoStart() && !Repository.INSTANCE.getPreferences().needsTapToTalk()) {
            mPendingAction = () -> {
                if (mIsTtsPlaying) {
                    Log.Interpretation.i(TAG, "skip - tts playing");
                    return;
                }
                mIsFromAutoMicOn = true;
                Runnable action = mAction;
                if (action != null) {
                    action.run();
                }
                mPendingAction = null;
            };
        } else {
            Log.Interpretation.i(TAG, "onResultReceived() - skip");
        }
    }

    private void runAction(long delay) {
        Log.Interpretation.i(TAG, "runAction()");
        // Any one of these blocks scheduling, and the action stays pending for the next trigger.
        // The take-mic case keeps blocking until isTakeMicCase(false) is called.
        if (mIsResultStreaming || mIsRecording || mIsTtsPlaying || mPendingAction == null || mIsTakeMicCase) {
            Log.Interpretation.i(TAG, "runAction() - skip");
        } else {
            // Runs the pending action after the delay unless TTS playback is still expected.
            if (!mAutoMicOnTimer.isDisposed()) {
                mAutoMicOnTimer.dispose();
            }
            Completable timer = Completable.complete().delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
            Disposable observer = timer.subscribe(() -> {
                if (mNeedWaitTts) {
                    return;
                }
                // mNeedWaitTts is read when the timer fires, not when it was scheduled, so a TTS
                // wait set in between still stops the run.
                mPendingAction.run();
            });
            this.mAutoMicOnTimer = observer;
        }
    }

    static void postAction(Runnable r) {
        // scheduleDirect queues r instead of running it in the caller's stack. The callback
        // therefore runs after the pending-action lambda has cleared mPendingAction.
        AndroidSchedulers.mainThread().scheduleDirect(r);
    }

    public boolean needAutoStart() {
        Log.Interpretation.i(TAG, "needAutoStart() : " + mIsFirstTurnTriggered + " | " + mIsSecondTurnTriggered);
        return mIsFirstTurnTriggered && !mIsSecondTurnTriggered;
    }

    public boolean fullStacked() {
        return mIsFirstTurnTriggered && mIsSecondTurnTriggered;
    }

    public void isTakeMicCase(boolean flag) {
        mIsTakeMicCase = flag;
    }

    public void setSourceChecker(Supplier<Boolean> checker) {
        mSourceChecker = checker;
    }

    public void setAction(Runnable runOnCompleted) {
        Log.Interpretation.i(TAG, "setAction()");
        mAction = () -> {
            postAction(runOnCompleted);
        };
    }

    /**
     * Drops the pending action and cancels any timer; the turn flags and state flags are kept.
     */
    public void release() {
        mPendingAction = null;
        if (!mAutoMicOnTimer.isDisposed()) {
            mAutoMicOnTimer.dispose();
        }
    }

    /** The timer's action in runAction: runs the pending action unless TTS is still awaited. */
    static void runPendingAction(AutoMicOnUseCase useCase) {
        if (useCase.mNeedWaitTts) {
            return;
        }
        useCase.mPendingAction.run();
    }

    /** The pending action onResultReceived sets: marks the turn as auto mic on and runs the action. */
    static void runOnResultReceived(AutoMicOnUseCase useCase) {
        if (useCase.mIsTtsPlaying) {
            Log.Interpretation.i(TAG, "skip - tts playing");
            return;
        }
        useCase.mIsFromAutoMicOn = true;
        Runnable action = useCase.mAction;
        if (action != null) {
            action.run();
        }
        useCase.mPendingAction = null;
    }
}
