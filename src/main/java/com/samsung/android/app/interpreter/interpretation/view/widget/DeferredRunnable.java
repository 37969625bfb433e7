/*
 * Runs one of two deferred actions chosen by kind: kind 0 shows the BudsTipPopup held in owner at
 * the View held in text, and any other kind starts streaming the String in text on the
 * TextStreamer in owner, as TextStreamer.start queues it.
 */
package com.samsung.android.app.interpreter.interpretation.view.widget;

import android.view.View;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * Holds a View for kind 0 and a String for any other kind.
     */
    public final Object text;

    public DeferredRunnable(int kind, Object owner, Object text) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object text = this.text;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                BudsTipPopup.showOnceAt((BudsTipPopup) owner, (View) text);
                break;
            default:
                TextStreamer.callStartStreaming((TextStreamer) owner, (String) text);
                break;
        }
    }
}
