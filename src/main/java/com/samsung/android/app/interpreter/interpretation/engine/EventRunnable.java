/*
 * Runnable that carries a target and one argument. Kind 0 passes a MediaEvent, together with the
 * owner of its BluetoothEventHandler$1 target, to
 * BluetoothEventHandler.forwardOnMediaButtonPressed. Any other kind adds a TtsData to a
 * QueueingTtsPlayer's pending queue.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import com.samsung.android.app.interpreter.interpretation.data.TtsData;
import com.samsung.android.app.interpreter.interpretation.engine.data.MediaEvent;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public EventRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BluetoothEventHandler.forwardOnMediaButtonPressed(((BluetoothEventHandler$1) this.target).owner, (MediaEvent) this.argument);
                return;
            // QueueingTtsPlayer.request builds kind 1, so the item enters the queue through the
            // player's serialized action subject, one action at a time.
            default:
                QueueingTtsPlayer.enqueue((QueueingTtsPlayer) this.target, (TtsData) this.argument);
                return;
        }
    }
}
