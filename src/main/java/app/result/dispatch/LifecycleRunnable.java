/*
 * Runs one lifecycle step on an AsrEngine: kind 0 stops the active session if there is one, and
 * any other kind destroys the engine's state.
 */
package app.result.dispatch;

import android.util.Log;

import app.action.ActionConsumer;
import app.primitives.PrimitiveSet;
import app.speech.impl.ActiveSession;
import app.metadata.loader.AsrEngine;

import java.util.Optional;

public final class LifecycleRunnable
implements Runnable {
    public final int kind;
    public final AsrEngine owner;

    /**
     * Arguments come as engine then kind, the reverse order of the Dispatch classes.
     */
    public LifecycleRunnable(AsrEngine active, int kind) {
        this.kind = kind;
        this.owner = active;
    }

    @Override
    public final void run() {
        AsrEngine active = this.owner;
        switch (this.kind) {
            default: {
                Log.i((String)active.logTag, "destroy");
                ((PrimitiveSet)active.primitiveSet).getClass();
                // Locks the interned string literal, so this log line is serialized with any other
                // block synchronizing on the same literal.
                synchronized ("ScsSttRecognizer") {
                    Log.i("ScsSttRecognizer", "release");
                }
                active.detector = null;
                active.activeSession = null;
                ((RecognitionListener)active.listener).release();
                // The shared no-op listener, installed after release, makes later callbacks do
                // nothing instead of reaching a released listener.
                active.listener = RecognitionListener.NO_OP;
                Log.i((String)active.logTag, "destroy done");
                return;
            }
            case 0: {
                String logTag = (String)active.logTag;
                Log.i(logTag, "stop");
                // With no session the Optional is empty, and stop only logs.
                Optional.ofNullable((ActiveSession)active.activeSession).ifPresent(new ActionConsumer(3));
                Log.i(logTag, "stop done");
            }
        }
    }
}
