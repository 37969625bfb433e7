/*
 * Continuation frame for SessionWorker.drain: it stores the resumed result, a pending
 * AutoMicOnAction and the state label, and on resumption calls drain again with this frame so the
 * method picks up its saved step.
 */
package glance;

import coroutines.ControlTask;

import kotlin.coroutines.Continuation;

public final class JContinuation extends ControlTask {
    public Object result;
    public AutoMicOnAction pendingAction;
    public int label;
    public final SessionWorker owner;

    public JContinuation(SessionWorker sessionWorker, Continuation continuation) {
        super(continuation);
        this.owner = sessionWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.drain(this);
    }
}
