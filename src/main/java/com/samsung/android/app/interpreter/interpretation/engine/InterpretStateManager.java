/*
 * Tracks the stages of one interpretation cycle in a list and publishes each accepted stage to
 * subscribers. Updates carrying an older id than the latest are dropped. Once the recorded stages
 * show that recording has finished, it emits INTERPRET_END, clears the list and starts a new cycle
 * with IDLE.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import static com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState.*;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

import java.util.ArrayList;
import java.util.List;

public class InterpretStateManager {
    private final static String TAG = "StateManager";
    /**
     * As a BehaviorSubject, it replays the latest state to each new subscriber, starting with
     * IDLE.
     */
    private final Subject<InterpretState> mStateSubject;
    /**
     * Holds the states of the current cycle only. The constructor's IDLE is published but is not
     * added here.
     */
    private final List<InterpretState> mStates;
    private long mLatestId = 0;

    public InterpretStateManager() {
        mStateSubject = BehaviorSubject.create();
        mStates = new ArrayList<>();
        mStateSubject.onNext(InterpretState.IDLE);
    }

    public Observable<InterpretState> getStateObservable() {
        return mStateSubject;
    }

    public void updateState(long id, InterpretState state) {
        Log.Interpretation.i(TAG, "updateState() : " + id + " | " + state);
        // Only older ids are rejected. Equal ids pass, which lets the nested calls below reuse id.
        if (mLatestId > id) {
            return;
        }
        mLatestId = id;

        if (isDuplicated(state)) {
            Log.Interpretation.i(TAG, "updateState() - skip : duplicated - " + state);
            return;
        }

        updateStateInternal(state);

        // Example: the list holds RECORDING_START, RECORDING_END, RESULT_RECEIVED. The nested call
        // adds INTERPRET_END and does not recurse again, because the list now contains it. The
        // list is then cleared, and IDLE with id + 1 leaves just [IDLE].
        if (!mStates.contains(INTERPRET_END)) {
            if (canStopRecording()) {
                updateState(id, INTERPRET_END);
                mStates.clear();
                updateState(id + 1, InterpretState.IDLE);
            }
        }

    }

    private void updateStateInternal(InterpretState state) {
        mStates.add(state);
        mStateSubject.onNext(state);
    }

    private InterpretState getLastState() {
        return mStates.size() > 0 ? mStates.get(mStates.size() - 1) : null;
    }

    /**
     * Only ASR_RECEIVE_START and ASR_RECEIVE_END are skipped on repeat. Any other state may be
     * added again.
     */
    private boolean isDuplicated(InterpretState state) {
        return mStates.contains(state) && InterpretState.ASR_RECEIVE_START.equals(state) ||
                mStates.contains(state) && InterpretState.ASR_RECEIVE_END.equals(state);
    }

    private Boolean canStopRecording() {
        // After an error, the cycle ends as soon as RECORDING_END is the latest state, whether or
        // not a result came.
        if (mStates.contains(RECORDING_ERROR)) {
            return RECORDING_END == getLastState();
        }

        if (RECORDING_END == getLastState() && !mStates.contains(RECORDING_START)) {
            Log.Interpretation.w(TAG, "Recording was not started but stop requested.");
            return true;
        }

        if (!mStates.contains(RECORDING_START) || !mStates.contains(RECORDING_END)) {
            return false;
        }

        // A normal cycle needs both recording bounds plus a result, empty or not.
        return mStates.contains(RESULT_RECEIVED) || mStates.contains(EMPTY_RESULT_RECEIVED);
    }

}
