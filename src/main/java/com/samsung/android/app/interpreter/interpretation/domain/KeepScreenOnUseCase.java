package com.samsung.android.app.interpreter.interpretation.domain;

import androidx.datastore.preferences.protobuf.o0_2;

import com.samsung.android.app.interpreter.common.log.Log;
import com.samsung.android.app.interpreter.interpretation.engine.data.InterpretState;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps a screen-on flag true while an interpretation or a TTS playback is active.
 */
public class KeepScreenOnUseCase {

    private static final String TAG = "KeepScreenOnUseCase";
    private final j7.e_2 mFlagSubject;
    private final Set<InterpretState> mStates;

    public KeepScreenOnUseCase() {
        mFlagSubject = new j7.b_2();
        mStates = new HashSet<>();
    }

    /**
     * Other states leave the set unchanged but still emit the current flag again.
     */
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
        // True while either start lacks its end. Being a set, repeated starts count once and one
        // end clears them.
        mFlagSubject.D(!mStates.isEmpty());
    }

    /**
     * Empties the set without emitting a new flag value.
     */
    public void clear() {
        mStates.clear();
    }

    public P6.h_2 getFlag() {
        a7.r_2 source = o0_2.d(mFlagSubject, mFlagSubject);
        return new a7.i_2(source, flag -> {
            Log.Interpretation.i(TAG, (((Boolean) flag) ? "add" : "clear").concat(" FLAG_KEEP_SCREEN_ON"));
        });
    }
}
