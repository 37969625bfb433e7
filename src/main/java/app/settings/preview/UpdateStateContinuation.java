/*
 * Holds resumption state for GlanceProvider.updateStateAndWidget, with fields for a provider, a
 * Context and a c2.n_2 state besides result and label. invokeSuspend stores the value it receives,
 * sets the sign bit of label and calls updateStateAndWidget again with three null arguments and
 * this object.
 */
package app.settings.preview;

import android.content.Context;

import kotlin.coroutines.Continuation;

public final class UpdateStateContinuation extends q7.c_2 {
    public GlanceProvider provider;
    public Context context;
    public c2.n_2 state;
    public Object result;
    public final GlanceProvider this$0;
    public int label;

    public UpdateStateContinuation(GlanceProvider owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateStateAndWidget(null, null, null, this);
    }
}
