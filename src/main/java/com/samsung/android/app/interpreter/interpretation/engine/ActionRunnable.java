package com.samsung.android.app.interpreter.interpretation.engine;

import completable.PlaybackCallback;

/**
 * Kinds 0 to 2 are explicit. Every other value, including the 3 used by trigger(), runs
 * processNext on a QueueingTtsPlayer.
 */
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
                BluetoothEventHandler$3.forwardPlayDummyAudio((BluetoothEventHandler$3) this.target);
                return;
            case 1:
                FileRecorderImpl.showSavedToast((FileRecorderImpl) this.target);
                return;
            case 2:
                ((PlaybackCallback) this.target).onComplete();
                return;
            default:
                QueueingTtsPlayer.processNext((QueueingTtsPlayer) this.target);
                return;
        }
    }
}
