/*
 * Runnable that picks its action from a kind fixed at construction. Kinds 0, 1 and 2 cast the
 * target to a specific type and call one method on it, and any other kind hands the target to
 * QueueingTtsPlayer.processNext.
 */
package com.samsung.android.app.interpreter.interpretation.engine;

import io.reactivex.rxjava3.core.CompletableEmitter;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BluetoothEventHandler$3) this.target).playDummyAudio();
                return;
            case 1:
                ((FileRecorderImpl) this.target).showSavedToast();
                return;
            // QueueingTtsPlayer.startPlayback passes kind 2 to TtsPlayer.play, so this completion
            // is what releases playCurrent's blocking wait.
            case 2:
                ((CompletableEmitter) this.target).onComplete();
                return;
            default:
                // QueueingTtsPlayer.trigger uses kind 3, which lands here.
                QueueingTtsPlayer.processNext((QueueingTtsPlayer) this.target);
                return;
        }
    }
}
