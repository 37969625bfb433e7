/*
 * Runs one of three tasks on the bound target, chosen by selector. These are starting or finishing
 * EPD verification on a reader, or running a BundleAudio task. The target's type must match the
 * selector's cast.
 */
package com.samsung.phoebus.audio;

// Runnable that dispatches on the selector to one of several tasks.
public final class SwitchRunnable implements Runnable {
    public final int selector;
    public final Object target;

    public SwitchRunnable(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        // Selectors 0 and 1 both expect an EPDVerifyReader target; every other selector casts the
        // target to BundleAudio.
        switch (selector) {
            case 0:
                BundleAudioSession.EPDVerifyReader.runVerification((BundleAudioSession.EPDVerifyReader) target);
                break;
            case 1:
                BundleAudioSession.EPDVerifyReader.finishVerification((BundleAudioSession.EPDVerifyReader) target);
                break;
            default:
                BundleAudio.runTask((BundleAudio) target);
                break;
        }
    }
}
