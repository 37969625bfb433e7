/*
 * Derives a keep-screen-on flag from interpretation states. The flag is true while an
 * interpretation or a TTS playback has started and not yet ended, and each state change publishes
 * the current value to subscribers of getFlag.
 */
package com.samsung.android.app.interpreter.interpretation.domain;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashSet;
import java.util.Set;

public class KeepScreenOnUseCase {

    private static final String TAG = "KeepScreenOnUseCase";
    private final Subject<Boolean> mFlagSubject;
    private final Set<InterpretState> mStates;

    public KeepScreenOnUseCase() {
        mFlagSubject = BehaviorSubject.create();
        mStates = new HashSet<>();
    }

    public void onStateChanged(InterpretState state) {
        switch (state) {
            case INTERPRET_START:
            case TTS_START:
                mStates.add(state);
                break;
            case INTERPRET_END:
                mStates.remove(InterpretState.INTERPRET_START);
                break;
            case TTS_END:
                mStates.remove(InterpretState.TTS_START);
                break;
        }
        // Emitted on every call, including states that change nothing, so subscribers can see
        // repeated values.
        mFlagSubject.onNext(!mStates.isEmpty());
    }

    public void clear() {
        // Publishes nothing, so observers keep the last flag until the next state change.
        mStates.clear();
    }

    public Observable<Boolean> getFlag() {
        // hide keeps callers from casting back to the Subject. Because it is a BehaviorSubject, a
        // new subscriber first receives the latest flag.
        Observable<Boolean> source = mFlagSubject.hide();
        return source.doOnNext(flag -> {
            Log.Interpretation.i(TAG, (((Boolean) flag) ? "add" : "clear").concat(" FLAG_KEEP_SCREEN_ON"));
        });
    }
}
