/*
 * Runs one of three TextStreamer steps on the captured streamer, chosen by caseIndex. Index 0
 * notifies printed text, 1 publishes the next chunk, and any other index notifies printed.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

public final class TextStreamerRunnable implements Runnable {
    public final int caseIndex;
    public final TextStreamer streamer;

    public TextStreamerRunnable(TextStreamer streamer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.streamer = streamer;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        // The streamer is fixed at construction, so every run acts on the same instance.
        TextStreamer streamer = this.streamer;
        switch (caseIndex) {
            case 0:
                TextStreamer.callNotifyPrintedText(streamer);
                return;
            case 1:
                TextStreamer.callPublishNextChunk(streamer);
                return;
            default:
                TextStreamer.callNotifyPrinted(streamer);
                return;
        }
    }
}
