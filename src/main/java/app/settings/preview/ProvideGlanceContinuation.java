/*
 * Holds resumption state for GlanceProvider.provideGlance. invokeSuspend stores the value it
 * receives, sets the sign bit of label and calls provideGlance again with two null arguments and
 * this object.
 */
package app.settings.preview;

import kotlin.coroutines.Continuation;

public final class ProvideGlanceContinuation extends q7.c_2 {
    public Object result;
    public final GlanceProvider this$0;
    public int label;

    public ProvideGlanceContinuation(GlanceProvider provider, Continuation continuation) {
        super(continuation);
        this.this$0 = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.provideGlance(null, null, this);
    }
}
