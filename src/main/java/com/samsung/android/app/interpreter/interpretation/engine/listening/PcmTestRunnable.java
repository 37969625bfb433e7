package com.samsung.android.app.interpreter.interpretation.engine.listening;

/**
 * Variant 0 runs emptyActionOne. Every other variant runs emptyActionTwo.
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
                PcmInputTester.emptyActionOne();
                return;
            default:
                PcmInputTester.emptyActionTwo();
                return;
        }
    }
}
