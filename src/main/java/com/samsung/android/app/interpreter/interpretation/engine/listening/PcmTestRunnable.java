package com.samsung.android.app.interpreter.interpretation.engine.listening;

/**
 * Variant 0 is the default stop action, every other variant the default start action: both do nothing.
 */
public final class PcmTestRunnable implements Runnable {
    public final int variant;

    public PcmTestRunnable(int i) {
        this.variant = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                PcmInputTester.doNothing();
                return;
            default:
                PcmInputTester.doNothing();
                return;
        }
    }
}
