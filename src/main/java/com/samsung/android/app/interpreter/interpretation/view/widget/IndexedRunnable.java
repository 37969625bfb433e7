package com.samsung.android.app.interpreter.interpretation.view.widget;

/**
 * Maps caseIndex to a static action. 0 and 1 are TTS start and done, 2 and 3 MicButton, 4 and 5
 * TextStreamer, and anything else ToggleButton.noop.
 */
public final class IndexedRunnable implements Runnable {
    public final int caseIndex;

    public IndexedRunnable(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                TipsDialogFragment$onCreateView$1$2$2$1.onTtsStart();
                return;
            case 1:
                TipsDialogFragment$onCreateView$1$2$2$1.onTtsDone();
                return;
            case 2:
                MicButton.runNoOpSetAction();
                return;
            case 3:
                MicButton.runNoOpAction();
                return;
            case 4:
                TextStreamer.ignoreSignal();
                return;
            case 5:
                TextStreamer.ignoreEvent();
                return;
            default:
                ToggleButton.noop();
                return;
        }
    }
}
