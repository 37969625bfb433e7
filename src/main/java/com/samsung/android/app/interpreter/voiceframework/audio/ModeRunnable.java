/*
 * Runnable that casts its stored target according to mode and calls one action: 0 runs
 * runCheckConnectedDevice and 1 runs callPing on a BTHeadSetStandbyControl, while any other mode
 * releases a TtsAudioLoader.
 */
package com.samsung.android.app.interpreter.voiceframework.audio;

public final class ModeRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public ModeRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        if (mode == 0) {
            BTHeadSetStandbyControl.runCheckConnectedDevice((BTHeadSetStandbyControl) target);
        } else if (mode == 1) {
            BTHeadSetStandbyControl.callPing((BTHeadSetStandbyControl) target);
        } else {
            ((TtsAudioLoader) target).release();
        }
    }
}
