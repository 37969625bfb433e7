/*
 * Supplier whose mode picks the call: 0 returns findConnectedBtDevice for a
 * BTHeadSetStandbyControl target, and any other value builds a new engine through
 * TtsAudioLoader.newTts, blocking until that engine's init finishes.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

import java.util.function.Supplier;

public final class ModeSupplier implements Supplier {
    public final int mode;
    public final Object target;

    public ModeSupplier(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        Object target = this.target;
        if (mode == 0) {
            return BTHeadSetStandbyControl.findConnectedBtDevice((BTHeadSetStandbyControl) target);
        }
        return TtsAudioLoader.newTts((TtsAudioLoader) target);
    }
}
