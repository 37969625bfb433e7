/*
 * Continuation frame for SplitState.update: it stores the resumed result and the state label, and
 * on resumption calls update with a null argument so the method resumes from this frame.
 */
package glance;

import coroutines.ControlTask;

import kotlin.coroutines.Continuation;

public final class SContinuation extends ControlTask {
    public Object result;
    public int label;
    public final SplitState owner;

    public SContinuation(SplitState splitState, Continuation continuation) {
        super(continuation);
        this.owner = splitState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
