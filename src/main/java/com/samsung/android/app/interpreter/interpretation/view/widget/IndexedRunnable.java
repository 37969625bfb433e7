/*
 * Groups several parameterless callbacks into one Runnable chosen by caseIndex. Indices 0 to 3 do
 * nothing, 4 and 5 call TextStreamer's ignore hooks for end and start, and any other index calls
 * ToggleButton.callNoop.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

public final class IndexedRunnable implements Runnable {
    public final int caseIndex;

    public IndexedRunnable(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                // TipsDialogFragment: onTopClick's TTS start callback, {}.
                return;
            case 1:
                // TipsDialogFragment: onTopClick's TTS done callback, {}.
                return;
            case 2:
                // MicButton.setAction(null): Runnable { }.
                return;
            case 3:
                // MicButton's initial action: Runnable { }.
                return;
            case 4:
                TextStreamer.callIgnoreEnd();
                return;
            case 5:
                TextStreamer.callIgnoreStart();
                return;
            // Negative indices and indices above 5 all reach this branch.
            default:
                ToggleButton.callNoop();
                return;
        }
    }
}
