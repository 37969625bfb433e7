/*
 * Continuation frame for SessionWorker.process: it stores the resumed result, a saved worker and
 * the state label, and on resumption re-enters process with null arguments so the method takes its
 * progress from this object.
 */
package glance;

import coroutines.ControlTask;

import kotlin.coroutines.Continuation;

public final class FContinuation extends ControlTask {
    public Object result;
    public SessionWorker savedWorker;
    public int label;
    public final SessionWorker owner;

    public FContinuation(SessionWorker sessionWorker, Continuation continuation) {
        super(continuation);
        this.owner = sessionWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
