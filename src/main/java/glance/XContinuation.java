/*
 * Continuation frame for LayoutRunner.run: it stores the resumed result, a saved runner and the
 * state label, and on resumption calls the static run with its owner and this frame so the method
 * resumes from where it stopped.
 */
package glance;

import coroutines.ControlTask;

import kotlin.coroutines.Continuation;

public final class XContinuation extends ControlTask {
    public Object result;
    public LayoutRunner runner;
    public int label;
    public final LayoutRunner owner;

    public XContinuation(LayoutRunner layoutRunner, Continuation continuation) {
        super(continuation);
        this.owner = layoutRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return LayoutRunner.run(this.owner, null, this);
    }
}
